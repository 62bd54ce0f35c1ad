/*
 * Drives a bill-payment confirmation screen. init reads the transaction type, payment kind,
 * inquiry, product and user from the launching Intent, then calls applyPromo, which stores the
 * promo state and dispatches through bindByType to a bind method for each of nine payment kinds.
 * Each bind method fills the title, customer id, logo and a list of InfoConfirmation key/value
 * rows, then bindAmounts parses the amount strings, sums them, subtracts any promo discount and
 * writes formatted labels into the observable fields the layout binds to. Removing a promo, once
 * confirmed in a dialog, calls applyPromo(null, null), so every label is recomputed from the
 * stored fields. confirmPayment forwards all collected state to the screen chosen by
 * createPinIntent.
 */
package app.melsato.confirmation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.callback.OnSuccessListener;
import app.host.HostFragment;
import app.host.HostPresenter;
import app.util.AppUtils;
import app.util.ReportConfig;

import com.dallarel.android.R;
import com.dallarel.android.model.InfoConfirmation;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PromoCode;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;

import common.util.prefs.PrefsHelper;
import util.logging.Logger;

import java.text.ParseException;
import java.util.ArrayList;

public class ConfirmationPresenterImpl extends HostPresenter implements ConfirmationPresenter {

    /**
     * The layout binds these fields, and the bind methods together with bindAmounts overwrite them
     * on every applyPromo call.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> customerId = new ObservableField<>("");
    public ObservableField<String> promoLabel = new ObservableField<>("");
    public ObservableField<String> discountLabel = new ObservableField<>("");

    public ObservableField<String> amountLabel = new ObservableField<>("");
    public ObservableField<String> adminFeeLabel = new ObservableField<>("");
    public ObservableField<String> penaltyLabel = new ObservableField<>("");
    public ObservableField<String> totalLabel = new ObservableField<>("");
    /**
     * Starts as the generic price string; every bind method except bindPlnPrepaid replaces it with
     * the bill string.
     */
    public ObservableField<String> priceLabel = new ObservableField<>(getString(R.string.price));

    /**
     * Hidden by default; updateDetailsVisibility only ever switches it to VISIBLE, never back to
     * GONE.
     */
    public ObservableField<Integer> detailsVisibility = new ObservableField<>(View.GONE);

    public ConfirmationView view;

    /**
     * Holds the transaction type extra. The value "type_claim" switches applyPromo, bindAmounts
     * and createPinIntent to the claim path, which shows points.
     */
    public String type;
    public String phoneNumber;
    public String operator;
    /**
     * Holds the payment kind extra. It selects the bind method in bindByType and the price source
     * in onAddPromo, and init closes the screen when it is null.
     */
    public String paymentType;
    /**
     * Holds the inquiry result. Its getTranslate() supplies nearly every displayed value, and init
     * closes the screen when it is null.
     */
    public Inquiry.Data inquiry;
    /**
     * Holds the product extra. The "plnprabayar" and "telkom" paths and onAddPromo read it, and
     * confirmPayment forwards it.
     */
    public PpobList.Data.Datappob product;
    public String customerNumber;
    /**
     * Holds the current promo and its code, which applyPromo always replaces together; a null
     * promo means no discount is applied.
     */
    public PromoCode.Data promo;
    public String promoCode;
    public Login.User user;

    /**
     * Built at the start of init, so onRemovePromo always has a listener to pass to the dialog.
     */
    public OnSuccessListener promoCallback;

    public ConfirmationPresenterImpl(Context context, HostFragment hostView) {
        super(context, hostView);

        setContext(context);
    }

