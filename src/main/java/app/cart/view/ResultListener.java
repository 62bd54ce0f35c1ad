/*
 * Callback that delivers a result as two strings, named only first and second.
 */
package app.cart.view;

public interface ResultListener {
  void onResult(String first, String second);
}
