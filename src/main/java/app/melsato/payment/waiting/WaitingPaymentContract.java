/*
 * Operations that the waiting-payment fragment and layout call on the presenter: binding a
 * transaction, releasing the timer and requests, and copy, toggle and support actions.
 */
package app.melsato.payment.waiting;

import android.view.View;

import com.dallarel.android.model.PpobTransactionHistory.Data.History;

public interface WaitingPaymentContract {
    void init(VirtualAccountPaymentFragment fragment, String method, History selectedHistory);

    void destroy();

    void onCallCS(View view);

    void onCopy(View view);

    void onHideShowInfoPayment(View view);

    WaitingPaymentPresenter getPresenter();
}