    @Override
    public void init(InquiryConfirmationFragment view, Intent intent) {
        resetDisposables();
        createPromoCallback();

        this.view = view;
        // String extras may be null. Only paymentType is checked below, while type and operator
        // are later compared with equals, so each must be present on the paths that use it.
        this.type = intent.getStringExtra("type");
        this.phoneNumber = intent.getStringExtra("noHP");
        this.operator = intent.getStringExtra("operator");
        this.paymentType = intent.getStringExtra("typePayment");
        this.customerNumber = intent.getStringExtra("noPelanggan");
        // Serializable extras are cast directly, so a different type stored under these keys
        // throws ClassCastException.
        this.inquiry = (Inquiry.Data) intent.getSerializableExtra("inquiry");
        this.product = (PpobList.Data.Datappob) intent.getSerializableExtra("data");
        this.user = (Login.User) intent.getSerializableExtra("user");

        // Without an inquiry or a payment kind, none of the bind methods can run, so the screen is
        // closed instead of bound.
        if (inquiry == null || paymentType == null) {
            this.view.onBackPressed();
        } else {
            // The first bind always starts with no promo; this call also fills every label through
            // bindByType.
            applyPromo(null, null);
            updateDetailsVisibility();
        }
    }

    @Override
    public void detach() {
        disposeSubscriptions();
    }

    @Override
    public void onAddPromo(View view) {
        String price = null;
        // Promo eligibility needs the base price. The "plnprabayar" path takes it from the product
        // and every other kind takes it from the inquiry amount.
        if (paymentType.equals("plnprabayar")) {
            price = product.getPrice().replace(".00", "");
        } else {
            price = inquiry.getTranslate().getAmount().replace(".00", "");
        }
        // The view receives the price with ".00" stripped and parsed as a double, so "150000.00"
        // becomes 150000.0.
        this.view.sendPaymentAmount(paymentType, Double.parseDouble(price));
    }

    @Override
    public void onRemovePromo(View view) {
        // The promo is removed only if the user confirms in the dialog, whose success callback
        // re-applies with no promo.
        getView().showDialog("Konfirmasi",
                "Anda yakin ingin menghapus kode promo?", "Ya", "Tidak",
                promoCallback);
    }

    @Override
    public void onPayNow(View view) {
        this.view.onConfirmationRequested();
    }

    public void onMoreInfo(View view) {
        this.view.showInquiryDialog(inquiry);
    }

    @Override
    public void confirmPayment() {
        // Packs every value gathered in init, plus the current promo, into the next screen's
        // Intent. The discount extra is added only when a promo is applied, while codePromo is
        // always put, possibly as null.
        Intent pin = createPinIntent();
        pin.putExtra("typePinFunction", "ppob");
        pin.putExtra("noHP", phoneNumber);
        pin.putExtra("codePromo", promoCode);
        if (promo != null) {
            pin.putExtra("promo", promo.getDiscount());
        }
        pin.putExtra("typePayment", paymentType);
        pin.putExtra("inquiry", inquiry);
        pin.putExtra("data", product);
        pin.putExtra("typeTransaction", type);
        pin.putExtra("user", user);
        pin.putExtra("noPelanggan", customerNumber);
        pin.putExtra("operator", operator);
        this.view.handleIntent(pin);
    }

    public final void createPromoCallback() {
        // The listener ignores the dialog result details and resets to no promo, which rebinds
        // every label.
        promoCallback = new OnSuccessListener() {
            @Override
            public void onSuccess() {
                applyPromo(null, null);
            }
        };
    }

    @Override
    public void applyPromo(PromoCode.Data promo, String code) {
        // Stored before binding because bindAmounts reads this.promo when it computes the total.
        this.promo = promo;
        this.promoCode = code;

        // Claim transactions only hide the loading state and skip promo display. Otherwise no
        // promo shows the payment section, and a promo fills its code and discount labels and
        // shows the loading state.
        if (type.equals("type_claim")) {
            view.hideLoadingState();
        } else {
            if (this.promo == null) {
                view.showPaymentSection();
            } else {
                promoLabel.set(promoCode);
                discountLabel.set("- Rp " + AppUtils.formatNumber(promo.getDiscount(), "#,###,###"));
                view.showLoadingState();
            }
        }

        Logger.log("type : " + paymentType);
        // Binding runs after the promo state is set on every path, claims included.
        bindByType(paymentType);
    }

