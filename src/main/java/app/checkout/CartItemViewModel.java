/*
 * Holds the display strings for one cart product row. bind must run before getImage is called,
 * because getImage reads the product that bind stores.
 */
package app.checkout;

import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.model.response.CartResponse;

public class CartItemViewModel {
    public ObservableField<String> name;
    public ObservableField<String> price;
    public ObservableField<String> details;
    public CartResponse.Product product;

    public CartItemViewModel() {
        new ObservableField<>("");
        name = new ObservableField<>("");
        price = new ObservableField<>("");
        details = new ObservableField<>("");
    }

    public void bind(CartResponse.Product aProduct) {
        product = aProduct;

        name.set(product.getName());
        price.set("Rp. " + AppUtils.formatNumber(String.valueOf(product.getPrice()), "#,###,###"));
        // Details join the attribute text and the quantity with a bullet, so attribute "M" and
        // quantity 2 give "M • x2".
        details.set(product.getAttr() + " \u2022 x" + product.getQuantity());
    }

    public String getImage() {
        return product.getImage();
    }
}
