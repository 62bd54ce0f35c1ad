/*
 * Reads the selected History from the intent's "data" extra. It then routes the host, which must
 * implement PaymentInfoCallback, to the Alfamart or virtual-account view, or back when the extra
 * is missing. handleIntent resets the disposables and clears flagged before each routing, and
 * flagged otherwise changes only through setFlag.
 */
package app.melsato.payment.info;

import android.content.Context;
import android.content.Intent;

import app.callback.OnSuccessListener;
import app.login.LoginPresenter;

import com.dallarel.android.model.PpobTransactionHistory.Data.History;

public class PaymentInfoPresenter extends LoginPresenter implements PaymentInfoContract {

    public PaymentInfoCallback listener;
    public boolean flagged = false;
    public History selectedHistory;

    public PaymentInfoPresenter(Context context) {
        super(context);
        setContext(context);
        // The cast throws ClassCastException when the context does not implement
        // PaymentInfoCallback, and every routing call in handleIntent goes through this listener.
        listener = (PaymentInfoCallback) context;
    }

    @Override
    public void release() {
        disposeSubscriptions();
    }

    @Override
    public PaymentInfoPresenter getPresenter() {
        return this;
    }

    // The listener is created but not handed to anything.
    public final void setupCallback() {
        new OnSuccessListener() {
            @Override
            public void onSuccess() {
                listener.setFlag(true);
            }
        };
    }

    @Override
    public void setFlag(boolean flag) {
        this.flagged = flag;
    }

    @Override
    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public void handleIntent(Intent intent) {
        resetDisposables();
        setupCallback();
        flagged = false;
        selectedHistory = (History) intent.getSerializableExtra("data");
        // A missing extra is treated as back navigation, so no payment view is opened.
        if (selectedHistory == null) {
            listener.onBackPressed();
            return;
        }
        String method = getPaymentMethodName(selectedHistory);
        if ("Alfamart".equals(method)) {
            listener.showAlfamart(method, selectedHistory);
        } else if ("Virtual Account".equals(method)) {
            listener.showVirtualAccount(method, selectedHistory);
        }
    }

    public final String getPaymentMethodName(History selectedHistory) {
        // The match is case-sensitive: only exactly "alfamart" maps to Alfamart, any other value
        // becomes "Virtual Account", and a null payment_method throws NullPointerException.
        return selectedHistory.getPayment_method().equals("alfamart") ? "Alfamart" : "Virtual Account";
    }
}