    public void bindByType(String typePayment){
        // paymentType is non-null here only because init returns early otherwise. Kinds that match
        // no case bind nothing and leave the labels as they were.
        switch (typePayment) {
            case "bpjskesehatan":
                bindBpjs();
                break;
            case "multifinance":
                bindMultifinance();
                break;
            case "plnprabayar":
                bindPlnPrepaid();
                break;
            case "plnpascabayar":
                bindPlnPostpaid();
                break;
            case "pdam":
                bindPdam();
                break;
            case "tvpost":
                bindTvCable();
                break;
            case "telkom":
                bindTelkom();
                break;
            case "mobilepostpaid":
                bindMobilePostpaid();
                break;
            case "pgn":
                bindGas();
                break;
        }
    }

    // Direct payment is offered only to verified users, outside claims, when the reference config enables it.
    public final Intent createPinIntent() {
        // Every branch except a config value that parses as true falls back to PinActivity.
        // Boolean.parseBoolean accepts only "true", ignoring case, so values such as "yes" or "1"
        // also lead to PinActivity.
        String status = PrefsHelper.getString(context, "status_upgrade");
        if (!"verified".equals(status)) {
            return new Intent(context, PinActivity.class);
        } else {
            if (type.equals("type_claim")) {
                return new Intent(context, PinActivity.class);
            } else {
                if (ReportConfig.referenceData != null) {
                    if (ReportConfig.referenceData.getTransaction() != null) {
                        String featurePpobDirectPayment = ReportConfig.referenceData.getTransaction().getPpobDirectPayment();
                        if (featurePpobDirectPayment == null) {
                            return new Intent(context, PinActivity.class);
                        } else if (featurePpobDirectPayment.isEmpty()) {
                            return new Intent(context, PinActivity.class);
                        } else {
                            if (Boolean.parseBoolean(featurePpobDirectPayment)) {
                                // The direct-payment screen also gets the marker "ppob";
                                // confirmPayment then adds the same extras to either screen.
                                return new Intent(context, ChoosePaymentActivity.class).putExtra("type_view_transaction", "ppob");
                            } else {
                                return new Intent(context, PinActivity.class);
                            }
                        }
                    } else {
                        return new Intent(context, PinActivity.class);
                    }
                } else {
                    return new Intent(context, PinActivity.class);
                }
            }
        }
    }

