/*
 * Turns the result of a BPJS inquiry into display strings for a list row and hands it on to
 * payment. Each getter reads the inquiry's translate block at call time, so the inquiry and that
 * block must be non-null whenever the row is bound. onSubmit opens PaymentActivity, passing the
 * inquiry and its VA number as extras.
 */
package app.melsato.bpjs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;
import app.util.AppUtils;
import app.viewmodel.PdamInquiryViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.PaymentActivity;

public class BpjsInquiryViewModel extends BaseObservable implements AdapterItem {
    public Context context;
    public ProgressDialog progressDialog;
    public Inquiry.Data inquiry;

    public BpjsInquiryViewModel(Context context, PdamInquiryViewModel.PdamTransactionListener listener, Inquiry.Data inquiry) {
        this.context = context;
        this.inquiry = inquiry;
        this.progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public String getAdminFeeText() {
        // Amounts go through AppUtils.formatNumber with a digit-grouping pattern, and an Rp prefix
        // is added in front.
        return "Rp "+ AppUtils.formatNumber(inquiry.getTranslate().getAdm_fee(), "#,###,###");
    }

    public String getVaNumber() {
        return inquiry.getTranslate().getVa_number();
    }

    public String getCustomerName() {
        return inquiry.getTranslate().getCustomer_name();
    }

    public String getVaKkNumberText() {
        // A missing number shows as an empty string instead of the text null.
        return (inquiry.getTranslate().getVa_kk_number() != null) ? inquiry.getTranslate().getVa_kk_number() : "";
    }

    public String getAmountText() {
        return "Rp "+ AppUtils.formatNumber(inquiry.getTranslate().getAmount(), "#,###,###");
    }

    public String getTotalText() {
        // The total passes through Double.valueOf and then String.valueOf before formatting. It
        // therefore reaches the formatter in Java's decimal form, so a total of 150000 arrives as
        // 150000.0.
        return "Rp "+ AppUtils.formatNumber(String.valueOf(Double.valueOf(inquiry.getTranslate().getTotal())), "#,###,###");
    }

    public String getParticipantText() {
        return inquiry.getTranslate().getParticipant_number() + " Orang";
    }

    public void onSubmit(View view) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "bpjskesehatan");
        // The customer-number extra is the VA number, the same value getVaNumber displays.
        intent.putExtra("noPelanggan", inquiry.getTranslate().getVa_number());
        intent.putExtra("inquiry", inquiry);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and no
        // flag is set here, so the context should be an Activity.
        context.startActivity(intent);
    }
}
