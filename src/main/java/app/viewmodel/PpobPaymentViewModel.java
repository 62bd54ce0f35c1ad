/*
 * Backs the PPOB payment confirmation screen through data binding: it holds the product, an
 * optional inquiry result, the transaction type and the promo state, and derives price, fee,
 * voucher, total and visibility values from them. Claims ("type_claim") are priced in points,
 * everything else in rupiah. Paying runs requestPayment, which fetches app references into
 * ReportConfig.referenceData and then calls goToPin; createPinIntent reads that stored data, so
 * the fetch has to finish before the target screen is chosen. applyPromo sends getAmountValue to
 * the promo-check API, stores the discount and code, and notifyChange refreshes the bound getters.
 * Failures are reported through TransactionCallback.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;

import app.ClaimCallback;
import app.data.ApiService;
import app.util.AppUtils;
import app.util.MonthGrouper;
import app.util.ReportConfig;

import common.android.util.ActivityUtil;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PromoCode;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;
import com.dallarel.core.data.entity.References;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class PpobPaymentViewModel extends BaseObservable implements ClaimCallback {

    public String phoneNumber;
    public PpobList.Data.Datappob product;
    public Inquiry.Data inquiry;
    public Context context;
    public TransactionCallback callback;
    public String customerNumber;
    /**
     * Defaults to "pulsa", which getTargetNumber maps to phoneNumber; the other branches depend on
     * callers assigning this public field before binding.
     */
    public String paymentType = "pulsa";
    public String operator;
    public String transactionType;
    public Login.User user;
    public MyApplication application;
    public ApiService apiService;
    // Discount amount returned for the applied promo code
    public String promoCode;
    public String voucherCode;
    /**
     * requestPayment and applyPromo share this dialog, so hideProgress and the promo callbacks
     * both dismiss the same instance.
     */
    public ProgressDialog progressDialog;

    public PpobPaymentViewModel(Context context, TransactionCallback callback, String transactionType, Login.User user, PpobList.Data.Datappob product, String operator, String phoneNumber, Inquiry.Data inquiry) {
        this.context = context;
        this.callback = callback;
        this.transactionType = transactionType;
        this.user = user;
        this.product = product;
        this.operator = operator;
        this.phoneNumber = phoneNumber;
        this.inquiry = inquiry;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Resolved once here for requestPayment; applyPromo looks up its own local copy from the
        // application.
        application = MyApplication.from(context);
        apiService = application.getComponent();
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the progress dialog, fetches app references with the stored "Token" preference, and
     * moves on to the PIN or payment screen once a result or error arrives.
     */
    public final void requestPayment() {
        progressDialog.show();
        apiService.getAppReferences(ActivityUtil.getStringPreference(context, "Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<References>() {
                    // Left empty because onNext and onError already hide the progress dialog and
                    // navigate.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch still proceeds to payment: the dialog is hidden and
                        // goToPin chooses using whatever referenceData already holds.
                        Timber.d(e.toString());
                        hideProgress();
                        goToPin();
                    }

                    @Override
                    public void onNext(References references) {
                        hideProgress();
                        // Every branch ends in goToPin, but only a code-200 response with non-null
                        // data replaces ReportConfig.referenceData; otherwise the earlier value,
                        // possibly null, stays in place.
                        if (references == null) {
                            goToPin();
                        } else if (references.getCode() != 200) {
                            goToPin();
                        } else {
                            if (references.getData() == null) {
                                goToPin();
                            } else {
                                ReportConfig.referenceData = references.getData();
                                goToPin();
                            }
                        }
                    }
                });
    }

    /**
     * Packs the whole payment state into extras for the chosen screen; voucherCode and promoCode
     * are null when no promo was applied, and customerNumber stays null unless setCustomerNumber
     * was called.
     */
    public final void goToPin() {
        Intent pin = createPinIntent();
        pin.putExtra("typePinFunction", "ppob");
        pin.putExtra("noHP", phoneNumber);
        pin.putExtra("codePromo", voucherCode);
        pin.putExtra("promo", promoCode);
        pin.putExtra("typePayment", paymentType);
        pin.putExtra("data", product);
        pin.putExtra("typeTransaction", transactionType);
        pin.putExtra("user", user);
        pin.putExtra("noPelanggan", customerNumber);
        pin.putExtra("inquiry", inquiry);
        pin.putExtra("operator", operator);
        context.startActivity(pin);
    }

    /**
     * Needs inquiry.getTranslate() to be non-null. For claims the fee becomes points, rounded up:
     * fee 2500 with point value 1000 gives ceil(2.5) = 3, shown as "3 Poin". Otherwise ".00" is
     * stripped, so "2500.00" is formatted from "2500" and prefixed with "Rp ".
     */
    public String getAdmFeeText() {
        if (inquiry != null &&
                inquiry.getTranslate().getAdm_fee() != null &&
                !inquiry.getTranslate().getAdm_fee().isEmpty() &&
                inquiry.getPoint_adm_fee() != null) {

            if (transactionType.equals("type_claim")) {
                return AppUtils.formatNumber((int) Math.ceil(Double.valueOf(inquiry.getTranslate().getAdm_fee()) / Double.valueOf(inquiry.getPoint_value())) + "", "#,###,###") + " Poin";
            } else {
                return "Rp " + AppUtils.formatNumber(inquiry.getTranslate().getAdm_fee().replace(".00", ""), "#,###,###");
            }
        }
        return "";
    }

    public int getAdmFeeVisibility() {
        // The fee row hides whenever getAdmFeeText returns empty, which happens with no inquiry or
        // a missing fee.
        return getAdmFeeText().equals("") ? View.GONE : View.VISIBLE;
    }

    /**
     * For non-claims this mirrors getVoucherInputVisibility: with a promo, only the delete button
     * shows; without one, only the input shows. Claims show neither.
     */
    public int getDeleteVoucherVisibility() {
        if (transactionType.equals("type_claim")) {
            return View.GONE;
        } else {
            if (promoCode == null) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }
    }

    public String getDescription() {
        // A description is shown only for direct product purchases, that is, with no inquiry, and
        // only when the product has one.
        if (inquiry == null && !TextUtils.isEmpty(product.getDescription())) {
            return product.getDescription();
        } else {
            return "";
        }
    }

    public int getDescriptionVisibility() {
        if (inquiry == null && !TextUtils.isEmpty(product.getDescription())) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public void onDeleteVoucher(View view) {
        // Clearing both fields and calling notifyChange reruns every bound getter, so totals drop
        // the discount and the input button comes back.
        promoCode = null;
        voucherCode = null;
        notifyChange();
    }

    public void onInputVoucher(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("Masukkan Kode Promo");

        LinearLayout linearLayout = new LinearLayout(context);
        final EditText amount = new EditText(context);
        amount.setHint("Kode promo");
        amount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        amount.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are given in dp and converted through dpToPx.
        layoutParams.setMargins(dpToPx(20), dpToPx(16), dpToPx(20), dpToPx(16));
        amount.setLayoutParams(layoutParams);
        linearLayout.addView(amount);
        alert.setView(linearLayout);
        alert.setPositiveButton("OK", null);
        alert.setPositiveButton("Terapkan", (dialog, whichButton) -> {
            // The dialog closes right after applyPromo starts, so the outcome arrives later in its
            // own dialog or through the callback.
            if (amount.getText() != null) {
                applyPromo(amount.getText().toString());
                dialog.dismiss();
            } else {
                amount.setError("Kode promo masih kosong");
            }
        });
        alert.setNegativeButton("Batal", (dialog, whichButton) -> dialog.dismiss());
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    public void onPayNow(View view) {
        requestPayment();
    }

    public int getVoucherInputVisibility() {
        if (transactionType.equals("type_claim")) {
            return View.GONE;
        } else {
            if (promoCode == null) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        }
    }

    /**
     * Chooses ChoosePaymentActivity only when the "status_upgrade" preference is "verified", the
     * transaction is not a claim, and referenceData's ppobDirectPayment parses as true.
     * Boolean.parseBoolean ignores case, so "TRUE" qualifies and "1" does not. Any null, empty or
     * other value leads to PinActivity.
     */
    public final Intent createPinIntent() {
        // The constant is compared first, so a null preference value simply fails the test.
        if ("verified".equals(ActivityUtil.getStringPreference(context, "status_upgrade"))) {
            if (transactionType.equals("type_claim")) {
                return new Intent(context, PinActivity.class);
            }

            if (ReportConfig.referenceData == null) {
                return new Intent(context, PinActivity.class);
            }

            if (ReportConfig.referenceData.getTransaction() == null) {
                return new Intent(context, PinActivity.class);
            }
            final String directPayment = ReportConfig.referenceData.getTransaction().getPpobDirectPayment();

            if (directPayment == null) {
                return new Intent(context, PinActivity.class);
            }

            if (directPayment.isEmpty()) {
                return new Intent(context, PinActivity.class);
            }

            if (!Boolean.parseBoolean(directPayment)) {
                return new Intent(context, PinActivity.class);
            }
            return new Intent(context, ChoosePaymentActivity.class).putExtra("type_view_transaction", "ppob");
        } else {
            return new Intent(context, PinActivity.class);
        }
    }

    /**
     * For game vouchers the logo is looked up by the lowercased operator, so operator must be
     * non-null on that branch.
     */
    public Drawable getPaymentIcon() {
        if (paymentType.equals("plnprabayar")) {
            return context.getResources().getDrawable(R.drawable.ic_pln);
        } else if (paymentType.equals("gamevoucher")) {
            Timber.d("brand : " + operator);
            return context.getResources().getDrawable(AppUtils.getGameVoucherLogo(operator.toLowerCase()));
        } else {
            return context.getResources().getDrawable(R.drawable.ic_logo_dallarel);
        }
    }

    /**
     * The "bpjskesehatan" and default branches dereference inquiry, so those payment types need an
     * inquiry; phone-style types use phoneNumber and prepaid PLN uses customerNumber.
     */
    public String getTargetNumber() {
        switch (paymentType) {
            case "gamevoucher":
            case "data":
            case "pulsa":
                return phoneNumber;
            case "plnprabayar":
                return customerNumber;
            case "bpjskesehatan":
                return inquiry.getTranslate().getVa_number();
            default:
                return inquiry.getTranslate().getCustomer_number();
        }
    }

    /**
     * Without an inquiry, the product price is shown in points or rupiah. With an inquiry, a claim
     * is converted to points: amount 50000 with point value 1000 gives ceil(50.0) = 50 Poin.
     * Prepaid PLN always uses the product price.
     */
    public String getPriceText() {
        String price = "";

        if (inquiry == null) {
            if (transactionType.equals("type_claim")) {
                price = AppUtils.formatNumber(product.getPrice().replace(".00", ""), "#,###,###") + " Poin";
            } else {
                price = "Rp " + AppUtils.formatNumber(product.getPrice().replace(".00", ""), "#,###,###");
            }
        } else {
            if (transactionType.equals("type_claim")) {
                if (paymentType.equals("plnprabayar")) {
                    price = AppUtils.formatNumber(product.getPrice().replace(".00", ""), "#,###,###") + " Poin";
                } else {
                    price = AppUtils.formatNumber(
                            ((int) Math.ceil(Double.valueOf(inquiry.getTranslate().getAmount()) / Double.valueOf(inquiry.getPoint_value()))) + "",
                            "#,###,###") + " Poin";
                }
            } else {
                Timber.d("price : " + inquiry.getTranslate().getAmount());
                if (paymentType.equals("bpjskesehatan")) {
                    price = "Rp " + AppUtils.formatNumber(inquiry.getTranslate().getAmount() + "", "#,###,###");
                } else if (paymentType.equals("plnprabayar")) {
                    price = "Rp " + AppUtils.formatNumber(product.getPrice() + "", "#,###,###");
                } else if (paymentType.equals("plnpascabayar")) {
                    // Missing amount or fee count as "0": amount 100000 plus fee 2500 gives
                    // "102500.0", which is passed to formatNumber.
                    final String amount = inquiry.getTranslate().getAmount() == null ? "0" : inquiry.getTranslate().getAmount();
                    final String adm_fee = inquiry.getTranslate().getAdm_fee() != null ? inquiry.getTranslate().getAdm_fee() : "0";
                    price = "Rp " + AppUtils.formatNumber((Double.valueOf(amount) + Double.valueOf(adm_fee)) + "", "#,###,###");
                } else {
                    price = "Rp " + AppUtils.formatNumber(inquiry.getTranslate().getAmount() + "", "#,###,###");
                }
            }
        }
        return price;
    }

    /**
     * With an inquiry, the name comes from the payment type rather than the product; any type not
     * listed gives an empty name.
     */
    public String getProductName() {
        String name = "";
        if (inquiry == null) {
            name = product.getName();
        } else {
            switch (paymentType) {
                case "plnpascabayar":
                    name = context.getString(R.string.pln) + " " + context.getString(R.string.pln_postpaid);
                    break;
                case "plnprabayar":
                    name = context.getString(R.string.pln) + " " + context.getString(R.string.pln_prepaid);
                    break;
                case "bpjskesehatan":
                    name = context.getString(R.string.bpjs);
                    break;
                case "pdam":
                    name = context.getString(R.string.pdam);
                    break;
                case "mobilepostpaid":
                    name = context.getString(R.string.seluler_pascabayar);
                    break;
                case "telkom":
                    name = context.getString(R.string.telkom);
                    break;
                case "multifinance":
                    name = context.getString(R.string.multifinance);
                    break;
                case "gamevoucher":
                    name = context.getString(R.string.voucher_game);
                    break;
                default:
                    name = "";
                    break;
            }
        }
        return name;
    }

    /**
     * promoCode is stored as a Double string such as "5000.0" by applyPromo. That string goes to
     * formatNumber and is shown with a "- Rp " prefix.
     */
    public String getVoucherText() {
        if (promoCode != null) {
            return "- Rp " + AppUtils.formatNumber(promoCode.replace(".00", ""), "#,###,###");
        } else {
            return "";
        }
    }

    /**
     * Returns 0.0 with no promo, so subtracting it leaves a total unchanged.
     */
    public final Double getVoucherAmount() {
        return promoCode != null ? Double.parseDouble(promoCode) : 0.0;
    }

    public int getVoucherTextVisibility() {
        return getVoucherText().equals("") ? View.GONE : View.VISIBLE;
    }

    /**
     * Claims show points, either the product price plus fee, or the inquiry total divided by point
     * value and rounded up. Non-claims subtract the discount when a promo is set. For example,
     * getTotalAmount 52500.0 minus a 5000.0 discount gives "47500.0" for formatting.
     */
    public String getTotalText() {
        String totalPrice = "";

        if (inquiry == null) {
            if (transactionType.equals("type_claim")) {
                totalPrice = (Double.valueOf(product.getPrice()) + Double.valueOf(product.getAdm_fee())) + "";
                totalPrice = AppUtils.formatNumber(totalPrice + "", "#,###,###") + " Poin";
            } else {
                totalPrice = "Rp " + AppUtils.formatNumber((promoCode != null ? (getTotalAmount() - getVoucherAmount()) + "" : getTotalAmount() + "").replace(".00", ""), "#,###,###");
            }


        } else {
            if (transactionType.equals("type_claim")) {
                MonthGrouper monthGrouper = new MonthGrouper();
                monthGrouper.logAsJson(product);
                if (paymentType.equals("plnprabayar")) {
                    totalPrice = (Double.valueOf(product.getPrice()) + Double.valueOf(product.getAdm_fee())) + "";
                    totalPrice = AppUtils.formatNumber(totalPrice + "", "#,###,###") + " Poin";

                } else {
                    totalPrice = AppUtils.formatNumber(
                            ((int) Math.ceil(Double.valueOf(inquiry.getTranslate().getTotal()) / Double.valueOf(inquiry.getPoint_value()))) + "",
                            "#,###,###") + " Poin";
                }
            } else {
                String price;
                switch (paymentType) {
                    case "bpjskesehatan":
                        // For BPJS the discount is taken from the inquiry total directly rather
                        // than from getTotalAmount.
                        price = promoCode != null ? (Double.valueOf(inquiry.getTranslate().getTotal()) - getVoucherAmount()) + "" : inquiry.getTranslate().getTotal();
                        totalPrice = "Rp " + AppUtils.formatNumber(price, "#,###,###");
                        break;
                    case "plnprabayar": {

                        // Null price or fee defaults to "0" here, while getTotalAmount, used when
                        // a promo is applied, reads the same fields without such defaults.
                        final String amount = product.getPrice() == null ? "0" : product.getPrice();
                        final String adm_fee = product.getAdm_fee() != null ? product.getAdm_fee() : "0";
                        price = (Double.valueOf(amount) + Double.valueOf(adm_fee)) + "";
                        totalPrice = "Rp " + AppUtils.formatNumber(promoCode != null ? (getTotalAmount() - getVoucherAmount()) + "" : price, "#,###,###");
                        break;
                    }
                    default: {

                        final String amount = inquiry.getTranslate().getAmount() == null ? "0" : inquiry.getTranslate().getAmount();
                        final String adm_fee = inquiry.getTranslate().getAdm_fee() != null ? inquiry.getTranslate().getAdm_fee() : "0";
                        price = (Double.valueOf(amount) + Double.valueOf(adm_fee)) + "";
                        totalPrice = "Rp " + AppUtils.formatNumber(promoCode != null ? (getTotalAmount() - getVoucherAmount()) + "" : price, "#,###,###");
                        break;
                    }
                }
            }

        }

        return totalPrice;
    }

    /**
     * Numeric total used for discount arithmetic; claims give 0. Apart from claims, the prepaid
     * PLN and no-inquiry branches need non-null numeric product price and fee. Other inquiry
     * branches need a numeric inquiry total, or parsing throws.
     */
    public double getTotalAmount() {
        String totalAmount = "0";
        if (inquiry == null) {
            if (transactionType.equals("type_claim")) {
                totalAmount = "0";
            } else {
                String rawAmount = product.getPrice().replace(".00", "");
                String rawAdmFee = product.getAdm_fee().replace(".00", "");
                totalAmount = String.valueOf(Double.parseDouble(rawAmount) + Double.parseDouble(rawAdmFee));
            }
        } else {
            if (transactionType.equals("type_claim")) {
                totalAmount = "0";
            } else {
                if (paymentType.equals("plnprabayar")) {
                    String rawAmount = product.getPrice().replace(".00", "");
                    String rawAdmFee = product.getAdm_fee().replace(".00", "");
                    totalAmount = String.valueOf(Double.parseDouble(rawAmount) + Double.parseDouble(rawAdmFee));
                } else {
                    totalAmount = inquiry.getTranslate().getTotal().replace(".00", "");
                }
            }
        }
        return Double.parseDouble(totalAmount);
    }

    /**
     * This is the price before fees that applyPromo sends to the promo-check API; claims give 0,
     * and their promo controls are hidden anyway.
     */
    public double getAmountValue() {
        String amountValue = "0";

        if (inquiry == null) {
            if (transactionType.equals("type_claim")) {
                amountValue = "0";
            } else {
                amountValue = product.getPrice().replace(".00", "");
            }
        } else {
            if (transactionType.equals("type_claim")) {
                amountValue = "0";
            } else {
                if (paymentType.equals("plnprabayar")) {
                    amountValue = product.getPrice().replace(".00", "");
                } else {
                    amountValue = inquiry.getTranslate().getAmount().replace(".00", "");
                }
            }
        }
        return Double.parseDouble(amountValue);
    }


    /**
     * Needed before paying for prepaid PLN, because getTargetNumber and the "noPelanggan" extra
     * read this field.
     */
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Requires the context to be an Activity because of the keyboard-hiding cast. On a "success"
     * status it stores the discount and the entered code, and bound views refresh only when the
     * user taps Ok. Other statuses pass the server message to callback.onTransactionFailed, and
     * errors pass a fixed message.
     */
    public void applyPromo(String voucherCode) {
        AppUtils.hideKeyboard((Activity) context);

        progressDialog.show();
        MyApplication application = MyApplication.from(context);

        ApiService apiService =
                application.getComponent();

        apiService.checkPpobPromoCode(ActivityUtil.getStringPreference(context, "Token"), voucherCode, getAmountValue(), paymentType)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<PromoCode>() {
                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        // onNext never dismisses the dialog, so on the success path it closes
                        // here, when the stream completes.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        progressDialog.dismiss();
                        callback.onTransactionFailed("Kode promo gagal diterapkan");
                    }

                    @Override
                    public void onNext(PromoCode promoCode) {
                        Timber.d("Success " + promoCode.getStatus());
                        if (promoCode.getStatus().equals("success")) {
                            // Double.valueOf normalises the discount, so a value of 5000 is stored
                            // as "5000.0"; getVoucherAmount later parses it back.
                            PpobPaymentViewModel.this.promoCode = "" + Double.valueOf(promoCode.getData().getDiscount());
                            // voucherCode here is the method parameter, the code the user typed,
                            // and it is saved for the "codePromo" extra.
                            PpobPaymentViewModel.this.voucherCode = voucherCode;
                            new AlertDialog.Builder(context)
                                    .setMessage("Kode promo berhasil diterapkan, anda akan mendapatkan potongan harga sebesar Rp " + AppUtils.formatNumber(PpobPaymentViewModel.this.promoCode, "#,###,###"))
                                    .setTitle("Sukses")
                                    .setPositiveButton("Ok", ((dialog, which) -> PpobPaymentViewModel.this.notifyChange()))
                                    .show();
                        } else {
                            callback.onTransactionFailed(promoCode.getMessage());
                        }
                    }
                });
    }

    public final int dpToPx(int dp) {
        // Uses the system display density rather than the context's, and the cast truncates: 16dp
        // at density 2.5 gives 40px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Implemented by the hosting screen; within this class only onTransactionFailed is invoked.
     */
    public interface TransactionCallback {
        void onTransactionSuccess(String trxData);

        void onTransactionFailed(String failedData);
    }
}
