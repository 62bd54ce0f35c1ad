/*
 * Formats one PLN postpaid inquiry in one of two modes, chosen by the transaction type given at
 * construction. For "type_claim", each money value is divided by the inquiry's point value and
 * rounded up to whole points with a " Poin" suffix. Any other type shows "Rp " amounts. onSubmit
 * uses the same string check to pick which PaymentActivity launch to make, so the unit on screen
 * and the payment mode come from the same field.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.ClaimCallback;
import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.view.ppob.PaymentActivity;

public class PlnInquiryViewModel extends BaseObservable implements ClaimCallback {
    public Context context;
    public Inquiry.Data inquiry;
    public ProgressDialog progressDialog;
    public String transactionType;

    /**
     * The type must be non-null, because every mode check calls equals on it.
     */
    public PlnInquiryViewModel(Context context,
                               PlnTransactionListener listener,
                               Inquiry.Data data, String type){
        this.context = context;
        this.inquiry = data;
        this.transactionType = type;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public String getAdminFee(){
        // Worked example: an admin fee of "2500" with a point value of "1000" gives 2.5, which
        // rounds up to 3 and shows as "3 Poin". Because of the rounding up, a partial point always
        // costs a full point.
        if (transactionType.equals("type_claim")){
            return AppUtils.formatNumber(
                    (int) Math.ceil(
                        Double.valueOf(inquiry.getTranslate().getAdm_fee())
                                /Double.valueOf(inquiry.getPoint_value())
                    )+"", "#,###,###"
            )+" Poin";
        } else {
            return "Rp "+AppUtils.formatNumber(inquiry.getTranslate().getAdm_fee(), "#,###,###");
        }
    }

    /**
     * Uses the same point conversion as getAdminFee, applied to the bill amount.
     */
    public String getAmount(){
        if (transactionType.equals("type_claim")) {
            return AppUtils.formatNumber(
                    (int) Math.ceil(Double.valueOf(inquiry.getTranslate().getAmount())
                            / Double.valueOf(inquiry.getPoint_value())) + "", "#,###,###"
            )+" Poin";
        } else {
            return "Rp " + AppUtils.formatNumber(inquiry.getTranslate().getAmount(),
                    "#,###,###");
        }
    }

    public String getCustomerNumber(){
        return inquiry.getTranslate().getCustomer_number();
    }

    public String getCustomerName(){
        return inquiry.getTranslate().getCustomer_name();
    }

    /**
     * The mode is read again on every tap, so the launched payment follows whatever
     * transactionType holds at that moment.
     */
    public void onSubmit(View view) {
        if (transactionType.equals("type_claim")) {
            startClaimPayment();
        } else {
            startTransactionPayment();
        }
    }

    public String getBillMonths(){
        return inquiry.getTranslate().getBill()+" bulan";
    }

    public String getPaymentPeriod(){
        return inquiry.getTranslate().getPayment_period();
    }

    public String getPlnClass(){
        return inquiry.getTranslate().getPln_class();
    }

    /**
     * In claim mode, the total is divided by the point value and rounded up like the other
     * amounts. In the other mode it is parsed to a Double first, so "150000" is passed on as
     * "150000.0".
     */
    public String getTotal(){
        if (transactionType.equals("type_claim")){
            return AppUtils.formatNumber(
                    (int) Math.ceil(Double.valueOf(inquiry.getTranslate().getTotal())
                            /Double.valueOf(inquiry.getPoint_value()))+"", "#,###,###"
            )+" Poin";
        } else {
            return "Rp " + AppUtils.formatNumber(
                    Double.valueOf(inquiry.getTranslate().getTotal()) + "",
                    "#,###,###"
            );
        }
    }

    /**
     * Both launchers send the same extras and differ only in the "type" extra: "type_claim" here
     * and "type_transaction" in startTransactionPayment.
     */
    public final void startClaimPayment(){
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", "type_claim");
        intent.putExtra("typePayment", "plnpascabayar");
        intent.putExtra("noPelanggan", inquiry.getTranslate().getCustomer_number());
        intent.putExtra("inquiry", inquiry);
        context.startActivity(intent);
    }

    public final void startTransactionPayment(){
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "plnpascabayar");
        intent.putExtra("noPelanggan", inquiry.getTranslate().getCustomer_number());
        intent.putExtra("inquiry", inquiry);
        context.startActivity(intent);
    }

    public interface PlnTransactionListener {
        void onTransactionSuccess(Ppob inquiry);
        void onTransactionFailed(Ppob inquiry);
    }
}
