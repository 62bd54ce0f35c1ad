/*
 * Callback that receives four string values, the first a name, when a form is submitted.
 */
package app.cart.view;

public interface FormSubmitListener {
  void onSubmit(String name, String secondValue, String thirdValue, String fourthValue);
}
