/*
 * Callbacks a cart screen implements: toggling loading and progress indicators, showing warnings,
 * errors, messages and shop lists, and reacting to cart loads, updates and checkout.
 */
package app.cart.view;

import com.dallarel.android.model.response.CartResponse;

import java.util.List;

public interface CartView {
  void setLoadingVisible(boolean loading);

  void showWarning(String text);

  void showError(String message);

  void dismissProgressDialog();

  void showShops(List<CartResponse.Shop> shop);

  void showMessage(String headerMessage, String message);

  void showProgressDialog();

  void onCartLoaded(CartResponse response, Integer shopId, String type);

  void onCartUpdated(CartResponse response, Integer shopId, String type);

  void onCheckout();
}
