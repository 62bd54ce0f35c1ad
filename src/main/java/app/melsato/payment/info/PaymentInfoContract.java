/*
 * Presenter operations for the payment-info host: intent handling, release, and a boolean flag.
 */
package app.melsato.payment.info;

import android.content.Intent;

public interface PaymentInfoContract {

    void handleIntent(Intent intent);

    void release();

    PaymentInfoPresenter getPresenter();

    void setFlag(boolean flag);

    boolean isFlagged();
}
