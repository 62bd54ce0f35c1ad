/*
 * Presents one PPOB transaction whose type may be "mobilepost", choosing labels, an icon and row
 * visibility from that type. The type decides the total label and the detail block. Through
 * isPostpaid, it also decides whether the receipt detail includes customer name and payment
 * period. Info data is read null-safely here, with customer name and payment period falling back
 * to empty strings. buildReceipt packs the display strings into a Receipt, and printReceipt sends
 * a phone print model to a printer dialog.
 */
package app.melsato.detail;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import app.bluetooth.printer.PrinterDialog;
import app.bluetooth.printer.ReceiptBuilder;
import app.util.AppUtils;
import app.viewmodel.PpobReportViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.Receipt;
import com.dallarel.android.printer.general.PrintModel;

import java.text.ParseException;

import timber.log.Timber;

public class PostpaidReceiptPresenter extends PpobReportViewModel {


    /**
     * Stores the context and history item, logs whether the type counts as postpaid, then calls
     * notifyChange; no loading dialog is built here.
     */
    public PostpaidReceiptPresenter(Context context, PpobTransactionHistory.Data.History item) {
        this.context = context;
        this.history = item;
        Timber.d("is postpaid : "+isPostpaid());
        notifyChange();
    }

    public Spanned formatDateTime(){
        Spanned createdAtStr;
        try {
            String date = AppUtils.reformatDate(history.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
            String time = AppUtils.reformatDate(history.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm z");
            // The bullet is the HTML entity &#8226;, so the string has to go through Html.fromHtml
            // to render it.
            createdAtStr = Html.fromHtml(date + " &#8226; " + time);
        }
        catch (ParseException e) {
            createdAtStr = Html.fromHtml(history.getCreated_at());
        }

        return createdAtStr;
    }

    public String getTotalLabel() {
        // Compares ignoring case, so any casing of "mobilepost" picks the bill-total label.
        return "mobilepost".equalsIgnoreCase(history.getType())
                ? context.getString(R.string.total_bill_include_handling)
                : context.getString(R.string.total_include_handling_bill);
    }

    /**
     * Shown only for the mobilepost type with more than one detail entry; other types always keep
     * it GONE.
     */
    public int getDetailVisibility() {
        if("mobilepost".equalsIgnoreCase(history.getType()))
            if(history.getInfoData()!=null)
                if (history.getInfoData().getDetails() != null)
                    if (history.getInfoData().getDetails().size() > 1) {
                        return View.VISIBLE;
                    }
        return View.GONE;
    }

    /**
     * Null, empty and "balance" give the balance label; any method other than alfamart is labelled
     * as a virtual account, e.g. bank "xyz" gives "VA XYZ", or just "VA" with a null bank.
     */
    public String getPaymentMethodLabel() {
        String paymentMethod = history.getPayment_method();
        if (paymentMethod != null) {
            if(paymentMethod.isEmpty())
                return "Saldo";
            else if ("balance".equals(paymentMethod)) {
                return "Saldo";
            } else if ("alfamart".equals(paymentMethod)) {
                return "Alfamart";
            } else {
                String paymentBank = history.getPayment_bank();
                return paymentBank!=null?"VA " + paymentBank.toUpperCase():"VA";
            }
        } else {
            return "Saldo";
        }
    }

    /**
     * The visibility check guarantees that info data exists and the penalty is positive before
     * getPenalty is formatted.
     */
    public String getPenaltyText() {

        if(getPenaltyVisibility()==View.VISIBLE) {
            String penalty = "Rp "+AppUtils.formatNumber(history.getInfoData().getPenalty(),"#,###,###");

            return penalty;
        }
        return "";
    }

    /**
     * ".00" is removed before Double.parseDouble, so "1500.00" parses to 1500.0; absent info data
     * or a null or empty penalty gives 0.0, and non-numeric text throws NumberFormatException.
     */
    public final Double parsePenalty(){
        if(history.getInfoData()!=null)
            if(history.getInfoData().getPenalty()!=null)
                if(!history.getInfoData().getPenalty().isEmpty())
                    return Double.parseDouble(history.getInfoData().getPenalty().replace(".00",""));
        return 0.0;
    }

    public int getPenaltyVisibility() {
        if(history.getInfoData()!=null)
            return parsePenalty() > 0 ? View.VISIBLE:View.GONE;
        else
            return View.GONE;
    }

    /**
     * Returns an empty string when info data or its period is missing, which
     * getPaymentPeriodVisibility relies on.
     */
    public String getPaymentPeriod() {
        PpobTransactionHistory.Data.History.InfoData in= history.getInfoData();
        return in !=null && in.getPayment_period()!=null
                ?  history.getInfoData().getPayment_period():"";
    }

    /**
     * Both name and period must be non-empty; neither getter returns null, so isEmpty cannot throw
     * here.
     */
    public int getPaymentPeriodVisibility() {
        return !getCustomerName().isEmpty() && !getPaymentPeriod().isEmpty()
                ? View.VISIBLE
                : View.GONE;
    }

    public String getSkuName() {
        return history.getSku()==null?"":history.getSku().getName();
    }

    public int getPromoVisibility() {
        return history.getPromo_code() != null
                ? View.VISIBLE : View.GONE;
    }

    public String getPaymentFeeText() {
        return "Rp "+AppUtils.formatNumber(history.getPayment_fee(),"#,###,###");
    }

    /**
     * Balance payments hide the fee; otherwise a null fee hides it, a positive numeric fee shows
     * it, and a non-numeric fee throws NumberFormatException.
     */
    public int getPaymentFeeVisibility() {
        if("balance".equals(history.getPayment_method()))
            return View.GONE;
        else {
            String paymentFee = history.getPayment_fee();
            if (paymentFee == null)
                return View.GONE;
            else {
                if(Double.valueOf(paymentFee)>0)
                    return View.VISIBLE;
                else
                    return View.GONE;
            }
        }
    }

    /**
     * Falls back to the launcher icon when there is no sku or no brand name; otherwise it uses
     * whatever AppUtils.getCarrierLogo returns for the brand.
     */
    public int getBrandIconRes() {
        if(history.getSku()!=null) {
            if(history.getSku().getBrand_name()!=null)
                return AppUtils.getCarrierLogo(history.getSku().getBrand_name());
            else
                return R.mipmap.ic_launcher;
        }
        else
            return R.mipmap.ic_launcher;
    }

    public String getTotalAmount() {
        return AppUtils.formatNumber(history.getTotal(),"#,###,###");
    }

    public String getTotalText() {
        String value = AppUtils.formatNumber(history.getTotal(),"#,###,###");
        value = "Rp "+value;
        return value;
    }

    public String getTransactionId() {
        return history.getTrx_id();
    }

    /**
     * Unlike getTotalLabel and getDetailVisibility, this comparison is case-sensitive, so
     * "MobilePost" is not postpaid here but still gets the bill-total label. A null or empty type
     * is not postpaid.
     */
    public boolean isPostpaid() {
        if (TextUtils.isEmpty(history.getType()))
            return false;
        else
            return history.getType().equals("mobilepost");
    }


    /**
     * A null phone print model shows the error dialog and stops; otherwise the dialog is created
     * on the context argument.
     */
    public void printReceipt(Context context) {
        // printer module
        PrintModel printModel = ReceiptBuilder.buildPhoneReceipt(history);
        if (printModel == null) {
            showErrorDialog("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
            return;
        }
        // Folds the admin fee into the subtotal so the printout carries one combined line. For
        // example, subtotal 100000 plus admin 2500 gives subtotal 102500 and admin 0.
        if (printModel.getAdmin() > 0)
            printModel.setSubtotal(printModel.getSubtotal() + printModel.getAdmin());
        // Runs unconditionally, so a zero or negative admin also prints as 0, and only a positive
        // admin is added to the subtotal.
        printModel.setAdmin(0);

        Dialog dialog = new PrinterDialog(context, printModel);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }



    public void onMoreInfo(View v) {
        binder.showMoreInfoPPOBDialog();
    }


    /**
     * Collects the display strings into a Receipt and stores it with setReceipt; the date is
     * flattened to plain text with toString.
     */
    public void buildReceipt() {
        Receipt receipt = new Receipt();
        receipt.setId(getTransactionId());
        receipt.setName(getSkuName());
        receipt.setDateTime(formatDateTime().toString());
        receipt.setSubtotal(getSubtotalText());
        receipt.setAdmin(getAdminFeeText());
        receipt.setPromoCode(getPromoCodeText());
        receipt.setDiscount(getDiscountText());
        receipt.setTotal(getTotalText());

        // The postpaid detail is the number, customer name and period on separate lines; with
        // missing info data those lines are empty rather than "-".
        if (isPostpaid()) {
            receipt.setDetail(getMsisdn()+"\n"+getCustomerName()+"\n"+getPaymentPeriod());
        }
        else {
            receipt.setDetail(getMsisdn());
        }

        // The service fee is only set for non-balance payments.
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(getPaymentFeeText());
        }
        setReceipt(receipt);
    }


    public String getAdminFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    public String getSubtotalText() {
        return "Rp " + AppUtils.formatNumber(getNetPriceValue(), "#,###,###");
    }

    /**
     * Strips ".00", parses the price and subtracts the parsed penalty, returning the double as
     * text: "75000.00" with an empty penalty gives "75000.0". A null price throws
     * NullPointerException.
     */
    public final String getNetPriceValue() {
        return "" + (Double.valueOf(Double.parseDouble(history.getPrice().replace(".00","")))- parsePenalty());
    }

    public String getPromoCodeText() {
        return history.getPromo_code() != null ? history.getPromo_code() : "";
    }

    public String getMsisdn() {
        return history.getMsisdn();
    }

    public String getCustomerName() {
        PpobTransactionHistory.Data.History.InfoData in= history.getInfoData();
        return in !=null && in.getCustomer_name()!=null
                ?  history.getInfoData().getCustomer_name():"";
    }

    /**
     * No promo code yields "-" in place of an amount.
     */
    public String getDiscountText() {
        if (history.getPromo_code() != null) {
            return "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###");
        } else {
            return "-";
        }
    }

    /**
     * Always GONE, whatever the admin fee value.
     */
    public int getAdminVisibility() {
        return View.GONE;
    }

    /**
     * Always VISIBLE, independent of the history item.
     */
    public int getShownVisibility() {
        return View.VISIBLE;
    }
}
