/*
 * Holds the state of one payment confirmation and turns it into display text and navigation. init
 * reads transaction data from the intent and calls setPromo. setPromo switches the promo sections,
 * then binds by payment type the title, phone, logo and the price, fee and total strings into
 * observable fields read by the layout. Pay and promo actions are passed back to the view. After a
 * confirmed payment, buildPinIntent picks the next screen from a saved preference and the shared
 * ReportConfig.referenceData, and onPaymentSuccess fills it with the transaction extras.
 */
package app.ui.confirmation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.callback.OnSuccessListener;
import app.host.HostFragment;
import app.host.HostPresenter;
import app.util.AppUtils;
import app.util.ReportConfig;

import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PromoCode;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;

import common.util.prefs.PrefsHelper;

public class ConfirmationPresenterImpl extends HostPresenter implements ConfirmationPresenter {

    public ConfirmationView view;

    public Login.User user;

    public PpobList.Data.Datappob ppobData;

    /**
     * Observable fields are read by the layout through binding.setSummary; setting one updates the
     * shown text.
     */
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> phone = new ObservableField<>("");

    public String paymentType;

    public PromoCode.Data promo;

    public String promoCode;

    public String transactionType;

    public String phoneNumber;

    public String operator;

    public ObservableField<String> promoCodeText = new ObservableField<>("");

    public ObservableField<String> discountText = new ObservableField<>("");

    public ObservableField<String> priceText = new ObservableField<>("");

    public ObservableField<String> adminFeeText = new ObservableField<>("");

    public ObservableField<String> totalText = new ObservableField<>("");

    public OnSuccessListener promoCallback;

    public String customerId;

    /**
     * Basic constructor for {@link ConfirmationPresenterImpl}.
     *
     * @param context context of the host activity
     * @param view    is current fragment which extends {@link HostFragment}
     */
    public ConfirmationPresenterImpl(final Context context, HostFragment view) {
        super(context, view);

        setContext(context);
    }

    /**
     * Initialization presenter for transaction summary
     * It contains type of transaction and data are needed
     * like phone number or customer id on PPOB transaction
     *
     * @param view   {@link ConfirmationFragment}
     * @param intent contains data result
     */
    public void init(final ConfirmationFragment view,
                     final Intent intent) {
        // init can run again each time the view is created, so the remove-promo callback and every
        // intent field are assigned afresh.
        resetDisposables();
        createPromoCallback();
        this.view = view;

        transactionType = intent.getStringExtra("type");
        phoneNumber = intent.getStringExtra("noHP");
        operator = intent.getStringExtra("operator");
        paymentType = intent.getStringExtra("typePayment");
        customerId = intent.getStringExtra("noPelanggan");

        ppobData = (PpobList.Data.Datappob) intent.getSerializableExtra("data");
        user = (Login.User) intent.getSerializableExtra("user");

        // Every binding step needs both the selected item and the payment type, so without them
        // the screen is left through onBackPressed before anything is bound.
        if (ppobData == null) {
            this.view.onBackPressed();
            return;
        }

        if (paymentType == null) {
            this.view.onBackPressed();
            return;
        }
        // Starting with no promo both sets section visibility and binds all amounts;
        // transactionType must already be read, because setPromo compares it.
        setPromo(null, null);
    }

    /**
     * Release all of resources & reset disposables.
     */
    public void release() {
        disposeSubscriptions();
    }


    @Override
    public void onPaymentSuccess() {
        // Extras include the promo code, which is null when none is applied; the discount is added
        // only when a promo is set.
        Intent intent = buildPinIntent();

        intent.putExtra("typePinFunction", "ppob");
        intent.putExtra("noHP", phoneNumber);
        intent.putExtra("codePromo", promoCode);

        if (promo != null) {
            intent.putExtra("promo", promo.getDiscount());
        }

        intent.putExtra("typePayment", paymentType);
        intent.putExtra("data", ppobData);
        intent.putExtra("typeTransaction", transactionType);
        intent.putExtra("user", user);
        intent.putExtra("noPelanggan", customerId);
        intent.putExtra("operator", operator);

        view.handleIntent(intent);
    }

    /**
     * Get admin fee from current selected ppob.
     *
     * @return double value of admin fee
     */
    public final double getAdminFee() {

        // A missing or empty fee counts as zero; otherwise ".00" is stripped before parsing, so
        // "2500.00" becomes 2500.0.
        if (ppobData.getAdm_fee() == null) {
            return 0d;
        }

        if (ppobData.getAdm_fee().isEmpty()) {
            return 0d;
        }

        return Double.parseDouble(ppobData.getAdm_fee().replace(".00", ""));
    }

    @Override
    public void onAddPromo(View view) {
        // Sends the base price, without admin fee or discount, for the promo check; "10000.00" is
        // sent as 10000.0.
        String price = ppobData.getPrice().replace(".00", "");
        this.view.onPromoSelected(paymentType, Double.parseDouble(price));
    }

    @Override
    public void onPayNow(View view) {
        this.view.confirmPayment();
    }

    @Override
    public void onRemovePromo(View view) {
        // Asks for confirmation first; promoCallback clears the promo only when the user accepts.
        getView().showDialog("Konfirmasi", "Anda yakin ingin menghapus kode promo?",
                "Ya", "Tidak", promoCallback);
    }

