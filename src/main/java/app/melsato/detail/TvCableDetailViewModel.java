/*
 * Turns one cable TV transaction history record into display strings, visibility flags, a logo and
 * receipt data for a detail screen. It builds on PpobReportViewModel, filling the inherited
 * context, history and progressDialog fields and using binder, showToast and setReceipt. Most
 * getters read history directly. The penalty and subtotal are derived from the price and the info
 * data's penalty string. printReceipt gets a print model from ReceiptBuilder and opens a
 * PrinterDialog, while buildReceipt puts the formatted getter outputs into a Receipt. The
 * constructor must run first, because every getter dereferences history.
 */
package app.melsato.detail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.bluetooth.printer.PrinterDialog;
import app.bluetooth.printer.ReceiptBuilder;
import app.util.AppUtils;
import app.viewmodel.PpobReportViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.Receipt;
import com.dallarel.android.printer.general.PrintModel;

import java.text.ParseException;

public class TvCableDetailViewModel extends PpobReportViewModel {

    /**
     * Stores the context and record in the inherited fields and prepares a loading dialog that the
     * user cannot dismiss.
     */
    public TvCableDetailViewModel(Context context, PpobTransactionHistory.Data.History history) {
        this.context = context;
        this.history = history;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * A null or empty method, or "balance", gives "Saldo", and "alfamart" gives "Alfamart". Any
     * other method is treated as a virtual account: for example, a bank of "bca" gives "VA BCA",
     * and a missing bank gives plain "VA".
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

    /**
     * getPenaltyValue already handles missing info data. The null check here only skips the parse
     * when there is no info data.
     */
    public int getPenaltyVisibility() {
        if (history.getInfoData() != null && getPenaltyValue() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Uses the visibility rule so the text is empty whenever the penalty row is hidden. It formats
     * the raw penalty string, not the parsed value.
     */
    public String getPenaltyText() {
        if (getPenaltyVisibility() == View.VISIBLE) {
            return "Rp " + AppUtils.formatNumber(history.getInfoData().getPenalty(), "#,###,###");
        } else {
            return "";
        }
    }

    public int getPromoVisibility() {
        return history.getPromo_code() != null ? View.VISIBLE : View.GONE;
    }

    /**
     * When the SKU has a brand name, AppUtils maps it to a provider logo. Otherwise the default
     * app logo is used.
     */
    public Drawable getLogo() {
        if (history.getSku() != null && history.getSku().getBrand_name() != null) {
            return ResourcesCompat.getDrawable(context.getResources(), AppUtils.getTvProviderLogo(history.getSku().getBrand_name()), null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_logo_dallarel, null);
        }
    }

    /**
     * The row is hidden for balance payments, for a missing fee and for a fee of zero or less. A
     * fee string that is not numeric makes Double.valueOf throw NumberFormatException.
     */
    public int getServiceVisibility() {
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

    public String getAdminFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    public String getServiceFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getPayment_fee(), "#,###,###");
    }

    /**
     * With a promo code, the discount gets a "- Rp " prefix. Without one, a bare "-" is shown
     * instead of an amount.
     */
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

    public String getServiceName() {
        return "TV Kabel";
    }

    /**
     * Expects created_at in "yyyy-MM-dd HH:mm:ss" and splits it into a long date and a time with
     * zone, joined by a bullet entity that Html.fromHtml renders. If parsing fails, the raw string
     * is shown.
     */
    public Spanned getCreatedAtText() {
        try {
            String date = AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
            String time = AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm z");
            return Html.fromHtml(date + " &#8226; " + time);
        } catch (ParseException e) {
            return Html.fromHtml(history.getCreated_at());
        }
    }

    public int getInfoVisibility() {
        return history.getInfoData() != null ? View.VISIBLE : View.GONE;
    }

    /**
     * Shown only when the info data holds more than one detail entry. A single entry keeps the row
     * hidden.
     */
    public int getDetailsVisibility() {
        if (history.getInfoData() != null && history.getInfoData().getDetails() != null && history.getInfoData().getDetails().size() > 1) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public String getCustomerName() {
        return history.getInfoData() == null ? "-" : history.getInfoData().getCustomer_name();
    }

    /**
     * Returns "-" for missing info data and for a null or empty period. buildReceipt compares
     * against "-" to decide whether to add the period line.
     */
    public String getBillPeriod() {
        if (history.getInfoData() == null) {
            return "-";
        } else if (history.getInfoData().getBill_period() == null) {
            return "-";
        } else {
            return !history.getInfoData().getBill_period().isEmpty() ? history.getInfoData().getBill_period() : "-";
        }
    }

    /**
     * Formats the penalty-free price from getNetPriceValue, not the raw price.
     */
    public String getSubtotalText(){
        return "Rp " + AppUtils.formatNumber(getNetPriceValue(), "#,###,###");
    }

    /**
     * Removes ".00" before parsing, so "2500.00" becomes 2500.0. Missing info data, or a null or
     * empty penalty, gives 0.
     */
    public final Double getPenaltyValue() {
        if (history.getInfoData() != null && history.getInfoData().getPenalty() != null && !history.getInfoData().getPenalty().isEmpty()) {
            return Double.parseDouble(history.getInfoData().getPenalty().replace(".00", ""));
        } else {
            return Double.valueOf(0);
        }
    }

    // Price without the penalty, as a plain number string
    public final String getNetPriceValue() {
        // For example, a price of "52500.00" and a penalty of "2500.00" give 52500 - 2500 =
        // 50000.0. Concatenating with "" turns that into "50000.0", which getSubtotalText then
        // formats.
        double price = Double.parseDouble(history.getPrice().replace(".00", ""));
        return price - getPenaltyValue() + "";
    }

    public String getProvider() {
        if (history.getInfoData() != null && history.getInfoData().getProvider() != null) {
            return history.getInfoData().getProvider();
        } else {
            return "-";
        }
    }

    public void onMoreInfo(View v) {
        // The dialog itself is shown by the binder set up in the parent class.
        binder.showMoreInfoPPOBDialog();
    }

    public void printReceipt(Context context) {
        PrintModel printModel = ReceiptBuilder.buildCableTvReceipt(history);
        // ReceiptBuilder returns null when the record cannot be printed, and the user then gets a
        // toast instead of a dialog.
        if (printModel == null) {
            showToast("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
        } else {
            // Fold the admin fee into the subtotal before printing
            if (printModel.getAdmin() > 0) {
                printModel.setSubtotal(printModel.getSubtotal() + printModel.getAdmin());
            }
            // The admin fee is zeroed after it is folded in, so the printout does not count it
            // twice. For example, a subtotal of 50000 and an admin fee of 2500 print as a subtotal
            // of 52500 and an admin fee of 0.
            printModel.setAdmin(0);
            Dialog dialog = new PrinterDialog(context, printModel);
            // The printer dialog can be closed by tapping outside it or with back.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    public void buildReceipt(){
        Receipt receipt = new Receipt();
        receipt.setId(getTrxId());
        receipt.setName(getServiceName());
        receipt.setDateTime(getCreatedAtText().toString());
        receipt.setSubtotal(getSubtotalText());
        receipt.setAdmin(getAdminFeeText());
        receipt.setPromoCode(getPromoCode());
        receipt.setDiscount(getDiscountText());
        receipt.setTotal(getTotalText());
        // The detail text lists provider, MSISDN and customer name on separate lines, and adds the
        // bill period as a fourth line only when getBillPeriod did not return "-".
        if ("-".equals(getBillPeriod())) {
            receipt.setDetail(getProvider() + "\n" + getMsisdn() + "\n" + getCustomerName());
        } else {
            receipt.setDetail(getProvider() + "\n" + getMsisdn() + "\n" + getCustomerName() + "\n" + getBillPeriod());
        }

        // The service fee goes on the receipt for every non-balance payment, even when the fee row
        // is hidden because the fee is zero or missing.
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(getServiceFeeText());
        }

        setReceipt(receipt);
    }
}
