package app.event;

import com.dallarel.android.model.response.CheckoutResponse;

/**
 * The result is stored as given, with no null check.
 */
public class CheckoutEvent {
  public d.c.g_2<CheckoutResponse> checkoutResult;

  public d.c.g_2<CheckoutResponse> getCheckoutResult() {
    return this.checkoutResult;
  }

  public CheckoutEvent(d.c.g_2<CheckoutResponse> checkoutResult) {
    this.checkoutResult = checkoutResult;
  }
}
