/*
 * Callbacks for rendering products, an empty product state, or a product error message.
 */
package app.cart.view;

import com.dallarel.android.model.Product;

import java.util.List;

public interface ProductView {
  void showProducts(List<Product> products);

  void showEmptyProducts();

  void showProductError(String message);
}
