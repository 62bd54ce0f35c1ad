/*
 * Wraps a Product for a card layout bound by data binding, exposing its first image source, its
 * name and its formatted price, and forwarding card clicks to an optional listener. setProduct
 * swaps the product and calls notifyChange, so every bound getter is read again.
 */
package app.cart.detail;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import com.dallarel.android.model.Images;
import com.dallarel.android.model.Product;

import java.util.List;

public class ProductCardViewModel extends BaseObservable implements AdapterItem {

    public Product product;

    public ProductCardClickListener listener;

    public ProductCardViewModel(Context context, Product product, ProductCardClickListener listener){
        this.product = product;
        this.listener = listener;
    }

    public void setProduct(Product product) {
        this.product = product;
        notifyChange();
    }

    /**
     * Returns null, not an empty string, when the product has no images or when the first image
     * has a null or empty source; only images.get(0) is checked.
     */
    public String getImageUrl() {
        List<Images> images = product.getImages();

        if (images == null || images.size() == 0)
            return null;

        String img = images.get(0).getSrc();

        if (img == null || img.isEmpty())
            return null;

        return img;
    }

    /**
     * A missing product or name binds as an empty string.
     */
    public String getName() {
        return product != null && product.getName() != null ?
                product.getName() :
                "";
    }

    public String getPriceText() {
        return AppUtils.formatRupiah(String.valueOf(product.getPrice()), "#,###,###");
    }

    public void onItemProductClick(View v) {
        if (listener != null)
            listener.onItemProductClick(product);
    }

    public interface ProductCardClickListener {
        void onItemProductClick(Product product);
    }
}
