/*
 * The contract the fragment uses to drive its presenter: attach binds the data, release stops it,
 * and the methods taking a View have the shape of click handlers.
 */
package ppob.payment.waiting;

import android.view.View;

import com.dallarel.android.model.PpobTransactionHistory;

public interface WaitingPaymentPresenter {

    void attach(AlfamartPaymentFragment fragment, final String paymentMethod, PpobTransactionHistory.Data.History history);

    void release();

    WaitingPaymentPresenterImpl getPresenter();

    void onHideShowInfoPayment(View view);

    void onCopy(View view);

    void onCallCS(View view);

}
