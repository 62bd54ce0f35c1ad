/*
 * Backs one shop group in the cart: a checkbox for the whole shop, the shop name, and the summed
 * price of its checked products. Checking the shop writes the same flag to each of its products
 * and then informs the listener. Product updates and product checks re-notify the bound total.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;

import java.util.ArrayList;
import java.util.List;

public class ShopCartViewModel extends BaseObservable {

    public ObservableField<Boolean> checked;
    public ObservableField<String> shopName;

    public CartResponse.Shop shop;
    public ShopCheckListener listener;


    public interface ShopCheckListener {
        public void onShopCheckChanged(CartResponse.Shop shop, boolean checked);
    }

    /**
     * The list given to bind, which updateProduct searches. The total is summed from
     * shop.getProducts() instead.
     */
    public List<CartResponse.Product> products;

    public ShopCartViewModel(ShopCheckListener listener){
        this.listener = listener;
        this.checked = new ObservableField<>();
        this.checked.set(false);
        this.shopName = new ObservableField<>();
        this.shopName.set("");
        products = new ArrayList<>();
    }

    /**
     * Matches by product id, ignoring case, and updates only the first match. The reply's price
     * and quantity are copied in, with the quantity stored as a string.
     */
    public void updateProduct(UpdateQtyCartResponse.Data p){
        for (CartResponse.Product product : products) {
            if(product.getProduct_id().equalsIgnoreCase(p.getProduct_id())){
                product.setPrice(p.getPrice());
                product.setQuantity(String.valueOf(p.getQuantity()));
                break;
            }
        }
        // data-binding property id
        notifyPropertyChanged(18);
    }

    /**
     * Adds up the price field of each checked product, treating a null price as 0, and quantity is
     * not applied here. For example, checked prices 10000 and 25000 give 35000; a shop with no
     * products gives 0.
     */
    public final int getCheckedTotal(){
        int price = 0;

        if(shop.getProducts() == null || shop.getProducts().size() == 0){
            return  0;
        }

        for (CartResponse.Product product : shop.getProducts()) {
            if(product.isChecked()){
                price += product.getPrice() == null?0:product.getPrice();
            }
        }
        return price;
    }

    @Bindable
    public String getTotalText(){
        return AppUtils.formatRupiah(String.valueOf(getCheckedTotal()),"#,###,###");
    }

    public void bind(CartResponse.Shop s, List<CartResponse.Product> p, List<CartResponse.Shop> shops){
        this.shop = s;
        this.products = p;
        shopName.set(shop.getName());
        checked.set(s.isChecked());
        notifyPropertyChanged(18);
    }

    public void onProductChecked(CartResponse.Product p, boolean checked){
        syncProductChecked(p);
        notifyPropertyChanged(18);
    }

    /**
     * Every product's flag is set before the listener is called, so the listener sees the shop and
     * its products in agreement.
     */
    public void onShopChecked(View v, boolean checked){
        this.checked.set(checked);
        this.shop.setChecked(checked);

        for (CartResponse.Product product : shop.getProducts()) {
            product.setChecked(checked);
        }

        if(listener != null){
            listener.onShopCheckChanged(shop,checked);
        }
    }

    /**
     * Copies the given product's checked flag to every shop product whose variation id matches,
     * ignoring case, not just the first one.
     */
    public final void syncProductChecked(CartResponse.Product p){
        if(shop != null && shop.getProducts() != null && shop.getProducts().size() != 0){
            for (CartResponse.Product product : shop.getProducts()) {
                if(product.getVariation_id().equalsIgnoreCase(p.getVariation_id())){
                    product.setChecked(p.isChecked());
                }
            }
        }
    }
}
