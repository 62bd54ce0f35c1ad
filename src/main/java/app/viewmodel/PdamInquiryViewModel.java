/*
 * Formats one PDAM inquiry result for display and starts the payment screen when the user submits.
 * Every shown value comes from the inquiry's translate block. Money values are prefixed with "Rp "
 * and grouped with the "#,###,###" pattern. The progress dialog is only created and configured
 * here.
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

public class PdamInquiryViewModel extends BaseObservable implements ClaimCallback {
    public Context context;
    public Inquiry.Data inquiry;
    public ProgressDialog progressDialog;

    public PdamInquiryViewModel(Context context,
                                PdamTransactionListener listener,
                                Inquiry.Data inquiry){
        this.context = context;
        this.inquiry = inquiry;

        // The dialog is non-cancelable, so a back press or an outside tap cannot dismiss it once
        // it is shown.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public String getAdminFee(){
        return "Rp "+AppUtils.formatNumber(inquiry.getTranslate().getAdm_fee(), "#,###,###");
    }

    public String getAmount(){
        return "Rp "+AppUtils.formatNumber(inquiry.getTranslate().getAmount(), "#,###,###");
    }

    public String getCustomerNumber(){
        return inquiry.getTranslate().getCustomer_number();
    }

    public String getCustomerName(){
        return inquiry.getTranslate().getCustomer_name();
    }

    public String getBillPeriod(){
        return inquiry.getTranslate().getBill_period();
    }

    /**
     * Hands the full inquiry plus the customer number to PaymentActivity, marked as a regular
     * transaction with payment type "pdam".
     */
    public void onSubmit(View view) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "pdam");
        intent.putExtra("noPelanggan", inquiry.getTranslate().getCustomer_number());
        intent.putExtra("inquiry", inquiry);
        context.startActivity(intent);
    }

    /**
     * The total is parsed as a Double before formatting, so a value like "125000" is passed on as
     * "125000.0". A null or non-numeric total throws before any formatting happens.
     */
    public String getTotalAmount(){
        Double total = Double.valueOf(inquiry.getTranslate().getTotal());
        return "Rp "+ AppUtils.formatNumber(total.doubleValue()+"","#,###,###");
    }

    public interface PdamTransactionListener {
        void onTransactionSuccess(Ppob inquiry);
        void onTransactionFailed(Ppob inquiry);
    }
}
