/*
 * Single-method callback invoked when something shown to the user is dismissed.
 */
package app.cart.view;

public interface DismissListener {
  void onDismiss();
}
