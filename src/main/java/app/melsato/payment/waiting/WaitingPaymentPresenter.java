/*
 * Backs the virtual-account waiting-payment screen. init stores the fragment as view callback and
 * binds a History into ObservableFields that the layout reads as its row model. bindTransaction
 * fills the product, logo, promo, penalty, amounts and labels. When a payment number is known, it
 * starts a countdown to two hours after creation. Otherwise it requests one transaction lookup,
 * and on a 200 reply it fetches the detail and binds that data again. The requests share the
 * disposables container and the timer lives in countDownTimer; destroy disposes the first and
 * cancels the second.
 */
package app.melsato.payment.waiting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;

import app.databinding.AdapterItem;
import app.host.HostFragment;
import app.host.HostPresenter;
import app.util.AppUtils;

import com.google.gson.Gson;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionDetail;
import com.dallarel.android.model.PpobTransactionHistory.Data.History;
import com.dallarel.android.model.response.PpobTransaction;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class WaitingPaymentPresenter extends HostPresenter implements WaitingPaymentContract, AdapterItem {
    public ObservableField<String> formattedDate = new ObservableField<>("");
    public ObservableField<String> productName = new ObservableField<>("");
    public ObservableField<String> paymentMethod = new ObservableField<>("");
    public ObservableField<String> totalAmount = new ObservableField<>("");
    public ObservableField<String> transactionId = new ObservableField<>("");
    public ObservableField<String> countdownHours = new ObservableField<>("");
    public ObservableField<String> countdownMinutes = new ObservableField<>("");
    public ObservableField<String> countdownSeconds = new ObservableField<>("");
    public ObservableField<Spanned> instructions = new ObservableField<>();
    public ObservableField<String> totalText = new ObservableField<>("");
    public ObservableField<String> paymentNumber = new ObservableField<>("");
    public ObservableField<String> phoneNumber = new ObservableField<>("");
    public ObservableField<android.graphics.drawable.Drawable> bankLogo = new ObservableField<>();
    public ObservableField<String> grandTotal = new ObservableField<>("");
    public ObservableField<String> adminFeeText = new ObservableField<>("");
    public ObservableField<String> paymentFeeText = new ObservableField<>("");
    /**
     * Visibility fields hold View.GONE or View.VISIBLE values for the layout, and every one of
     * them starts hidden.
     */
    public ObservableField<Integer> infoVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> promoVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> paymentFeeVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> promoCode = new ObservableField<>("");
    public ObservableField<String> discountText = new ObservableField<>("");
    /**
     * These label defaults use the top-up wording, and updateTitles replaces them with bill
     * wording for postpaid types.
     */
    public ObservableField<String> totalPaymentLabel = new ObservableField<>(getString(R.string.total_payment));

    public ObservableField<String> priceLabel = new ObservableField<>(getString(R.string.price));
    public ObservableField<String> detailLabel = new ObservableField<>(getString(R.string.detail_payment));
    public ObservableField<String> totalIncludeLabel = new ObservableField<>(getString(R.string.total_include_handling_bill));
    public ObservableField<String> noticeLabel = new ObservableField<>(getString(R.string.important_notice_va_topup));

    public ObservableField<Integer> penaltyVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> penaltyText = new ObservableField<>("");

    /**
     * updateAmounts writes countDownTimer and startTime, every tick reads startTime, and destroy
     * cancels and clears the timer.
     */
    public CountDownTimer countDownTimer;
    public long startTime;
    public Gson gson = new Gson();
    public WaitingPaymentView listener;
    public History transaction;
    /**
     * Cleared by init and set just before the lookup request in updateAmounts.
     */
    private boolean detailRequested;

    public WaitingPaymentPresenter(Context context, HostFragment fragmentHost) {
        super(context, fragmentHost);
        new ObservableField<>("");
        setContext(context);
    }

    public final void clearState() {

    }

    @Override
    public void destroy() {
        // Disposing first drops any pending lookup or detail reply, so no callback rebinds the
        // screen after destroy.
        disposeSubscriptions();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void init(VirtualAccountPaymentFragment fragment, String method, History selectedHistory) {
        // Resetting the disposables and detailRequested lets the presenter be initialised again.
        // listener must be set before bindTransaction, which calls setLogo and showProgress on it.
        resetDisposables();
        clearState();
        detailRequested = false;
        this.listener = fragment;
        paymentMethod.set(method);
        bindTransaction(selectedHistory);
    }

    @Override
    public void onCallCS(View view) {
        listener.onCallCS();
    }

    @Override
    public void onCopy(View view) {
        // Nothing is copied when there is no number, for example a Mandiri transaction whose
        // payment_number is null or empty.
        if (getPaymentNumber() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app name, and the text comes from getPaymentNumber, so a Mandiri
        // number is copied without its part before the first underscore.
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), getPaymentNumber());
        clipboard.setPrimaryClip(clip);
        getView().showStatusCode(getString(R.string.success_copy_payment_code), 0);
    }

    @Override
    public void onHideShowInfoPayment(View view) {
        listener.toggleInfo();
    }

    @Override
    public WaitingPaymentPresenter getPresenter() {
        return this;
    }

    public final void bindTransaction(History trans) {
        transaction = trans;
        transactionId.set(trans.getTrx_id());
        productName.set(getProductName());
        formattedDate.set(formatDate());
        phoneNumber.set(trans.getMsisdn());
        // The logo brand is the SKU's brand_name by default, the product name for telkom and the
        // SKU name for multifinance, matching the brand-based branches of getBankLogoRes.
        String brand = trans.getSku().getBrand_name();
        if ("telkom".equals(trans.getSku().getType())) {
            brand = getProductName();
        } else if ("multifinance".equals(trans.getSku().getType())) {
            brand = trans.getSku().getName();
        }
        listener.setLogo(getBankLogoRes(trans.getSku().getType(), brand));
        // getBankLogo returns -1 when no bank is set, and bankLogo keeps its previous value
        // whenever getDrawable yields null.
        if (getDrawable(getBankLogo()) != null) {
            bankLogo.set(getDrawable(getBankLogo()));
        }
        listener.showProgress();
        hideInfo();
        updatePromo();
        updatePenalty();
        // This may start the countdown or, once per init, a lookup whose success calls
        // bindTransaction again with fresh data.
        updateAmounts();
        updateTitles();
    }

    public final void updatePenalty() {
        // The penalty row shows only for non-null infoData, a non-null penalty and a parsed value
        // above zero. For example, "15000.00" parses to 15000 and is shown as "Rp" plus its
        // #,###,### formatting, while "0.00" hides the row.
        if (transaction.getInfoData() == null) {
            penaltyVisibility.set(View.GONE);
            return;
        }
        if (transaction.getInfoData().getPenalty() == null) {
            penaltyVisibility.set(View.GONE);
            return;
        }
        if (parsePrice(transaction.getInfoData().getPenalty()) > 0) {
            penaltyVisibility.set(View.VISIBLE);
            penaltyText.set("Rp" + AppUtils.formatNumber(transaction.getInfoData().getPenalty(), "#,###,###"));
        } else {
            penaltyVisibility.set(View.GONE);
        }
    }

    public final void updateTitles() {
        // Types are compared in lower case, so "PDAM" matches, and a null type throws
        // NullPointerException. Postpaid bill types switch all five labels to bill wording, and
        // other types keep the field defaults.
        switch (transaction.getType().toLowerCase()) {
            case "pdam":
            case "plnpost":
            case "multifinance":
            case "mobilepost":
            case "telkom":
            case "bpjskes":
            case "bpjskesehatan":
            case "pgn":
            case "tv":
            case "tvpost":
                totalPaymentLabel.set(getString(R.string.total_bill));
                priceLabel.set(getString(R.string.bill));
                detailLabel.set(getString(R.string.detail_bill));
                totalIncludeLabel.set(getString(R.string.total_bill_include_handling));
                noticeLabel.set(getString(R.string.bill_important_notice_va_topup));
                break;
            default:
                break;
        }
    }

    public final void updatePromo() {
        // A null or empty promo code hides the promo row; otherwise the code and the discount
        // prefixed with "-Rp" are shown.
        if (transaction.getPromo_code() == null) {
            promoVisibility.set(View.GONE);
            return;
        }
        if (transaction.getPromo_code().isEmpty()) {
            promoVisibility.set(View.GONE);
            return;
        }
        promoVisibility.set(View.VISIBLE);
        promoCode.set(transaction.getPromo_code());
        discountText.set("-Rp" + AppUtils.formatThousands(transaction.getDiscount()));
    }

    public final void hideInfo() {
        infoVisibility.set(View.GONE);
    }

    public final void updateAmounts() {
        // totalText holds the formatted total alone and totalAmount holds it with "Rp", while
        // grandTotal is the price minus the penalty from calculateTotal.
        totalText.set(AppUtils.formatThousands(transaction.getTotal()));
        totalAmount.set("Rp" + AppUtils.formatThousands(transaction.getTotal()));
        grandTotal.set("Rp" + AppUtils.formatThousands(calculateTotal()));
        // The admin fee passes through Double.toString before formatting, so a fee of 2500 is
        // formatted from "2500.0", and a non-numeric value throws NumberFormatException.
        Double adminFee = Double.valueOf(transaction.getAdm_fee());
        adminFeeText.set("Rp" + AppUtils.formatThousands(Double.toString(adminFee)));
        // startTime is the reference that each tick subtracts from millisUntilFinished, so it must
        // be set before startCountdown runs.
        startTime = System.currentTimeMillis();
        if (getInstructions() != null) {
            instructions.set(Html.fromHtml(getInstructions()));
        }
        if (getPaymentNumber() != null) {
            paymentNumber.set(getPaymentNumber());
            // Cancelling first stops a rebind from leaving two timers writing the countdown
            // fields.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            startCountdown();
        } else if (!detailRequested) {
            // No payment number yet: look the transaction up once, then reload its details.
            detailRequested = true;
            fetchTransaction(MyApplication.requireInstance().getComponent().receiveMidtransNotification("transaction_" + transaction.getTrx_id()));
        }
        Double paymentFee = Double.valueOf(transaction.getPayment_fee());
        if (paymentFee > 0.0) {
            paymentFeeText.set("Rp" + AppUtils.formatThousands(Double.toString(paymentFee)));
            paymentFeeVisibility.set(View.VISIBLE);
        } else {
            paymentFeeVisibility.set(View.GONE);
        }

    }

    public final double parsePrice(String amount) {
        // Null or empty input gives 0. Otherwise ".00" is removed and the rest is parsed, so
        // "15000.00" gives 15000.0, and non-numeric text throws NumberFormatException.
        if (amount == null || amount.isEmpty()) {
            return 0;
        }
        return Double.parseDouble(amount.replace(".00", ""));
    }

    public final int getBankLogoRes(String sku, String brand) {
        int icon_id;
        // sku is the SKU type and must be non-null. Types whose logo depends on the brand fall
        // back to the default logo when brand is null, and unlisted types also get the default
        // logo.
        if (sku.equals("bpjskesehatan") || sku.equals("bpjskes")) {
            icon_id = R.drawable.ic_logo_bpjs;
        } else if (sku.equals("pdam")) {
            icon_id = R.drawable.ic_logo_pdam;
        } else if (sku.equals("plnpost") || sku.equals("plnpre")) {
            icon_id = R.drawable.ic_logo_pln;
        } else if (sku.equals("pgn")) {
            icon_id = R.drawable.ic_pgas;
        } else if (sku.equals("telkom")) {
            if (brand == null) {
                icon_id = R.drawable.ic_logo_dallarel;
            } else {
                icon_id = AppUtils.getFixedLineLogo(brand);
            }
        } else if (sku.equals("multifinance")) {
            if (brand == null) {
                icon_id = R.drawable.ic_logo_dallarel;
            } else {
                icon_id = AppUtils.getFinanceLogo(brand);
            }
        } else if (sku.equals("gamevoucher")) {
            if (brand == null) {
                icon_id = R.drawable.ic_logo_dallarel;
            } else {
                icon_id = AppUtils.getGameVoucherLogo(brand);
            }
        } else if (sku.equals("pulsa") || sku.equals("data") || sku.equals("mobilepost")) {
            if (brand == null) {
                icon_id = R.drawable.ic_logo_dallarel;
            } else {
                icon_id = AppUtils.getCarrierLogo(brand);
            }
        } else if (sku.equals("tvpost")) {
            if (brand == null) {
                icon_id = R.drawable.ic_logo_dallarel;
            } else {
                icon_id = AppUtils.getTvProviderLogo(brand);
            }
        } else {
            icon_id = R.drawable.ic_logo_dallarel;
        }
        return icon_id;
    }

    public final String calculateTotal() {
        // A missing infoData or penalty counts as "0". For example, price "50000.00" and penalty
        // "2000.00" give 50000 - 2000, returned as "48000.0".
        double amount = Double.parseDouble(transaction.getPrice().replace(".00", ""));
        String penalty = (transaction.getInfoData() != null && transaction.getInfoData().getPenalty() != null) ? transaction.getInfoData().getPenalty() : "0";
        return "" + (amount - parsePrice(penalty));
    }

    public final void startCountdown() {
        // The expiry is passed as the timer's duration in epoch milliseconds, so
        // millisUntilFinished starts near that epoch value, and subtracting startTime turns it
        // into the time remaining. Example: created 10:00:00 and bound 10:30:00 gives an expiry of
        // 12:00:00, so the first tick yields 5400 s, shown as 1 h 30 min 0 s.
        long countdownTo = getExpiry().getTime();
        countDownTimer = new CountDownTimer(countdownTo, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick lowers millisUntilFinished by about 1000 and startTime by 1, so the
                // shown value falls by about one second per tick.
                startTime -= 1;
                Long serverUptimeSeconds =
                        (millisUntilFinished - startTime) / 1000;
                // The % 86400 keeps the value within one day. For a creation time in the past at
                // most two hours remain, so hours read 0 to 2.
                String hours = String.format("%d", serverUptimeSeconds % 86400 / 3600);
                countdownHours.set(hours);
                String mins = String.format("%d", serverUptimeSeconds % 86400 % 3600 / 60);
                countdownMinutes.set(mins);
                String secs = String.format("%d", serverUptimeSeconds % 86400 % 3600 % 60);
                // Seconds are written only while time remains. At zero or below all three fields
                // show 0 and the timer cancels itself.
                if (serverUptimeSeconds > 0) {
                    countdownSeconds.set(secs);
                } else {
                    countdownHours.set("0");
                    countdownMinutes.set("0");
                    countdownSeconds.set("0");
                    cancel();
                    countDownTimer.onFinish();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public final int getBankLogo() {
        // -1 tells bindTransaction that no bank is set. Other names are matched by lower-case
        // substring in the order bca, bni, bri, mandiri, permata, and bca is used for an empty or
        // unmatched name.
        if (transaction.getPayment_bank() == null) {
            return -1;
        }
        String name = transaction.getPayment_bank();
        if (name == null || name.isEmpty()) {
            return R.drawable.bca;
        }
        if (name.toLowerCase().contains("bca")) {
            return R.drawable.bca;
        }
        if (name.toLowerCase().contains("bni")) {
            return R.drawable.bni;
        }
        if (name.toLowerCase().contains("bri")) {
            return R.drawable.bri;
        }
        if (name.toLowerCase().contains("mandiri")) {
            return R.drawable.mandiri;
        }
        if (name.toLowerCase().contains("permata")) {
            return R.drawable.ic_bank_permata;
        }
        return R.drawable.bca;
    }


    public String getPaymentNumber() {
        // With no bank the stored number is used as is. For exactly "mandiri" the text between the
        // first and second underscore is used, so "A_B_C" gives "B", and a null or empty number
        // gives null.
        if (transaction.getPayment_bank() == null) {
            return transaction.getPayment_number();
        }
        if ("mandiri".equals(transaction.getPayment_bank())) {
            return (transaction.getPayment_number() != null && !transaction.getPayment_number().isEmpty()) ? transaction.getPayment_number().split("_")[1] : null;
        } else {
            return transaction.getPayment_number();
        }
    }

    public final String formatDate() {
        try {
            // created_at is reformatted from yyyy-MM-dd HH:mm:ss to day, full month name, year,
            // time and zone, and on ParseException the raw string is shown.
            return AppUtils.reformatDate(transaction.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH:mm z");
        } catch (ParseException ex) {
            return transaction.getCreated_at();
        }
    }

    // Payment deadline: two hours after the transaction was created.
    public final Date getExpiry() {
        // The creation time is parsed with the Indonesian locale in the device's default time
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppUtils.getIndonesianLocale());
        Date startDate = null;
        try {
            startDate = dateFormat.parse(transaction.getCreated_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.HOUR, 2);
        return calendar.getTime();
    }

    public final String getInstructions() {
        // Banks are matched exactly and case-sensitively here, unlike getBankLogo. A null bank
        // gives null, and updateAmounts then leaves instructions unset. Banks other than mandiri,
        // bni, bca and permata get the ATM Bersama, Prima and Alto texts. Sections are joined with
        // "<br/><br/>" for Html.fromHtml.
        if (transaction.getPayment_bank() == null) {
            return null;
        }
        if (transaction.getPayment_bank().equals("mandiri")) {
            return getString(R.string.instruction_topup_va_mandiri_atm) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_mandiri_ib);
        } else if (transaction.getPayment_bank().equals("bni")) {
            return getString(R.string.instruction_topup_va_bni_atm) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_bni_mobile) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_bni_internet_banking);
        } else if (transaction.getPayment_bank().equals("bca")) {
            return getString(R.string.instruction_topup_va_bca_atm) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_bca_klik) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_bca_mobile);
        } else {
            if (transaction.getPayment_bank().equals("permata")) {
                return getString(R.string.instruction_topup_va_permata) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_alto);
            }
            return getString(R.string.instruction_topup_va_atm_bersama) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_prima) + "<br/><br/>" + context.getString(R.string.instruction_topup_va_alto);
        }
    }

    public final String getProductName() {
        // tvpost products show the fixed name "TV Kabel" instead of the SKU name, and
        // bindTransaction also uses this value as the telkom logo brand.
        if ("tvpost".equals(transaction.getType())) {
            return "TV Kabel";
        }
        return transaction.getSku().getName();
    }

    public final void fetchTransaction(Observable<PpobTransaction> request) {
        // The view gets the loading text before subscribing. Every ending path calls
        // hideProgressDialog, except a 200 reply, which leaves that to fetchDetail.
        getView().setFlag(getString(R.string.loading), false);
        // Work runs on the app's subscribe scheduler and replies arrive on the main thread, where
        // the fields are set. The subscription joins disposables, so destroy cancels it.
        disposables.add(request.subscribeOn(MyApplication.requireInstance().subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PpobTransaction>() {
            @Override
            public void onError(Throwable t) {
                Timber.d("Error" + t.toString());
                getView().hideProgressDialog();
            }

            @Override
            public void onComplete() {
                Timber.d("Complete");
            }

            @Override
            public void onNext(PpobTransaction response) {
                if (response == null) {
                    getView().hideProgressDialog();
                    return;
                }
                Timber.d(gson.toJson(response));
                // The code is compared as text, so "200" matches whether getCode returns a number
                // or a string. Success chains to the detail request with the stored "Token"
                // preference and the transaction's id.
                if (String.valueOf(response.getCode()).equals("200")) {
                    fetchDetail(MyApplication.requireInstance().getComponent().getPpobTransactionDetail(PrefsHelper.getString(WaitingPaymentPresenter.this.context, "Token"), transaction.getId()));
                } else {
                    getView().hideProgressDialog();

                }
            }
        }));
    }

    public final void fetchDetail(Observable<PpobTransactionDetail> request) {
        getView().setFlag(getString(R.string.loading), false);
        disposables.add(request.subscribeOn(MyApplication.requireInstance().subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<PpobTransactionDetail>() {
            @Override
            public void onError(Throwable t) {
                Timber.d("Error" + t.toString());
                getView().hideProgressDialog();
            }

            @Override
            public void onComplete() {
                Timber.d("Complete");
            }

            @Override
            public void onNext(PpobTransactionDetail response) {
                // Hidden first so every response path closes the dialog. A 200 response rebinds
                // the whole screen, which may start the countdown.
                getView().hideProgressDialog();
                if (response == null) {
                    return;
                }
                Timber.d(gson.toJson(response));
                if (response.getCode() == 200) {
                    // The reply's data replaces transaction. detailRequested stays true, so if
                    // this data still has no payment number, no further lookup is made.
                    bindTransaction(response.getData());
                }
            }
        }));
    }

}