    public void updateDetailsVisibility() {
        // The details area is shown only when there are at least two detail rows; with one row or
        // none it stays GONE.
        if (inquiry.getTranslate() != null && inquiry.getTranslate().getDetails() != null &&
                inquiry.getTranslate().getDetails().size() > 1) {
            detailsVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Returns 0 for null or empty input; otherwise it strips ".00" and parses. Non-numeric text
     * throws NumberFormatException. bindAmounts uses it for the penalty, so a missing penalty adds
     * nothing to the total.
     */
    public final double parseAmount(String amount) {
        double finalAmount = 0;
        if (amount == null) {
            return finalAmount;
        } else {
            if (amount.isEmpty()) {
                return finalAmount;
            } else {
                amount = amount.replace(".00", "");
                finalAmount = Double.parseDouble(amount);
            }
        }

        return finalAmount;
    }

    public final void bindBpjs() {
        title.set("BPJS Kesehatan");
        // Unlike the other kinds, the header id here is the VA number rather than the customer
        // number.
        customerId.set(inquiry.getTranslate().getVa_number());
        view.setLogo(R.drawable.ic_logo_bpjs);

        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation va = new InfoConfirmation();
        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation participantNumber = new InfoConfirmation();
        InfoConfirmation period = new InfoConfirmation();

        va.setKey("No. VA Keluarga");
        va.setValue(inquiry.getTranslate().getVa_kk_number());
        confirmations.add(va);

        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);

        participantNumber.setKey("Jml. Keluarga");
        // Count and period values get unit suffixes, so a participant number of "3" shows "3
        // orang".
        participantNumber.setValue(inquiry.getTranslate().getParticipant_number() + " orang");
        confirmations.add(participantNumber);

        period.setKey("Periode");
        period.setValue(inquiry.getTranslate().getPayment_period() + " bulan");
        confirmations.add(period);

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        // Every bind method ends by making the progress indicator visible, after the rows and
        // amounts are set.
        view.setProgressVisible(true);
    }

    public final void bindMultifinance() {
        title.set(inquiry.getTranslate().getLoan_provider());
        customerId.set(inquiry.getTranslate().getCustomer_number());

        // The loan provider name serves as both the title and the key for the logo lookup.
        int logoId = AppUtils.getFinanceLogo(inquiry.getTranslate().getLoan_provider());
        view.setLogo(logoId);

        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation paymentTo = new InfoConfirmation();
        InfoConfirmation tenor;
        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);
        paymentTo.setKey("Pembayaran Ke");
        paymentTo.setValue(inquiry.getTranslate().getPayment_period());
        confirmations.add(paymentTo);

        // The tenor row appears only for a non-empty tenor and is suffixed with "x", so "12" shows
        // "12x".
        if (inquiry.getTranslate().getTenor() != null && !inquiry.getTranslate().getTenor().isEmpty()) {
            tenor = new InfoConfirmation();
            tenor.setKey("Tenor");
            tenor.setValue(inquiry.getTranslate().getTenor() + "x");
            confirmations.add(tenor);
        }

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    /**
     * The only kind priced from the product rather than the inquiry. The title and amounts come
     * from the product, and priceLabel keeps its default price string.
     */
    public final void bindPlnPrepaid() {
        title.set(product.getName());
        customerId.set(inquiry.getTranslate().getCustomer_number());

        view.setLogo(R.drawable.ic_logo_pln);

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation classPower = new InfoConfirmation();
        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);
        classPower.setKey("Tarif/Daya");
        classPower.setValue(inquiry.getTranslate().getPln_class());
        confirmations.add(classPower);

        view.setConfirmations(confirmations);

        // The fixed penalty "0" parses to 0.0 in parseAmount, so the penalty branch in bindAmounts
        // always hides here.
        bindAmounts(product.getPrice(), product.getAdm_fee(), "0");
        view.setProgressVisible(true);
    }

    public final void bindPlnPostpaid() {
        title.set("PLN Pascabayar");
        customerId.set(inquiry.getTranslate().getCustomer_number());

        view.setLogo(R.drawable.ic_logo_pln);
        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation classPower = new InfoConfirmation();
        InfoConfirmation period = new InfoConfirmation();
        InfoConfirmation bill = new InfoConfirmation();
        InfoConfirmation standAwal = new InfoConfirmation();
        InfoConfirmation standAkhir = new InfoConfirmation();

        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);

        classPower.setKey("Tarif/Daya");
        classPower.setValue(inquiry.getTranslate().getSubscriber_class());
        confirmations.add(classPower);

        period.setKey("Periode");
        period.setValue(inquiry.getTranslate().getPayment_period());
        confirmations.add(period);

        bill.setKey("Lembar Tagihan");
        bill.setValue(inquiry.getTranslate().getBill() + " bulan");
        confirmations.add(bill);

        // Each meter row is added only when its value is non-null; unlike bindPdam, an empty
        // string still produces a row.
        if (inquiry.getTranslate() != null) {
            if (inquiry.getTranslate().getInitial_stand() != null) {
                standAwal.setKey("Meter Awal");
                standAwal.setValue(inquiry.getTranslate().getInitial_stand());
                confirmations.add(standAwal);
            }
        }

        if (inquiry.getTranslate() != null) {
            if (inquiry.getTranslate().getFinal_stand() != null) {
                standAkhir.setKey("Meter Akhir");
                standAkhir.setValue(inquiry.getTranslate().getFinal_stand());
                confirmations.add(standAkhir);
            }
        }

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    public final void bindPdam() {
        title.set("PDAM ");
        customerId.set(inquiry.getTranslate().getCustomer_number());

        view.setLogo(R.drawable.ic_logo_pdam);
        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation billPeriod = new InfoConfirmation();
        InfoConfirmation tariff = new InfoConfirmation();
        InfoConfirmation standAwal = new InfoConfirmation();
        InfoConfirmation standAkhir = new InfoConfirmation();

        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);

