/*
 * Binding wrapper for one Product in a list row: it exposes the product's image, name and price,
 * and passes clicks to a ProductClickListener when one is set.
 */
package app.cart.detail;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import com.dallarel.android.model.Product;

public class ProductItemViewModel extends BaseObservable implements AdapterItem {

    public Product product;

    public ProductClickListener listener;

    public ProductItemViewModel(Context context, Product product, ProductClickListener listener){
        this.product = product;
        this.listener = listener;
    }

    public void setProduct(Product product) {
        this.product = product;
        notifyChange();
    }

    /**
     * Example: a product whose images list is empty, or whose first image has source "", gets the
     * fixed placeholder address, while a null product gets null.
     */
    public String getImageUrl() {
        if (product == null)
            return null;

        // falls back to a fixed picture when there is no first image or it has no source
        String src = product.getImages() != null && !product.getImages().isEmpty() ?
                product.getImages().get(0).getSrc() : null;
        return src != null && !src.isEmpty() ?
                src :
                "https://staging.store.example/wp-content/uploads/2017/12/placeholder.jpg";
    }

    public String getName() {
        return product != null && product.getName() != null ?
                product.getName() :
                "";
    }

    /**
     * String.valueOf turns the price into text before AppUtils.formatRupiah applies the
     * "#,###,###" pattern; product must be non-null here.
     */
    public String getPriceText() {
        return AppUtils.formatRupiah(String.valueOf(product.getPrice()), "#,###,###");
    }

    public void onItemProductClick(View v) {
        if (listener != null)
            listener.onItemProductClick(product);
    }

    public interface ProductClickListener {
        void onItemProductClick(Product product);
    }
}
