/*
 * Lists what a confirmation presenter may ask of its screen: toggling card, promo banner, payment
 * section and loading state, filling the list, showing the inquiry dialog, setting the logo, and
 * forwarding back, confirmation and payment-amount events.
 */
package app.melsato.confirmation;

import android.content.Intent;

import com.dallarel.android.model.InfoConfirmation;
import com.dallarel.android.model.Inquiry;

import java.util.List;

public interface ConfirmationView {
    void handleIntent(Intent intent);

    void onConfirmationRequested();

    void hideCard();

    void hidePromoBanner();

    void showPaymentSection();

    void showCard();

    void showPromoBanner();

    void onBackPressed();

    void setLogo(int imageRes);

    void sendPaymentAmount(String productPrice, double adminFee);

    void setConfirmations(List<InfoConfirmation> confirmations);

    void showInquiryDialog(Inquiry.Data inquiryData);

    void showLoadingState();

    void hideLoadingState();

    void setProgressVisible(Boolean progressVisible);
}
