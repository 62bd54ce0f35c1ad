/*
 * Declares a payment-method screen: access to its presenter, one click handler per payment option,
 * intent handling and release.
 */
package app.melsato.payment2;

import android.content.Intent;
import android.view.View;

public interface PaymentMethodView {

    PpobPaymentPresenter getPresenter();

    void onSaldo(View v);

    void onGerai(View v);

    void onVA(View v);

    void onVABCA(View v);

    void onVABNI(View v);

    void onVAMandiri(View v);

    void onVAPermata(View v);

    void handleIntent(Intent intent);

    void release();

}
