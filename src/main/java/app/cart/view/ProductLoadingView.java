/*
 * Callbacks for rendering products and toggling a loading indicator.
 */
package app.cart.view;

import com.dallarel.android.model.Product;

import java.util.List;

public interface ProductLoadingView {
  void showProducts(List<Product> products);

  void setLoading(boolean loading);
}
