/*
 * Callback pair for presses of a dialog's primary and secondary buttons.
 */
package app.cart.view;

public interface DialogActionListener {
  void onPrimaryAction();

  void onSecondaryAction();
}
