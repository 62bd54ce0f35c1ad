/*
 * Turns one transaction-history record into the display strings, visibility values, a logo and
 * receipts for the generic bill layout. The fragment uses this layout for "telkom", "multifinance"
 * and any type without its own layout. Most getters read the record on each call, and several
 * branch on its type: "pdam", "telkom" and "multifinance" change how the period is labelled, which
 * rows show and which logo is picked. penaltyValue feeds penaltyVisibility, penaltyText and the
 * subtotal. sendReceipt composes the formatted getters into a Receipt, while print builds a
 * printer model from the raw record and shows it in a dialog.
 */
package app.melsato.detail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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

import timber.log.Timber;

/**
 * Uses the inherited context, history, progressDialog and binder. Several methods call
 * history.getType().equals without a null check, so a record that reaches them must carry a type.
 */
public class GenericDetailPresenter extends PpobReportViewModel {
    public GenericDetailPresenter(Context context, PpobTransactionHistory.Data.History data){
        this.context = context;
        history = data;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * Example: price "150000.00" and penalty "5000.00" give 150000.0 - 5000.0, returned as
     * "145000.0"; a null price throws at replace.
     */
    public final String priceAfterPenalty(){
        Double price = Double.parseDouble(history.getPrice().replace(".00",""));
        return (price - penaltyValue()) + "";
    }

    /**
     * Removes the literal ".00" before parsing. A missing info object, or a null or empty penalty,
     * counts as 0 and hides the penalty row.
     */
    public final Double penaltyValue(){
        if(history.getInfoData() != null && history.getInfoData().getPenalty() != null && !history.getInfoData().getPenalty().isEmpty()){
            return Double.parseDouble(history.getInfoData().getPenalty().replace(".00",""));
        } else return 0d;
    }

    public String transactionId(){
        return history.getTrx_id();
    }

    /**
     * Needs a customer name first. After that, multifinance always shows, and other types show
     * unless periodLabel is empty. periodLabel returns "-" for missing data, so only a period
     * stored as an empty string hides the block here.
     */
    public int detailVisibility(){
        if(customerName().isEmpty())
            return View.GONE;
        else {
            if (history.getType().equals("multifinance"))
                return View.VISIBLE;
            else {
                if (periodLabel().isEmpty())
                    return View.GONE;
                else return View.VISIBLE;
            }
        }
    }

    public String customerName(){
        return (history.getInfoData() != null && history.getInfoData().getCustomer_name() != null) ?
                history.getInfoData().getCustomer_name() : "";
    }

    /**
     * "pdam" uses the bill period. "telkom" reformats a year-then-month value with the pattern
     * yyyyMM into the full month name and year, and falls back to "-" on ParseException. Every
     * other type returns the payment period as stored. Missing info or a missing value gives "-".
     */
    public String periodLabel(){
        PpobTransactionHistory.Data.History.InfoData info = history.getInfoData();
        if(isPdam()){
            return (info != null && info.getBill_period() != null) ? info.getBill_period() : "-";
        } else if(isTelkom()){
            if(info == null) return "-";
            else {
                if(info.getPayment_period() == null) return "-";
                else {
                    try {
                        return AppUtils.reformatDate(info.getPayment_period(),
                                "yyyyMM", "MMMM yyyy");
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return "-";
                    }
                }
            }
        } else {
            return (info != null && info.getPayment_period() != null) ? info.getPayment_period() : "-";
        }
    }

    /**
     * TextUtils.isEmpty covers both a null and an empty type, so isPdam and isTelkom never throw;
     * the match is case-sensitive.
     */
    public boolean isPdam(){
        if(TextUtils.isEmpty(history.getType())) return false;
        else return history.getType().equals("pdam");
    }

    public boolean isTelkom(){
        if(TextUtils.isEmpty(history.getType())) return false;
        else return history.getType().equals("telkom");
    }

    /**
     * Unlike periodLabel, never reformats and ignores the type.
     */
    public String periodText(){
        PpobTransactionHistory.Data.History.InfoData info = history.getInfoData();
        return (info != null && info.getPayment_period() != null) ? info.getPayment_period() : "-";
    }

    /**
     * Only multifinance can show the period row, and only when the stored value is non-empty.
     */
    public int periodVisibility(){
        if(history.getType().equals("multifinance"))
            return (history.getInfoData() != null && history.getInfoData().getPayment_period() != null
                    && !history.getInfoData().getPayment_period().isEmpty()) ? View.VISIBLE : View.GONE;
        else return View.GONE;
    }

    /**
     * Needs at least two detail entries; none or one gives GONE.
     */
    public int detailsVisibility(){
        return (history.getInfoData() != null && history.getInfoData().getDetails() != null
                && history.getInfoData().getDetails().size() > 1) ? View.VISIBLE : View.GONE;
    }

    public String totalText(){
        return "Rp " + AppUtils.formatNumber(history.getTotal(), "#,###,###");
    }

    public String totalAmount(){
        return AppUtils.formatNumber(history.getTotal(), "#,###,###");
    }

    public String serviceFeeText(){
        return "Rp " + AppUtils.formatNumber(history.getPayment_fee(), "#,###,###");
    }

    /**
     * penaltyVisibility VISIBLE guarantees the info object is present, so the dereference is
     * covered. The raw penalty string is what gets formatted.
     */
    public String penaltyText(){
        return (penaltyVisibility() == View.VISIBLE) ? "Rp " + AppUtils.formatNumber(history.getInfoData().getPenalty(), "#,###,###") : "";
    }

    public int penaltyVisibility(){
        return (history.getInfoData() != null && penaltyValue() > 0) ? View.VISIBLE : View.GONE;
    }

    /**
     * "balance" hides the fee. Otherwise it shows only when the fee parses above zero, and a null
     * fee hides it.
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

    public String adminFeeText(){
        return "Rp " + AppUtils.formatNumber(history.getAdm_fee(), "#,###,###");
    }

    /**
     * Subtracts the penalty from the price, so this row and the penalty row add back to the stored
     * price.
     */
    public String subtotalText(){
        return "Rp " + AppUtils.formatNumber(priceAfterPenalty(), "#,###,###");
    }

    public int promoVisibility(){
        return (history.getPromo_code() != null) ? View.VISIBLE : View.GONE;
    }

    /**
     * Null, empty or "balance" gives "Saldo", and "alfamart" gives "Alfamart". Anything else is
     * shown as a virtual account, with the bank uppercased when present.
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

    public String promoCodeText(){
        return (history.getPromo_code() != null) ? history.getPromo_code() : "";
    }

    /**
     * A null promo gives "-" here, while promoCodeText gives an empty string.
     */
    public String discountText(){
        return (history.getPromo_code() != null) ? "- Rp " + AppUtils.formatNumber(history.getDiscount(), "#,###,###") : "-";
    }

    public String tenorText(){
        PpobTransactionHistory.Data.History.InfoData info = history.getInfoData();
        return (info != null && info.getTenor() != null) ? info.getTenor() : "-";
    }

    /**
     * Same rule as periodVisibility, applied to the tenor.
     */
    public int tenorVisibility(){
        if(history.getType().equals("multifinance"))
            return (history.getInfoData() != null && history.getInfoData().getTenor() != null
                    && !history.getInfoData().getTenor().isEmpty()) ? View.VISIBLE : View.GONE;
        else return View.GONE;
    }

    public String msisdn(){
        return history.getMsisdn();
    }

    /**
     * Falls back to the launcher icon when there is no SKU or no type. "bpjskes" and "pdam" get
     * fixed logos. Every other type needs a brand name to get a looked-up logo, and without one it
     * also uses the launcher icon.
     */
    public Drawable logoDrawable(){
        if(history.getSku()!= null ) {
            if (history.getType() != null) {
                if(history.getType().equals("bpjskes")) {
                    return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_logo_bpjs, null);
                } else if(history.getType().equals("pdam")) {
                    return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_logo_pdam, null);
                } else if(history.getType().equals("telkom")) {
                    // The fixed-line logo resource is looked up by AppUtils from the SKU name.
                    int logo = AppUtils.getFixedLineLogo(history.getSku().getName());
                    return ResourcesCompat.getDrawable(context.getResources(), logo, null);
                } else {
                    if (history.getSku() != null && history.getSku().getBrand_name() != null) {
                        // Multifinance looks up its logo by SKU name, even though brand_name gated
                        // this branch; other types look up a carrier logo by brand name.
                        if(history.getType().equals("multifinance")){
                            // Logs the SKU id at debug level through Timber.
                            Timber.d("multifinance: " + history.getSku().getId());
                            return ResourcesCompat.getDrawable(context.getResources(), AppUtils.getFinanceLogo(history.getSku().getName()), null);
                        } else {
                            return ResourcesCompat.getDrawable(context.getResources(), AppUtils.getCarrierLogo(history.getSku().getBrand_name()), null);
                        }

                    } else {
                        return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null);
                    }
                }
            } else {
                return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null);
            }
        }else {
            return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, null);
        }
    }

    public String  productName(){
        return (history.getSku() == null) ? "" : history.getSku().getName();
    }

    public Spanned createdAtHtml(){
        try {
            String date = AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy") + " &#8226; " +
                    AppUtils.reformatDate(history.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "HH:mm z");
            return Html.fromHtml(date);
        } catch (ParseException e) {
            return Html.fromHtml(history.getCreated_at());
        }
    }

    /**
     * Uses the bill receipt builder; a null result means no printable receipt, so the error dialog
     * shows instead.
     */
    public void print(Context context){
        PrintModel receipt = ReceiptBuilder.buildBillReceipt(history);
        if(receipt == null){
            showErrorDialog("Transaksi sudah terlalu lama atau data pelanggan tidak lengkap, sehingga tidak dapat melakukan pencetakan");
        } else {
            // The printed receipt shows the admin fee folded into the subtotal
            if (receipt.getAdmin() > 0) {
                receipt.setSubtotal(receipt.getSubtotal() + receipt.getAdmin());
            }
            // Admin always ends at 0 here. For example, subtotal 50000 with admin 2500 becomes
            // subtotal 52500 with admin 0.
            receipt.setAdmin(0);
            Dialog dialog = new PrinterDialog(context, receipt);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    public void onMoreInfo(View v){
        binder.showMoreInfoPPOBDialog();
    }

    /**
     * Fills a Receipt from the formatted getters and passes it to the inherited setReceipt. The
     * fragment calls this for download on "telkom", "multifinance" and unmatched types.
     */
    public void sendReceipt(){
        Receipt receipt = new Receipt();
        receipt.setId(transactionId());
        receipt.setName(productName());
        receipt.setDateTime(createdAtHtml().toString());
        receipt.setSubtotal(subtotalText());
        receipt.setAdmin(adminFeeText());
        receipt.setPromoCode(promoCodeText());
        receipt.setDiscount(discountText());
        receipt.setTotal(totalText());
        String detail;
        // Every detail starts with the number and customer name on their own lines; the type
        // decides what follows.
        String baseCustomerDetail = msisdn() + "\n" + customerName() + "\n";
        // Both branches compose the same detail text. The penalty branch only adds the penalty
        // line to the receipt.
        if (penaltyVisibility() == View.GONE) {
            if (isPdam()) {
                detail = baseCustomerDetail + periodLabel();
            } else {
                if (history.getType().equals("multifinance")) {
                    // tenorText returns "-" when no tenor exists, so "-" and "" both count as
                    // unknown. Tenor "12" with period "3" gives "Tenor : 12" then "Pembayaran ke :
                    // 3".
                    if (("-".equals(tenorText())) || tenorText().isEmpty()) {
                        detail = baseCustomerDetail + "Pembayaran ke : " + periodLabel();
                    } else {
                        detail = baseCustomerDetail + "Tenor : " + tenorText() + "\n" + "Pembayaran ke : " + periodLabel();
                    }
                } else {
                    detail = baseCustomerDetail + periodLabel();
                }
            }
        } else {
            receipt.setPenalty(penaltyText());
            if (isPdam()) {
                detail = baseCustomerDetail + periodLabel();
            } else {
                if (history.getType().equals("multifinance")) {
                    if (("-".equals(tenorText())) || tenorText().isEmpty()) {
                        detail = baseCustomerDetail + "Pembayaran ke : " + periodLabel();
                    } else {
                        detail = baseCustomerDetail + "Tenor : " + tenorText() + "\n" + "Pembayaran ke : " + periodLabel();
                    }
                } else {
                    detail = baseCustomerDetail + periodLabel();
                }
            }
        }
        receipt.setDetail(detail);
        // Any method other than exactly "balance", null included, adds the service-fee line.
        if (!"balance".equals(history.getPayment_method())) {
            receipt.setService(serviceFeeText());
        }
        setReceipt(receipt);
    }

    /**
     * Constant visibility values that a layout can bind to directly.
     */
    public int visibleVisibility(){
        return View.VISIBLE;
    }

    public int goneVisibility(){
        return View.GONE;
    }

    /**
     * Opposite of the multifinance-only rows: it hides for multifinance and shows for every other
     * type.
     */
    public int multifinanceVisibility(){
        return (history.getType().equals("multifinance")) ? View.GONE : View.VISIBLE;
    }

}
