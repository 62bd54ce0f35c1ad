/*
 * Presents one metered bill from the PPOB transaction history. It formats amounts, decides which
 * rows show, builds a Receipt and sends a print model to a printer dialog. All data comes from the
 * history item set in the constructor. Several getters (stands, bill period, reference number,
 * subscriber class, customer name) read info data without a null check, so info data must exist
 * before they are called. buildReceipt guards that case itself and appends meter and reference
 * lines only when present.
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

public class MeterBillPresenter extends PpobReportViewModel {


    /**
     * Keeps the context and history item in inherited fields and builds a loading dialog that the
     * user cannot dismiss.
     */
    public MeterBillPresenter(Context context, PpobTransactionHistory.Data.History item) {
        this.context = context;
        this.history = item;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * Reformats created_at from "yyyy-MM-dd HH:mm:ss" into a day-month-year date and an
     * hour-minute time with zone, joined with an HTML bullet; a ParseException falls back to the
     * raw string passed through Html.fromHtml.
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
     * Null-checks info data, unlike getInitialStand and getFinalStand, which dereference it
     * directly.
     */
    public int getStandVisibility() {
        return history.getInfoData()!=null?View.VISIBLE:View.GONE;
    }

    /**
     * No fallback: info data must be non-null, and a null stand is returned as null.
     */
    public String getInitialStand() {
        return history.getInfoData().getInitial_stand();
    }

    /**
     * A null or empty initial stand hides its row; info data itself must be non-null or this
     * throws NullPointerException.
     */
    public int getInitialStandVisibility() {
        if (history.getInfoData().getInitial_stand()!=null && !history.getInfoData().getInitial_stand().isEmpty())
            return View.VISIBLE;
        return View.GONE;
    }

    /**
     * Needs more than one detail entry; one entry, an empty or null list, or missing info data
     * keeps it GONE.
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
     * Empty, null or "balance" map to the balance label; any method other than balance and
     * alfamart becomes a virtual account label, e.g. bank "xyz" gives "VA XYZ" and a null bank
     * gives just "VA".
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
     * Formats the penalty only after getPenaltyVisibility has confirmed that info data exists and
     * the amount is positive, so the dereference cannot hit null info data.
     */
    public String getPenaltyText() {
        if(getPenaltyVisibility()==View.VISIBLE) {
            String penalty = "Rp "+ AppUtils.formatNumber(history.getInfoData().getPenalty(),"#,###,###");

            return penalty;
        }
        return "";
    }
    /**
     * Drops ".00" and then parses, e.g. "3000.00" gives 3000.0; null info data or a null or empty
     * penalty gives 0.0, and text that is not a number throws NumberFormatException.
     */
    public final Double parsePenalty(){
        if(history.getInfoData()!=null)
            if(history.getInfoData().getPenalty()!=null)
                if(!history.getInfoData().getPenalty().isEmpty())
                    return Double.parseDouble(history.getInfoData().getPenalty().replace(".00",""));
        return 0.0;
    }

    /**
     * Visible only when the parsed penalty is strictly above zero.
     */
    public int getPenaltyVisibility() {
        if(history.getInfoData()!=null)
            return parsePenalty() > 0 ? View.VISIBLE:View.GONE;
        else
            return View.GONE;
    }


    /**
     * Reads info data directly, so it throws NullPointerException when info data is null.
     */
    public String getBillPeriod() {
        return history.getInfoData().getBill_period();
    }

    public String getSkuName() {
        return history.getSku()==null?"":history.getSku().getName();
    }

    public int getPromoVisibility() {
        return history.getPromo_code() != null
                ? View.VISIBLE : View.GONE;
    }

    /**
     * A null reference number becomes an empty string; info data itself must be present.
     */
    public String getRefNumber() {
        return history.getInfoData().getRef_number() !=null? history.getInfoData().getRef_number():"";
    }

    /**
     * Hidden for a null or empty reference number; info data must be non-null.
     */
    public int getRefNumberVisibility() {
        if (history.getInfoData().getRef_number()!=null && !history.getInfoData().getRef_number().isEmpty())
            return View.VISIBLE;
        return View.GONE;
    }

    public String getPaymentFeeText() {
        return "Rp "+AppUtils.formatNumber(history.getPayment_fee(),"#,###,###");
    }

    /**
     * Balance payments hide the fee; otherwise a null fee hides it, and a fee of "0" also stays
     * hidden. The fee string must parse as a number, because Double.valueOf throws on anything
     * else.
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




    public String getSubscriberClass() {
        return history.getInfoData().getSubscriber_class();
    }

    /**
     * Follows the same null-or-empty rule as the other meter fields; info data must exist.
     */
    public int getSubscriberClassVisibility() {
        if (history.getInfoData().getSubscriber_class()!=null && !history.getInfoData().getSubscriber_class().isEmpty())
            return View.VISIBLE;
        return View.GONE;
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
     * Builds the bill print model; a null result means the data cannot be printed, and only the
     * error dialog appears. The dialog is attached to the context argument, not the stored one.
     */
    public void printReceipt(Context context) {
        // printer module
        PrintModel printModel = ReceiptBuilder.buildBillReceipt(history);
        if (printModel == null) {
            showErrorDialog("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
            return;
        }
        // Merges the admin fee into the subtotal, then zeroes it. For example, subtotal 100000 plus
        // admin 2500 prints subtotal 102500 and admin 0.
        if (printModel.getAdmin() > 0)
            printModel.setSubtotal(printModel.getSubtotal() + printModel.getAdmin());
        // Zeroing is unconditional, so a zero or negative admin also ends as 0 on the printout,
        // and only a positive admin is added to the subtotal.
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
     * Fills a Receipt from the display getters and stores it with setReceipt. The penalty is set
     * only when visible, and the service fee only for non-balance payments; otherwise those fields
     * keep whatever a new Receipt holds.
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

        // Base detail is number, plus customer name and bill period when info data exists. The meter lines below are appended
        // only when non-null, so an empty value still adds a labelled line.
        String detail = getMsisdn();
        // Guards getCustomerName and getBillPeriod, which would throw on null info data.
        if (history.getInfoData() != null) {
            detail += "\n"+getCustomerName()+"\n"+getBillPeriod();
            if (history.getInfoData().getInitial_stand() != null) {
                detail += "\nMeter Awal : " + history.getInfoData().getInitial_stand();
            }
            if (history.getInfoData().getFinal_stand() != null) {
                detail += "\nMeter Akhir : " + history.getInfoData().getFinal_stand();
            }
            if (history.getInfoData().getRef_number() != null) {
                detail += "\nNo. Referensi : " + history.getInfoData().getRef_number();
            }
        }
        receipt.setDetail(detail);

        // The penalty line follows the same rule as its on-screen row: info data present and
        // amount above zero.
        if (getPenaltyVisibility() == View.VISIBLE) {
            receipt.setPenalty(getPenaltyText());
        }
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(getPaymentFeeText());
        }

        setReceipt(receipt);
    }


    public String getAdminFeeText() {
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    /**
     * The subtotal is the net price (price minus penalty), so the penalty shown on its own line is
     * not also included in the subtotal.
     */
    public String getSubtotalText() {
        return "Rp " + AppUtils.formatNumber(getNetPriceValue(), "#,###,###");
    }

    /**
     * The price text loses ".00", is parsed and is reduced by parsePenalty: price "120000.00" with
     * penalty "5000.00" returns "115000.0". A null price throws NullPointerException, and
     * non-numeric text throws NumberFormatException.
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

    /**
     * No fallback: info data must exist or this throws NullPointerException.
     */
    public String getCustomerName() {
        return history.getInfoData().getCustomer_name();
    }

    /**
     * A null promo code shows "-" rather than a zero amount.
     */
    public String getDiscountText() {
        if (history.getPromo_code() != null) {
            return "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###");
        } else {
            return "-";
        }
    }

    public String getFinalStand() {
        return history.getInfoData().getFinal_stand();
    }

    /**
     * A null or empty final stand hides its row; info data must be non-null.
     */
    public int getFinalStandVisibility() {
        if (history.getInfoData().getFinal_stand()!=null && !history.getInfoData().getFinal_stand().isEmpty())
            return View.VISIBLE;
        return View.GONE;
    }


}
