/*
 * Turns one game voucher transaction history record into display strings, visibility flags, a
 * carrier logo and receipt data for a detail screen, using fields and helpers inherited from
 * PpobReportViewModel. Besides the price, fee, discount and total getters, it shows the
 * supplier-generated voucher code and can copy it to the clipboard. printReceipt sends a
 * ReceiptBuilder print model to a PrinterDialog, and buildReceipt puts the getter outputs into a
 * Receipt for setReceipt. A static binding adapter lets layouts bind a drawable resource id to
 * android:src.
 */
package app.melsato.detail;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import app.bluetooth.printer.PrinterDialog;
import app.bluetooth.printer.ReceiptBuilder;
import app.util.AppUtils;
import app.viewmodel.PpobReportViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.Receipt;
import com.dallarel.android.printer.general.PrintModel;

import java.text.ParseException;

public class VoucherGameDetailViewModel extends PpobReportViewModel {

    public VoucherGameDetailViewModel(Context context, PpobTransactionHistory.Data.History history) {
        this.context = context;
        this.history = history;
        // notifyChange runs after both fields are set, so bound views read every getter again
        // against the new record.
        notifyChange();
    }

    /**
     * A null or empty method, or "balance", gives "Saldo", and "alfamart" gives "Alfamart". Any
     * other method becomes "VA" followed by the upper-cased bank, or plain "VA" when there is no
     * bank.
     */
    public String getPaymentMethodLabel() {
        String method = history.getPayment_method();
        if (method != null) {
            if (method.isEmpty()) {
                return "Saldo";
            }

            if ("balance".equals(method)) {
                return "Saldo";
            }

            if ("alfamart".equals(method)) {
                return "Alfamart";
            }

            String bank = history.getPayment_bank();
            if (bank != null) {
                return "VA " + bank.toUpperCase();
            }

            return "VA";
        }

        return "Saldo";
    }

    public int getPromoVisibility() {
        return history.getPromo_code() != null ? View.VISIBLE : View.GONE;
    }

    public String getSkuName() {
        // Returns an empty string without a SKU. buildReceipt uses this value as the receipt name.
        return history.getSku() == null ? "" : history.getSku().getName();
    }

    public String getAdminFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    public String getPriceText() {
        return "Rp " + AppUtils.formatNumber(history.getPrice(), "#,###,###");
    }

    public String getPaymentFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getPayment_fee(), "#,###,###");
    }

    /**
     * The row is hidden for balance payments, for a null fee and for a fee of zero or less. A fee
     * string that is not numeric makes Double.valueOf throw NumberFormatException.
     */
    public int getPaymentFeeVisibility() {
        if ("balance".equals(history.getPayment_method())) {
            return View.GONE;
        } else {
            String fee = history.getPayment_fee();
            if (fee != null) {
                double feeVal = Double.valueOf(fee);
                if (feeVal > 0) {
                    return View.VISIBLE;
                } else {
                    return View.GONE;
                }
            } else {
                return View.GONE;
            }
        }
    }

    public String getDiscountText() {
        if (history.getPromo_code() != null) {
            return "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###");
        } else {
            return "-";
        }
    }

    public String getMsisdn() {
        return history.getMsisdn();
    }

    public String getTotalText() {
        return "Rp " + AppUtils.formatNumber(history.getTotal(), "#,###,###");
    }

    public String getTotalValue() {
        return AppUtils.formatNumber(history.getTotal(), "#,###,###");
    }

    public String getTrxId() {
        return history.getTrx_id();
    }

    public String getPromoCode() {
        return history.getPromo_code() != null ? history.getPromo_code() : "";
    }

    public Spanned getCreatedAtText() {
        try {
            String date = AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
            String time = AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm z");
            return Html.fromHtml(date + " &#8226; " + time);
        } catch (ParseException e) {
            return Html.fromHtml(history.getCreated_at());
        }
    }

    public Drawable getLogo() {
        if (history.getSku() != null && history.getSku().getBrand_name() != null) {
            // The brand name is lower-cased before AppUtils looks up the carrier logo, so the
            // lookup does not depend on case. Without a brand name, the default app logo is used.
            return ResourcesCompat.getDrawable(context.getResources(), AppUtils.getCarrierLogo(history.getSku().getBrand_name().toLowerCase()), null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_logo_dallarel, null);
        }
    }

    public int getTokenVisibility() {
        // The token row is visible whenever a code exists, even an empty one. getVoucherCode turns
        // a null code into an empty string.
        return history.getSup_generated_code() == null ? View.GONE : View.VISIBLE;
    }

    public String getVoucherCode() {
        return history.getSup_generated_code() == null ? "" : history.getSup_generated_code();
    }

    /**
     * Puts the voucher code on the clipboard as plain text under the label "voucher_game_code",
     * then confirms with a short toast.
     */
    public void onCopyBtnClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("voucher_game_code", getVoucherCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "No. Token telah di copy ke clipboard", Toast.LENGTH_SHORT).show();
    }

    public void printReceipt(Context context) {
        PrintModel printModel = ReceiptBuilder.buildVoucherReceipt(history);
        if (printModel == null) {
            showToast("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
        } else {
            // Fold the admin fee into the subtotal before printing
            if (printModel.getAdmin() > 0) {
                printModel.setSubtotal(printModel.getSubtotal() + printModel.getAdmin());
            }
            // The admin fee is zeroed after it is folded into the subtotal, so the printer dialog
            // shows it only once.
            printModel.setAdmin(0);
            Dialog dialog = new PrinterDialog(context, printModel);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Uses the price text as the subtotal, since there is no penalty here. The detail text starts
     * with the MSISDN and gets a voucher code line only when the code is non-null and not empty.
     */
    public void buildReceipt(){
        Receipt receipt = new Receipt();
        receipt.setId(getTrxId());
        receipt.setName(getSkuName());
        receipt.setDateTime(getCreatedAtText().toString());
        receipt.setSubtotal(getPriceText());
        receipt.setAdmin(getAdminFeeText());
        receipt.setPromoCode(getPromoCode());
        receipt.setDiscount(getDiscountText());
        receipt.setTotal(getTotalText());
        String detail = getMsisdn();
        // The payment fee is added for every non-balance payment, whether or not
        // getPaymentFeeVisibility shows that row.
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(getPaymentFeeText());
        }

        if (history.getSup_generated_code() != null && !history.getSup_generated_code().isEmpty()) {
            detail += "\nKode Voucher : " + history.getSup_generated_code();
        }

        receipt.setDetail(detail);
        setReceipt(receipt);
    }

    @BindingAdapter("android:src")
    public static void setImageSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
