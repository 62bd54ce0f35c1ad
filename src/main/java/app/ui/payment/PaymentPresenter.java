/*
 * Contract for the payment presenter: route by intent, check promo codes, load references,
 * release.
 */
package app.ui.payment;

import android.content.Intent;

public interface PaymentPresenter {

    void handleIntent(Intent intent);

    void requestPayment(String code, String phone, double price);

    void release();

    void loadReferences();

    PaymentPresenterImpl getPresenter();
}
