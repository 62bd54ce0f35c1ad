package app.viewmodel;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

import com.dallarel.android.model.Product;

/**
 * Binds one product card: image URL, name and price text, with a click forwarded to the listener
 * when one is set. loadImage is the binding adapter for the "imageRes" attribute; it loads the
 * given URL into the ImageView through Glide.
 */
public class ProductViewModel extends BaseObservable implements AdapterItem {
    public Product product;
    public ProductClickListener listener;

    @BindingAdapter({"app:imageRes"})
    public static void loadImage(ImageView imageView, String imageUrl){
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .into(imageView);
    }

    public String getImageUrl(){
        // This fixed placeholder is returned when the product is null, has no images, or its first
        // image has a null or empty source.
        String url = "https://staging.store.example/wp-content/uploads/2017/12/product-3.jpg";
        if(product != null && !product.getImages().isEmpty() && product.getImages().get(0).getSrc() != null && !product.getImages().get(0).getSrc().isEmpty()){
            url = product.getImages().get(0).getSrc();
        }
        return url;
    }

    public String getProductName(){
        return product != null && product.getName() != null?product.getName():"";
    }

    public String getPriceText(){
        String currency = "Rp";
        // "Rp" is put directly before the grouped number with no space. Unlike getProductName,
        // this getter needs a non-null product.
        return currency+ AppUtils.formatNumber(String.valueOf(product.getPrice()),"#,###,###");
    }

    public void onItemProductClick(View v){
        if(listener != null){
            listener.onItemProduct(product);
        }
    }

    public interface ProductClickListener {
        void onItemProduct(Product product);
    }
}
