/*
 * Single-method callback fired when some operation finishes, carrying no result data.
 */
package app.cart.view;

public interface CompletionListener {
  void onComplete();
}
