/*
 * Turns one transaction-history record into the display strings, amounts and View visibility
 * values that a data-bound detail layout reads, for bills counted per participant and per month.
 * The constructor stores the context and record in inherited fields and prepares a loading dialog
 * that cannot be cancelled. Each getter then reads that same record when called. penaltyValue
 * feeds penaltyVisibility, penaltyText and the subtotal. sendReceipt reuses the formatted getters
 * to fill a Receipt, while print builds a separate printer model from the raw record and shows it
 * in a printer dialog.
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

/**
 * Uses the inherited fields context, history, progressDialog and binder. The fragment calls
 * setBinder before binding the layout, and onMoreInfo uses binder without a null check, so that
 * order must be kept.
 */
public class BpjsDetailPresenter extends PpobReportViewModel {
    public BpjsDetailPresenter(Context context, PpobTransactionHistory.Data.History data){
        this.context = context;
        history = data;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * Shows the details block only when there are at least two detail entries. A null info object,
     * a null list or a single entry all give GONE.
     */
    public int detailsVisibility(){
        return (history.getInfoData() != null && history.getInfoData().getDetails() != null
                && history.getInfoData().getDetails().size() > 1) ? View.VISIBLE : View.GONE;
    }

    /**
     * A null, empty or "balance" method gives "Saldo", and "alfamart" gives "Alfamart". Any other
     * value is treated as a virtual account, with the bank uppercased when present: bank "xyz"
     * gives "VA XYZ", and no bank gives plain "VA".
     */
    public String paymentMethodLabel(){
        if(history.getPayment_method() != null) {
            if (history.getPayment_method().isEmpty() || history.getPayment_method().equals("balance")) {
                return "Saldo";
            } else if (history.getPayment_method().equals("alfamart")) {
                return "Alfamart";
            } else {
                if(history.getPayment_bank() != null)
                    return "VA " + history.getPayment_bank().toUpperCase();
                else return "VA";
            }
        } else return "Saldo";
    }

    /**
     * penaltyVisibility is checked first because VISIBLE guarantees that info data exists and the
     * penalty parses above zero, so the getInfoData dereference here cannot hit null. The raw
     * penalty string, not the parsed double, is what gets formatted.
     */
    public String penaltyText(){
        return (penaltyVisibility() == View.VISIBLE) ? "Rp " + AppUtils.formatNumber(history.getInfoData().getPenalty(), "#,###,###") : "";
    }

    /**
     * Strips the literal ".00" before parsing, so "5000.00" becomes 5000.0. A missing info object,
     * or a null or empty penalty, counts as zero; that hides the penalty row and leaves the
     * subtotal equal to the price. A value that is still not numeric after the replace makes
     * parseDouble throw NumberFormatException.
     */
    public final Double penaltyValue(){
        if(history.getInfoData() != null && history.getInfoData().getPenalty() != null && !history.getInfoData().getPenalty().isEmpty()){
            return Double.parseDouble(history.getInfoData().getPenalty().replace(".00",""));
        } else return 0d;
    }

    public int penaltyVisibility(){
        return (history.getInfoData() != null && penaltyValue() > 0) ? View.VISIBLE : View.GONE;
    }

    /**
     * Only the info object is null-checked; its period value is appended to the month suffix as it
     * stands.
     */
    public String paymentPeriodText(){
        return (history.getInfoData() != null) ? history.getInfoData().getPayment_period() + " bulan" : "-";
    }

    /**
     * Formats the price minus the penalty rather than the raw price, so the subtotal plus the
     * separate penalty row equals the stored price.
     */
    public String subtotalText(){
        return "Rp " + AppUtils.formatNumber(priceAfterPenalty(), "#,###,###");
    }

    public String productName(){
        return (history.getSku() == null) ? "" : history.getSku().getName();
    }

    /**
     * Any non-null promo code, even an empty one, shows the promo rows. promoCodeText and
     * discountText use the same null test, so all three stay in step.
     */
    public int promoVisibility(){
        return (history.getPromo_code() != null) ? View.VISIBLE : View.GONE;
    }

    public String serviceFeeText(){
        return "Rp " + AppUtils.formatNumber(history.getPayment_fee(), "#,###,###");
    }

    /**
     * Hidden for "balance" payments. Otherwise the row shows only when the fee parses above zero,
     * so a fee of "0" or a null fee hides it; Double.valueOf throws on a non-numeric fee.
     */
    public int serviceFeeVisibility(){
        if("balance".equals(history.getPayment_method()))
            return View.GONE;
        else {
            if (history.getPayment_fee() != null) {
                if (Double.valueOf(history.getPayment_fee()) > 0)
                    return View.VISIBLE;
                else return View.GONE;
            } else return View.GONE;
        }
    }

    /**
     * Same figure as totalText, without the "Rp " prefix.
     */
    public String totalAmount(){
        return AppUtils.formatNumber(history.getTotal(),"#,###,###");
    }

    public String totalText(){
        return "Rp " + AppUtils.formatNumber(history.getTotal(), "#,###,###");
    }

    /**
     * Appends the people suffix to the participant count, or gives "-" when the info object or the
     * count is missing.
     */
    public String participantText(){
        return (history.getInfoData() != null && history.getInfoData().getParticipant_number() != null) ?
                history.getInfoData().getParticipant_number() + " Orang" : "-";
    }

    public String transactionId(){
        return history.getTrx_id();
    }

    /**
     * Builds the printer model from the raw record through ReceiptBuilder, not from the formatted
     * display strings.
     */
    public void print(Context context){
        PrintModel receipt = ReceiptBuilder.buildFamilyCardReceipt(history);
        // A null model means the builder could not produce a receipt, so the user sees the error
        // message and no printer dialog opens.
        if(receipt == null){
            showErrorDialog("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
        } else {
            // The printed receipt shows the admin fee folded into the subtotal
            if (receipt.getAdmin() > 0) {
                receipt.setSubtotal(receipt.getSubtotal() + receipt.getAdmin());
            }
            // Admin is cleared even when it was zero or negative, so the model always leaves here
            // with admin 0. For example, subtotal 100000 with admin 2500 becomes subtotal 102500
            // with admin 0.
            receipt.setAdmin(0);
            Dialog dialog = new PrinterDialog(context, receipt);
            // Tapping outside the printer dialog or pressing back dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Takes a View so a layout can bind it as a click handler; it delegates to the binder, which
     * the fragment routes to its info dialog.
     */
    public void onMoreInfo(View v){
        binder.showMoreInfoPPOBDialog();
    }

    /**
     * Fills a Receipt from the same formatted strings the screen shows and passes it to the
     * inherited setReceipt. The fragment calls this for the download action on "bpjskes" and
     * "bpjskesehatan" records.
     */
    public void sendReceipt(){
        Receipt receipt = new Receipt();
        receipt.setId(transactionId());
        receipt.setName(productName());
        // toString on the Spanned drops the HTML markup, so the stored date-time is plain text
        // with the bullet entity already turned into its character.
        receipt.setDateTime(createdAtText().toString());
        receipt.setSubtotal(subtotalText());
        receipt.setAdmin(adminFeeText());
        receipt.setPromoCode(promoCodeText());
        receipt.setDiscount(discountText());
        receipt.setTotal(totalText());

        // The detail holds four newline-separated lines: number, customer name, participants and
        // period. Each line uses its getter's fallback, and msisdn is passed through as stored.
        String detail = msisdn() + "\n"
                + customerName() + "\n"
                + participantText() + "\n"
                + paymentPeriodText();
        receipt.setDetail(detail);
        // Any method other than exactly "balance", null included, adds the service-fee line.
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(serviceFeeText());
        }
        setReceipt(receipt);
    }
    public String adminFeeText(){
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    /**
     * Example: price "150000.00" and penalty "5000.00" give 150000.0 - 5000.0, returned as the
     * string "145000.0". getPrice().replace needs a non-null price.
     */
    public final String priceAfterPenalty(){
        Double price = Double.parseDouble(history.getPrice().replace(".00",""));
        return (price - penaltyValue()) + "";
    }

    public String promoCodeText(){
        return (history.getPromo_code() != null) ? history.getPromo_code() : "";
    }

    public String msisdn(){ return history.getMsisdn(); }

    public String vaNumberText(){
        return (history.getInfoData() != null && history.getInfoData().getVa_kk_number() != null) ?
                history.getInfoData().getVa_kk_number() : "-";
    }

    public String customerName(){
        return (history.getInfoData() != null) ? history.getInfoData().getCustomer_name() : "-";
    }

    public String discountText(){
        return (history.getPromo_code() != null) ? "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###") : "-";
    }

    /**
     * Parses created_at twice with the same input pattern, once for the day part and once for
     * hour, minute and zone. The two parts are joined by an HTML bullet entity that Html.fromHtml
     * renders. A ParseException from either call falls back to the raw created_at text.
     */
    public Spanned createdAtText(){
        try {
            String date = AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy") +
                    " &#8226; " + AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm z");
            return Html.fromHtml(date);
        } catch (ParseException e) {
            return Html.fromHtml(history.getCreated_at());
        }
    }

    /**
     * The info section shows whenever the record carries an info object, whatever its fields hold.
     */
    public int infoVisibility(){
        return (history.getInfoData() != null) ? View.VISIBLE : View.GONE;
    }

}
