/*
 * Presents one pending transaction. The fragment creates it, exposes it to the layout through
 * getPresenter, and calls attach once the view exists. attach stores the view and the method name,
 * then bindHistory fills the observable fields the layout reads (labels, amounts, promo and
 * penalty rows, logo) from a single history record and starts a one-second countdown to the expiry
 * time. release cancels that countdown and disposes subscriptions. The click handlers copy the
 * payment number or forward the call to the view.
 */
package ppob.payment.waiting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import app.databinding.AdapterItem;
import app.host.HostFragment;
import app.host.HostPresenter;
import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WaitingPaymentPresenterImpl extends HostPresenter implements WaitingPaymentPresenter, AdapterItem{

    /**
     * Set in attach; bindHistory and the click handlers call into it, so it must be non-null
     * before either runs.
     */
    public WaitingPaymentView view;
    public PpobTransactionHistory.Data.History history;

    public long startTimeMillis;
    public CountDownTimer countDownTimer;


    public ObservableField<String> createdAt = new ObservableField<>("");
    /**
     * Stores the record first because getProductName, formatCreatedAt and every later step read
     * this.history. The local productName below shadows the observable field, so reassigning it
     * changes only the logo key.
     */
    public final void bindHistory(PpobTransactionHistory.Data.History history){
        this.history = history;

        this.trxId.set(history.getTrx_id());
        this.productName.set(getProductName());
        this.createdAt.set(formatCreatedAt());
        this.msisdn.set(history.getMsisdn());


        // Logo key: brand name, except telkom (product name) and multifinance (sku name)
        String productName = history.getSku().getBrand_name();
        if("telkom".equals(history.getSku().getType())) productName = getProductName();
        if("multifinance".equals(history.getSku().getType())) productName = history.getSku().getName();

        // The logo is chosen by sku type, while updateLabels switches on the history's own type.
        this.view.setLogo(getBrandLogo(history.getSku().getType(), productName));
        view.showWaitingView();
        updateLabels();
        bindPaymentData();
    }


    public ObservableField<String> productName = new ObservableField<>("");
    /**
     * Keyed on the history type, not the sku type: "tvpost" gets a fixed label and every other
     * type gets the sku name.
     */
    public final String getProductName(){
        if("tvpost".equals(history.getType())) return "TV Kabel";
        return history.getSku().getName();
    }
    public ObservableField<String> paymentMethodName = new ObservableField<>("");
    public ObservableField<String> totalDisplay = new ObservableField<>("");
    public ObservableField<String> trxId = new ObservableField<>("");

    // TIMER
    public ObservableField<String> hours = new ObservableField<>("");
    public ObservableField<String> minutes = new ObservableField<>("");
    public ObservableField<String> seconds = new ObservableField<>("");
    public ObservableField<Spanned> instructions = new ObservableField<>();
    public ObservableField<String> totalPayment = new ObservableField<>("");

    public ObservableField<String> paymentCode = new ObservableField<>("");
    public ObservableField<String> msisdn = new ObservableField<>("");
    public ObservableField<String> priceDisplay = new ObservableField<>("");
    public ObservableField<String> feeDisplay = new ObservableField<>("");
    /**
     * Starts hidden, and in this class only hideTimer writes it, so the countdown fields keep
     * updating while the timer row stays GONE.
     */
    public ObservableField<Integer> timerVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> promoVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> promoCode = new ObservableField<>("");
    public ObservableField<String> discountDisplay = new ObservableField<>("");
    public ObservableField<String> paymentFeeDisplay = new ObservableField<>("");
    public ObservableField<Integer> paymentFeeVisibility = new ObservableField<>(View.GONE);
    /**
     * These label defaults hold top-up wording, and updateLabels swaps them for bill wording. They
     * call getString during field initialisation, which runs after super(context, view) but before
     * setContext.
     */
    public ObservableField<String> totalLabel = new ObservableField<>(getString(R.string.total_payment));
    public ObservableField<String> priceLabel = new ObservableField<>(getString(R.string.price));
    public ObservableField<String> detailLabel = new ObservableField<>(getString(R.string.detail_payment));
    public ObservableField<String> totalIncludeLabel = new ObservableField<>(getString(R.string.total_include_handling_bill));
    public ObservableField<String> noticeLabel = new ObservableField<>(getString(R.string.important_notice_alfa_topup));
    public ObservableField<Integer> penaltyVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> penaltyDisplay = new ObservableField<>("");


    public WaitingPaymentPresenterImpl(Context context, HostFragment view) {
        super(context,view);
        new ObservableField<>("");
        new Gson();
        setContext(context);
    }

    @Override
    public void attach(AlfamartPaymentFragment fragment, final String paymentMethod, PpobTransactionHistory.Data.History history) {

        resetDisposables();

        resetState();

        // The view is assigned before bindHistory because binding calls view.setLogo and
        // view.showWaitingView.
        this.view = fragment;
        this.paymentMethodName.set(paymentMethod);
        bindHistory(history);

    }

    public final void resetState(){
    }

    @Override
    public void release(){

        disposeSubscriptions();
        // Cancelling here stops onTick from writing to the fields after the view is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public WaitingPaymentPresenterImpl getPresenter() {
        return this;
    }


    /**
     * The View argument is ignored; the call goes straight to the fragment.
     */
    @Override
    public void onHideShowInfoPayment(View view) {
        this.view.toggleInfo();
    }

    @Override
    public void onCopy(View v) {
        // Copies the same payment number that paymentCode shows, using the app name as the clip
        // label. Success is reported through getView, not through this.view.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), getPaymentNumber());
        clipboard.setPrimaryClip(clip);

        getView().showStatusCode(getString(R.string.success_copy_payment_code), 0);
    }

    @Override
    public void onCallCS(View view) {
        this.view.onCallCS();
    }

    /**
     * Fixed brands map to fixed drawables. The telkom, multifinance, gamevoucher,
     * pulsa/data/mobilepost and tvpost types resolve the name through AppUtils and fall back to
     * the default logo when the name is null. Unknown types also get the default, and a null
     * productType throws NullPointerException from the String switch.
     */
    public final int getBrandLogo(String productType, String serviceCarrierName) {

        switch (productType) {
            case "bpjskesehatan": {
                return R.drawable.ic_logo_bpjs;
            }
            case "bpjskes": {
                return R.drawable.ic_logo_bpjs;
            }
            case "pdam": {
                return R.drawable.ic_logo_pdam;
            }
            case "plnpost":
            case "plnpre": {
                return R.drawable.ic_logo_pln;
            }
            case "pgn": {
                return R.drawable.ic_pgas;
            }
            case "telkom": {
                if (serviceCarrierName == null) return R.drawable.ic_logo_dallarel;
                return AppUtils.getFixedLineLogo(serviceCarrierName);
            }
            case "multifinance": {
                if (serviceCarrierName == null) return R.drawable.ic_logo_dallarel;
                return AppUtils.getFinanceLogo(serviceCarrierName);
            }
            case "gamevoucher": {
                if (serviceCarrierName == null) return R.drawable.ic_logo_dallarel;
                return AppUtils.getGameVoucherLogo(serviceCarrierName);
            }
            case "pulsa":
            case "data":
            case "mobilepost": {

                if (serviceCarrierName == null) return R.drawable.ic_logo_dallarel;

                return AppUtils.getCarrierLogo(serviceCarrierName);

            }
            case "tvpost": {
                if (serviceCarrierName == null) return R.drawable.ic_logo_dallarel;
                return AppUtils.getTvProviderLogo(serviceCarrierName);
            }
            default: {
                return R.drawable.ic_logo_dallarel;
            }
        }
    }

    public final void updateLabels() {
        // The type is lowercased first, so "PLNPOST" matches "plnpost". The bill cases fall
        // through into default, which only breaks, and any other type keeps the top-up defaults.
        switch (history.getType().toLowerCase()) {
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
                totalLabel.set(getString(R.string.total_bill));
                priceLabel.set(getString(R.string.bill));
                detailLabel.set(getString(R.string.detail_bill));
                totalIncludeLabel.set(getString(R.string.total_bill_include_handling));
                noticeLabel.set(getString(R.string.important_notice_alfa_topup));
            default:
                break;
        }
    }

    /**
     * Converts the stored yyyy-MM-dd HH:mm:ss text to day, full month name, year, time and zone;
     * text that does not parse is shown unchanged.
     */
    public final String formatCreatedAt() {
        try{
            return AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH:mm z");
        } catch (ParseException e){
            return history.getCreated_at();
        }
    }

    public final void startCountdown() {
        // The timer's duration is the absolute expiry epoch time. After t ms the remaining value
        // is expiry − t, so subtracting startTimeMillis, the epoch time at the start, gives expiry
        // − now, which is the real time left.
        long millisUntilFinished = getExpiryDate().getTime();
        countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long millis) {
                startTimeMillis -= 1;

                Long convertMillisToSecond = (millis - startTimeMillis) / 1000;
                // Whole days are dropped before splitting: 7384 seconds left gives hours 2,
                // minutes 3 (184 / 60) and seconds 4.
                Long days = convertMillisToSecond % 86400;
                Long hour = days / 3600;
                Long minute = days % 3600 / 60;
                Long second = days % 3600 % 60;
                String hoursStr = String.format("%d", hour);
                hours.set(hoursStr);
                String minutesStr = String.format("%d", minute);
                minutes.set(minutesStr);
                String secondsStr = String.format("%d", second);
                // Seconds are written only while time remains. At zero or below, all three fields
                // read "0" and the timer stops; onFinish is empty, so calling it does nothing
                // more.
                if (convertMillisToSecond > 0) {
                    seconds.set(secondsStr);
                } else {
                    hours.set("0");
                    minutes.set("0");
                    seconds.set("0");
                    cancel();
                    countDownTimer.onFinish();
                }
            }

            @Override
            public void onFinish() {
            }
        };

        countDownTimer.start();
    }

    public final String calculateTotalWithPenalty() {
        // Stripping ".00" lets "50000.00" parse as 50000. With a penalty of "2500.00" the result
        // is 50000 − 2500, returned as "47500.0". A missing infoData or penalty counts as zero.
        Double price = Double.parseDouble(history.getPrice().replace(".00", ""));

        String penaltyStr = "0";
        if (history.getInfoData() != null && history.getInfoData().getPenalty() != null) {
            penaltyStr = history.getInfoData().getPenalty();
        }
        double penaltyValue = parseAmount(penaltyStr);

        return price - penaltyValue + "";
    }

    public String getPaymentNumber(){
        return history.getPayment_number();
    }

    public final void bindPaymentData() {
        paymentCode.set(getPaymentNumber());
        totalPayment.set(AppUtils.formatThousands(history.getTotal()));
        totalDisplay.set("Rp" + AppUtils.formatThousands(history.getTotal()));
        // The price row shows the price minus any penalty, while totalPayment and totalDisplay
        // show history.getTotal unchanged.
        priceDisplay.set("Rp" + AppUtils.formatThousands(calculateTotalWithPenalty()));

        // "2500" plus "1000" gives 3500.0, which is passed on as "3500.0". A null or non-numeric
        // fee throws.
        Double fee = Double.valueOf(history.getAdm_fee()) + Double.valueOf(history.getPayment_fee());
        feeDisplay.set("Rp" + AppUtils.formatThousands(fee.toString()));
        // Must be set before startCountdown, whose onTick subtracts it from the remaining time.
        startTimeMillis = System.currentTimeMillis();

        instructions.set(Html.fromHtml(getString(R.string.instruction_topup_alfamart)));

        hideTimer();
        updatePromoInfo();
        updatePenaltyInfo();

        // Cancels any timer left by an earlier bind so that two timers never write the same
        // fields.
        if (countDownTimer != null) countDownTimer.cancel();

        startCountdown();

        double paymentFee = Double.valueOf(history.getPayment_fee());
        // The payment fee row appears only when the fee is above zero, formatted from
        // Double.toString, for example "1000.0".
        if (paymentFee > 0) {

            paymentFeeDisplay.set("Rp" + AppUtils.formatThousands(Double.toString(paymentFee)));

            paymentFeeVisibility.set(View.VISIBLE);
        } else paymentFeeVisibility.set(View.GONE);
    }

    public final Date getExpiryDate() {

        // No time zone is set, so the creation time is read in the device's default zone. If it
        // does not parse, date stays null and cal.setTime throws NullPointerException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppUtils.getIndonesianLocale());
        Date date = null;
        try {
            date = format.parse(history.getCreated_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Payment expires two hours after creation
        cal.add(Calendar.HOUR, 2);
        date = cal.getTime();
        return date;
    }

    public final void hideTimer() {
        timerVisibility.set(View.GONE);
    }

    public final void updatePenaltyInfo() {

        // The row shows only when the penalty exists and parses above zero; an empty penalty
        // string gives 0 through parseAmount and stays hidden.
        if(history.getInfoData() == null) penaltyVisibility.set(View.GONE);
        else {
            if(history.getInfoData().getPenalty() == null) penaltyVisibility.set(View.GONE);
            else {
                Double penalty = parseAmount(history.getInfoData().getPenalty());

                if (penalty > 0) {
                    penaltyVisibility.set(View.VISIBLE);
                    penaltyDisplay.set("Rp" + AppUtils.formatNumber(penalty.toString(), "#,###,###"));
                } else penaltyVisibility.set(View.GONE);
            }

        }
    }

    public final void updatePromoInfo(){
        // A null or empty code hides the row; otherwise the code and the discount, prefixed with
        // "-Rp", are shown.
        if(history.getPromo_code() == null) promoVisibility.set(View.GONE);
        else{
            if(history.getPromo_code().isEmpty()) promoVisibility.set(View.GONE);
            else {
                promoVisibility.set(View.VISIBLE);
                promoCode.set(history.getPromo_code());
                discountDisplay.set("-Rp" + AppUtils.formatThousands(history.getDiscount()));
            }

        }
    }

    /**
     * Null or empty input gives 0. Otherwise every ".00" is removed before parsing, so "2500.00"
     * gives 2500.0, and other non-numeric text throws NumberFormatException.
     */
    public final double parseAmount(String value) {
        if (value != null && !value.isEmpty())
            return Double.parseDouble(value.replace(".00", ""));
        return 0d;
    }
}
