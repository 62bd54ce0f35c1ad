/*
 * Declares the actions the confirmation screen's presenter handles: setup, promo add and remove,
 * paying, applying a promo, confirming payment and detaching.
 */
package app.melsato.confirmation;

import android.content.Intent;
import android.view.View;

import com.dallarel.android.model.PromoCode;

public interface ConfirmationPresenter {

    ConfirmationPresenterImpl getPresenterImpl();

    void init(InquiryConfirmationFragment fragment, Intent data);

    void onAddPromo(View v);

    void onRemovePromo(View v);

    void onPayNow(View v);

    void applyPromo(PromoCode.Data promoData, String message);

    void confirmPayment();

    void detach();
}
