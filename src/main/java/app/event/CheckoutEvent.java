/*
 * Carries a pending checkout response stream so a receiver can subscribe to the result; the
 * constructor stores it without a null check.
 */
package app.event;

import com.dallarel.android.model.response.CheckoutResponse;
import io.reactivex.Observable;

public class CheckoutEvent {
  public Observable<CheckoutResponse> checkoutResult;

  public Observable<CheckoutResponse> getCheckoutResult() {
    return this.checkoutResult;
  }

  public CheckoutEvent(Observable<CheckoutResponse> checkoutResult) {
    this.checkoutResult = checkoutResult;
  }
}
