/*
 * Callback pair reporting whether the user confirmed or cancelled a prompt.
 */
package app.cart.view;

public interface ConfirmationListener {
  void onConfirm();

  void onCancel();
}
