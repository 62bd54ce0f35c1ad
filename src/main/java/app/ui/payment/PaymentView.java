/*
 * Callbacks the payment presenter uses: switch layouts, leave, report failure, deliver a promo.
 */
package app.ui.payment;

import com.dallarel.android.model.PromoCode;

public interface PaymentView {
    void showPrepaid();

    void showPostpaid();

    void onBackPressed();

    void showPaymentFailed();

    void onPromoApplied(PromoCode.Data data, String code);
}