    /**
     * Build the next intent: PIN entry, or payment choice when the user is
     * verified, the transaction is no claim and direct payment is enabled.
     *
     * @return {@link Intent}
     */
    public final Intent buildPinIntent() {
        // Falls back to PIN entry at the first unmet condition. The payment chooser needs a
        // "verified" upgrade status, a non-claim type, and a ppobDirectPayment value that
        // Boolean.parseBoolean reads as true, so "TRUE" passes while "1" or "yes" do not.
        // PaymentPresenterImpl stores referenceData after references load; while it is null, this
        // returns the PIN intent.
        if (!"verified".equals(PrefsHelper.getString(context, "status_upgrade"))) {
            return new Intent(context, PinActivity.class);
        }

        if (transactionType.equals("type_claim")) {
            return new Intent(context, PinActivity.class);
        }

        if (ReportConfig.referenceData == null) {
            return new Intent(context, PinActivity.class);
        }

        if (ReportConfig.referenceData.getTransaction() == null) {
            return new Intent(context, PinActivity.class);
        }

        String payment = ReportConfig.referenceData.getTransaction().getPpobDirectPayment();

        if (payment == null) {
            return new Intent(context, PinActivity.class);
        }

        if (payment.isEmpty()) {
            return new Intent(context, PinActivity.class);
        }

        if (!Boolean.parseBoolean(payment)) {
            return new Intent(context, PinActivity.class);
        }

        Intent intent = new Intent(context, ChoosePaymentActivity.class);

        intent.putExtra("type_view_transaction", "ppob");

        return intent;
    }

    /**
     * Create promo remove callback
     */
    public final void createPromoCallback() {
        // Clears the promo, which resets the layout and rebinds amounts.
        promoCallback = new OnSuccessListener() {
            @Override
            public void onSuccess() {
                setPromo(null, null);
            }
        };
    }

    /**
     * Bind data views from current selected ppob
     */
    public final void bindPpob() {
        title.set(ppobData.getName());
        phone.set(phoneNumber);

        // AppUtils picks the logo resource from the operator extra; bindGameVoucher uses a
        // different lookup.
        int logo = AppUtils.getCarrierLogo(operator);

        view.setLogo(logo);

        bindAmounts();
    }

    /**
     * Bind amounts based on price and admin fee.
     */
    public final void bindAmounts() {
        // Example: price "10000.00" and fee "2500.00" give a total of 12500. Outside claims, a
        // promo discount of "2000" lowers it to 10500, while claims ignore any promo and label
        // values in points.
        String price = ppobData.getPrice().replace(".00", "");

        Double adminFee = getAdminFee();

        Double total = Double.parseDouble(price) + adminFee;

        if (transactionType.equals("type_claim")) {
            priceText.set(AppUtils.formatNumber(price, "#,###,###") + " Poin");
            totalText.set(AppUtils.formatNumber(total.toString(), "#,###,###") + " Poin");

            // The footer row shows the admin fee and appears only when the fee is above zero.
            if (adminFee > 0) {
                view.showDiscount();
                adminFeeText.set(AppUtils.formatNumber(adminFee.toString(), "#,###,###") + " Poin");
            } else {
                view.hideDiscount();
            }
        } else {
            if (promo != null) {
                double promoAmount = Double.parseDouble(promo.getDiscount());
                total = total - promoAmount;
            }

            if (adminFee > 0)  {
                view.showDiscount();
                adminFeeText.set("Rp " + AppUtils.formatNumber(adminFee.toString(), "#,###,###"));
            } else {
                view.hideDiscount();
            }

            priceText.set("Rp " + AppUtils.formatNumber(price, "#,###,###"));
            totalText.set("Rp " + AppUtils.formatNumber(total.toString(), "#,###,###"));
        }
    }

    /**
     * Bind data views from current selected game voucher menu
     */
    public final void bindGameVoucher() {
        title.set(ppobData.getName());
        phone.set(phoneNumber);

        int logo = AppUtils.getGameVoucherLogo(operator);

        view.setLogo(logo);

        bindAmounts();
    }

    /**
     * Bind amounts from each selected menu
     */
    public void bindByType(String paymentType) {
        // Only these three types bind anything; other types leave the fields and logo as they
        // were.
        switch (paymentType) {
            case "pulsa":
                bindPpob();
                break;
            case "data":
                bindPpob();
                break;
            case "gamevoucher":
                bindGameVoucher();
                break;
        }
    }

    @Override
    public void setPromo(PromoCode.Data promo, String promoCode) {
        // Stored before the views update, because bindAmounts reads this.promo for the discount.
        this.promo = promo;
        this.promoCode = promoCode;

        // Claim transactions hide the promo header whatever promo is passed.
        if (transactionType.equals("type_claim")) {
            view.hideAddPromo();
        } else {
            if (this.promo == null) {
                view.showAddPromo();
            } else {
                promoCodeText.set(this.promoCode);
                // The promo's discount string is shown with a minus and Rp prefix, and bindAmounts
                // also subtracts it from the total.
                discountText.set("- Rp " + AppUtils.formatNumber(this.promo.getDiscount(), "#,###,###"));
                view.showPromoApplied();
            }
        }

        bindByType(paymentType);
    }

    /**
     * Get presenter will used for two-way binding view.
     *
     * @return {@link ConfirmationPresenterImpl}
     */
    @Override
    public ConfirmationPresenterImpl getPresenter() {
        return this;
    }
}
