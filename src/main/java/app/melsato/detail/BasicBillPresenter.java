/*
 * Turns one PPOB transaction history entry into display strings, view visibilities and a printable
 * receipt for a basic bill. The constructor stores the history item, and the text getters read
 * their values from it. When info data is missing, those getters show "-" and the stand and detail
 * rows are hidden. The subtotal is the price minus the parsed penalty. buildReceipt gathers the
 * same getters into a Receipt handed to setReceipt, while printReceipt takes a separate path
 * through ReceiptBuilder to a printer dialog.
 */
package app.melsato.detail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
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

public class BasicBillPresenter extends PpobReportViewModel {


    /**
     * Stores the context and history item in inherited fields and prepares a loading dialog that
     * cannot be cancelled; the other methods here read history, so item must not be null.
     */
    public BasicBillPresenter(Context context, PpobTransactionHistory.Data.History item) {
        this.context = context;
        this.history = item;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }


    public String getInitialStand() {
        return history.getInfoData()==null?"-":history.getInfoData().getInitial_stand();
    }


    /**
     * Shows the detail block only when info data has more than one detail entry; a single entry,
     * an empty list or a null list keeps it GONE.
     */
    public int getDetailVisibility() {
        if(history.getInfoData()!=null)
            if (history.getInfoData().getDetails() != null)
                if (history.getInfoData().getDetails().size() > 1) {
                    return View.VISIBLE;
                }
        return View.GONE;
    }

    /**
     * Null, empty and "balance" all read as balance; any other method except alfamart is treated
     * as a virtual account, e.g. bank "xyz" gives "VA XYZ" and a null bank gives plain "VA".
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
     * Checking visibility first ensures info data is non-null and the penalty is above zero before
     * it is dereferenced and formatted.
     */
    public String getPenaltyText() {
        if(getPenaltyVisibility()==View.VISIBLE) {
            String penalty = "Rp "+ AppUtils.formatNumber(history.getInfoData().getPenalty(),"#,###,###");

            return penalty;
        }
        return "";
    }
    /**
     * Strips ".00" before parsing, so "2500.00" becomes 2500.0; missing info data or a null or
     * empty penalty yields 0.0, and non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    public final Double parsePenalty(){
        if(history.getInfoData()!=null)
            if(history.getInfoData().getPenalty()!=null)
                if(!history.getInfoData().getPenalty().isEmpty())
                    return Double.parseDouble(history.getInfoData().getPenalty().replace(".00",""));
        return 0.0;
    }

    /**
     * Hidden when there is no info data or the parsed penalty is zero or negative.
     */
    public int getPenaltyVisibility() {
        if(history.getInfoData()!=null)
            return parsePenalty() > 0 ? View.VISIBLE:View.GONE;
        else
            return View.GONE;
    }

    public String getPaymentPeriod() {
        return history.getInfoData()==null?"-":history.getInfoData().getPayment_period();
    }

    /**
     * Shows the net price after the penalty is taken out, not the raw price.
     */
    public String getSubtotalText() {
        return "Rp " +
                AppUtils.formatNumber(getNetPriceValue(),"#,###,###");
    }

    public String getSkuName() {
        return history.getSku()==null?"":history.getSku().getName();
    }

    /**
     * Any non-null promo code, even an empty one, shows the promo row.
     */
    public int getPromoVisibility() {
        return history.getPromo_code() != null
                ? View.VISIBLE : View.GONE;
    }


    public String getPaymentFeeText() {
        return "Rp "+AppUtils.formatNumber(history.getPayment_fee(),"#,###,###");
    }

    /**
     * Balance payments never show a fee. Otherwise a null fee hides the row and a positive numeric
     * fee shows it, while a non-numeric fee string makes Double.valueOf throw
     * NumberFormatException.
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
     * Hosts the printer dialog on the context argument, not the stored field; a null model from
     * ReceiptBuilder means nothing is printed and an error dialog is shown instead.
     */
    public void printReceipt(Context context) {
        // printer module
        PrintModel printModel = ReceiptBuilder.buildMeterReceipt(history);
        if (printModel == null) {
            showErrorDialog("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
            return;
        }
        // Merges the admin fee into the subtotal, then zeroes it. For example, subtotal 100000 plus
        // admin 2500 prints subtotal 102500 and admin 0.
        if (printModel.getAdmin() > 0)
            printModel.setSubtotal(printModel.getSubtotal() + printModel.getAdmin());
        // Runs even when admin is not positive, so a negative admin is zeroed without touching the
        // subtotal.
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
     * Copies the same display strings the screen uses into a Receipt and stores it through
     * setReceipt; the date is turned into plain text with toString, which drops the Spanned
     * styling but keeps the bullet character.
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

        // With no info data this reads as the number followed by "-" twice, since both getters
        // return "-" in that case; a null number appears as the text "null".
        String detail = getMsisdn()+"\n"+getCustomerName()+"\n"+getPaymentPeriod();
        receipt.setDetail(detail);


        // The service fee line only appears for non-balance payments, matching the first rule of
        // getPaymentFeeVisibility.
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(getPaymentFeeText());
        }

        setReceipt(receipt);
    }


    public String getAdminFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }



    /**
     * Removes ".00", parses the price and subtracts the penalty, returning the double as text:
     * price "52000.00" with penalty "2000.00" gives "50000.0". A null price throws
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
        return  history.getInfoData()==null?"-":history.getInfoData().getCustomer_name();
    }

    /**
     * Without a promo code the discount shows "-" instead of an amount.
     */
    public String getDiscountText() {
        if (history.getPromo_code() != null) {
            return "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###");
        } else {
            return "-";
        }
    }

    public String getFinalStand() {
        return history.getInfoData()==null?"-":history.getInfoData().getFinal_stand();
    }

    /**
     * Parses created_at twice with the same input pattern, once for a long date and once for a
     * time with zone, and joins them with an HTML bullet entity. If parsing fails, the raw
     * created_at string is passed through Html.fromHtml as is.
     */
    public Spanned formatDateTime() {
        Spanned createdAtStr;
        try {
            String date = AppUtils.reformatDate(history.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");
            String time = AppUtils.reformatDate(history.getCreated_at(),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm z");
            createdAtStr = Html.fromHtml(date + " &#8226; " + time);
        }
        catch (ParseException e) {
            createdAtStr = Html.fromHtml(history.getCreated_at());
        }

        return createdAtStr;
    }


    /**
     * Stand rows depend only on whether info data exists, not on whether the stand values
     * themselves are filled.
     */
    public int getStandVisibility() {
        if(history.getInfoData()!=null)
            return View.VISIBLE;
        return View.GONE;
    }
}
