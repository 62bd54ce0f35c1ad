/*
 * Calls the presenter makes back into the confirmation screen: toggle sections, set the logo,
 * forward events.
 */
package app.ui.confirmation;

import android.content.Intent;

public interface ConfirmationView {
    void setLogo(int logo);

    void onPromoSelected(String type, double price);

    void handleIntent(Intent intent);

    void showPromoApplied();

    void hideAddPromo();

    void hideDiscount();

    void confirmPayment();

    void showAddPromo();

    void showDiscount();

    void onBackPressed();
}
