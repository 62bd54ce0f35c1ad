/*
 * Contract between the confirmation fragment and its presenter: init loads the intent, setPromo
 * rebinds amounts, the View-taking handlers add, pay or remove, and release ends subscriptions.
 */
package app.ui.confirmation;

import android.content.Intent;
import android.view.View;

import com.dallarel.android.model.PromoCode;

public interface ConfirmationPresenter {
    void init(ConfirmationFragment view, Intent intent);

    void setPromo(PromoCode.Data promo, String promoCode);

    void release();

    void onPaymentSuccess();

    void onAddPromo(View view);

    void onPayNow(View view);

    void onRemovePromo(View view);

    ConfirmationPresenterImpl getPresenter();
}