        billPeriod.setKey("Periode");
        billPeriod.setValue(inquiry.getTranslate().getBill_period());
        confirmations.add(billPeriod);

        // The tariff row and both meter rows are skipped when null or empty, so this kind shows
        // between two and five rows.
        if (inquiry.getTranslate().getSubscriber_class() != null && !inquiry.getTranslate().getSubscriber_class().isEmpty()) {
            tariff.setKey("Tarif");
            tariff.setValue(inquiry.getTranslate().getSubscriber_class());
            confirmations.add(tariff);
        }

        if (inquiry.getTranslate().getInitial_stand() != null && !inquiry.getTranslate().getInitial_stand().isEmpty()) {
            standAwal.setKey("Meter Awal");
            standAwal.setValue(inquiry.getTranslate().getInitial_stand());
            confirmations.add(standAwal);
        }

        if (inquiry.getTranslate().getFinal_stand() != null && !inquiry.getTranslate().getFinal_stand().isEmpty()) {
            standAkhir.setKey("Meter Akhir");
            standAkhir.setValue(inquiry.getTranslate().getFinal_stand());
            confirmations.add(standAkhir);
        }

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    public final void bindTvCable() {
        title.set("TV Kabel");
        customerId.set(inquiry.getTranslate().getCustomer_number());
        // The provider name drives both the logo lookup and the first row, which precedes the
        // customer name.
        int logoTv = AppUtils.getTvProviderLogo(inquiry.getTranslate().getProvider());
        view.setLogo(logoTv);

        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation period = new InfoConfirmation();
        InfoConfirmation service = new InfoConfirmation();
        service.setKey("Layanan");
        service.setValue(inquiry.getTranslate().getProvider());
        confirmations.add(service);
        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);
        period.setKey("Periode");
        period.setValue(inquiry.getTranslate().getBill_period());
        confirmations.add(period);

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    public final void bindTelkom() {
        String periodToo = null;
        // The period arrives as yyyyMM and is shown as the full month name and year. On a parse
        // failure periodToo stays null and the period row is left out.
        try {
            periodToo = AppUtils.reformatDate(inquiry.getTranslate().getPayment_period(), "yyyyMM", "MMMM yyyy");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        title.set(product.getName());
        customerId.set(inquiry.getTranslate().getCustomer_number());

        // The product name serves as both the title and the key for the logo lookup.
        int logoTelco = AppUtils.getFixedLineLogo(product.getName());
        view.setLogo(logoTelco);

        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation period = new InfoConfirmation();
        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);

        if (periodToo != null) {
            period.setKey("Periode");
            period.setValue(periodToo);
            confirmations.add(period);
        }

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    /**
     * Same result as parseAmount in one expression: 0 for null or empty, otherwise ".00" is
     * stripped and the rest parsed, so "2500.00" gives 2500.0. bindAmounts uses it for the admin
     * fee.
     */
    public final double parseAmountOrZero(String amount) {
        return amount == null ? 0 : amount.isEmpty() ? 0 : Double.parseDouble(amount.replace(".00", ""));
    }

    public final void bindMobilePostpaid() {
        String mobilePostpaidOperator = operator;
        // operator must be non-null because equals is called on it. One operator value gets a
        // suffix, but only in the title; the logo lookup below still uses the unmodified operator.
        if (operator.equals("Indosat")) {
            mobilePostpaidOperator += " Ooredoo";
        }

        String titleTo = mobilePostpaidOperator + " Pascabayar";
        title.set(titleTo);
        customerId.set(inquiry.getTranslate().getCustomer_number());

        int resId = AppUtils.getCarrierLogo(operator);
        view.setLogo(resId);

        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();

        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation period = new InfoConfirmation();
        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);
        period.setKey("Periode");
        period.setValue(inquiry.getTranslate().getPayment_period());
        confirmations.add(period);

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    public final void bindGas() {
        title.set("Gas Negara");
        customerId.set(inquiry.getTranslate().getCustomer_number());

        view.setLogo(R.drawable.ic_pgas);
        priceLabel.set(getString(R.string.bill));

        ArrayList<InfoConfirmation> confirmations = new ArrayList<>();
        InfoConfirmation name = new InfoConfirmation();
        InfoConfirmation period = new InfoConfirmation();
        InfoConfirmation standAwal = new InfoConfirmation();
        InfoConfirmation standAkhir = new InfoConfirmation();

        name.setKey("Nama Pelanggan");
        name.setValue(inquiry.getTranslate().getCustomer_name());
        confirmations.add(name);
        period.setKey("Periode");
        period.setValue(inquiry.getTranslate().getPayment_period());
        confirmations.add(period);
        // Both stand rows are added unconditionally from their own getters, even when the values
        // are null.
        standAwal.setKey("Stand Awal");
        standAwal.setValue(inquiry.getTranslate().getStand_awal());
        confirmations.add(standAwal);
        standAkhir.setKey("Stand Akhir");
        standAkhir.setValue(inquiry.getTranslate().getStand_akhir());
        confirmations.add(standAkhir);

        view.setConfirmations(confirmations);

        bindAmounts(inquiry.getTranslate().getAmount(),
                inquiry.getTranslate().getAdm_fee(),
                inquiry.getTranslate().getPenalty());
        view.setProgressVisible(true);
    }

    public final void bindAmounts(String amount, String adminFee, String penaltyFee) {
        // The amount must be non-null and numeric once ".00" is stripped, while admin and penalty
        // fall back to 0. For example, "100000.00", "2500" and "0" give a total of 100000 + 2500 +
        // 0 = 102500.
        amount = amount.replace(".00", "");

        Double bill = Double.parseDouble(amount);
        Double admin = parseAmountOrZero(adminFee);
        Double penalty = parseAmount(penaltyFee);
        Double total = bill + admin + penalty;

        // Claim transactions show every label in points and never subtract a promo discount.
        if (type.equals("type_claim")) {
            if (paymentType.equals("plnpascabayar")) {
                Double point = Double.parseDouble(inquiry.getPoint_value());
                amountLabel.set(AppUtils.formatNumber(bill.toString(), "#,###,###") + " Poin");
                totalLabel.set(AppUtils.formatNumber(total.toString(), "#,###,###") + " Poin");
            } else {
                // Outside the "plnpascabayar" claim case, the amount label formats the stripped
                // string rather than the parsed Double.
                amountLabel.set(AppUtils.formatNumber(amount, "#,###,###") + " Poin");
                totalLabel.set(AppUtils.formatNumber(total.toString(), "#,###,###") + " Poin");
            }

            // The admin-fee card is shown only when a fee above zero is charged.
            if (admin > 0) {
                view.showCard();
                adminFeeLabel.set(AppUtils.formatNumber(admin.toString(), "#,###,###") + " Poin");
            } else {
                view.hideCard();
            }

            // The promo banner toggle follows the penalty, showing only when a penalty above zero
            // is charged.
            if (penalty > 0) {
                view.showPromoBanner();
                penaltyLabel.set(AppUtils.formatNumber(penalty.toString(), "#,###,###") + " Poin");
            } else {
                view.hidePromoBanner();
            }
        } else {
            if (promo != null) {
                // The discount comes off the total only, so the amount label still shows the
                // undiscounted bill. For example, a total of 102500 with a discount of "5000"
                // shows a total of 97500.
                double discount = Double.parseDouble(promo.getDiscount());
                total -= discount;
            }

            if (admin > 0) {
                view.showCard();
                adminFeeLabel.set("Rp " + AppUtils.formatNumber(admin.toString(), "#,###,###"));
            } else {
                view.hideCard();
            }

            if (penalty > 0) {
                view.showPromoBanner();
                penaltyLabel.set("Rp " + AppUtils.formatNumber(penalty.toString(), "#,###,###"));
            } else {
                view.hidePromoBanner();
            }

            amountLabel.set("Rp " + AppUtils.formatNumber(amount, "#,###,###"));
            totalLabel.set("Rp " + AppUtils.formatNumber(total.toString(), "#,###,###"));
        }
    }

    @Override
    public ConfirmationPresenterImpl getPresenterImpl() {
        return this;
    }
}
