/*
 * Contract implemented by PayQrPresenter: setup, teardown and amount-change handling.
 */
package app.payqr.request;

import android.text.Editable;

public interface PayQrView {

    PayQrPresenter getPresenter();

    void release();

    void initialize();

    void onAmountChanged(Editable editable);
}
