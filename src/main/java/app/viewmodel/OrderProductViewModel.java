/*
 * Wraps one product of an order detail for a data-bound list row. It turns the product's image,
 * attribute and quantity, price and name into display values. The bindImageUrl adapter loads the
 * image with rounded corners and falls back to the launcher icon when no URL is given.
 */
package app.viewmodel;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.response.OrderDetailResponse;

public class OrderProductViewModel extends BaseObservable {
    public OrderDetailResponse.Product product;

    public OrderProductViewModel(Context context, OrderDetailResponse.Product product) {
        this.product = product;
    }

    public void setProduct(OrderDetailResponse.Product product) {
        this.product = product;
        // None of the getters is backed by an observable, so notifyChange() is what makes every
        // binding re-read them.
        notifyChange();
    }

    @BindingAdapter("bind:imageUrl")
    public static void bindImageUrl(ImageView view, String imageUrl) {
        // A null or empty URL loads the bundled launcher icon straight away, with no placeholder
        // or error image.
        if (imageUrl == null || imageUrl.length() == 0) {
            Glide.with(view.getContext())
                    .load(R.mipmap.ic_launcher)
                    .transform(new RoundedCorners(16))
                    .into(view);

            return;
        }

        // The remote image shows the logo while loading and on failure. RoundedCorners(16) rounds
        // the corners by 16 pixels, and dontAnimate turns off any load animation.
        Glide.with(view.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .transform(new RoundedCorners(16))
                .dontAnimate()
                .into(view);
    }

    public String getImageUrl() {
        return product.getImage();
    }

    public String getVariantText() {
        StringBuilder text = new StringBuilder();
        // With attribute "Red" and quantity 2 the text is "Red • x2"; with a null or empty
        // attribute it is just "x2".
        if (product.getAttr() != null && !product.getAttr().isEmpty()) {
            text.append(product.getAttr()).append(" \u2022 x").append(product.getQty());
        } else {
            text.append("x").append(product.getQty());
        }

        return text.toString();
    }

    public String getPriceText() {
        // The price is turned into a String first because formatRupiah takes text plus a pattern.
        return AppUtils.formatRupiah(String.valueOf(product.getPrice()), "#,###,###");
    }

    public String getProductName() {
        return product.getName();
    }
}
