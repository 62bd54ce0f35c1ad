/*
 * Formats a bill-inquiry result for data binding and starts payment for it. setInquiry swaps the
 * held Inquiry.Data and notifies all bindings, so every text getter reads the new object on its
 * next call. Each getter substitutes "0" or "" for a null field. onPayNow passes that same object
 * to PaymentActivity.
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

public class InquiryViewModel extends BaseObservable implements ClaimCallback {

    public interface PpobTransactionListener {
        void onTransactionSuccess(Ppob result);
        void onTransactionFailed(Ppob result);
    }

    public final Context context;
    public ProgressDialog progressDialog;

    public Inquiry.Data inquiry;

    public InquiryViewModel(Context context, PpobTransactionListener listener) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        // Non-cancelable, so a back press cannot dismiss the dialog while it is shown.
        progressDialog.setCancelable(false);
    }

    public void setInquiry(Inquiry.Data inquiry) {
        this.inquiry = inquiry;
        notifyChange();
    }

    public String getAmountText() {
        String amount = inquiry.getAmount() == null ? "0" : inquiry.getAmount();
        amount = AppUtils.formatNumber(amount, "#,###,###");
        return "Rp " + amount;
    }

    public String getAdminFeeText() {
        String adminFee = inquiry.getAdmin_fee() == null ? "0" : inquiry.getAdmin_fee();
        adminFee = AppUtils.formatNumber(adminFee, "#,###,###");
        return "Rp " + adminFee;
    }

    public String getTotalText() {
        // Both strings are parsed as doubles, so a non-numeric value throws NumberFormatException.
        // For example, amount "15000" and fee "2500" sum to 17500.0, and the string "17500.0" is
        // what formatNumber receives.
        double amount = inquiry.getAmount() == null ? 0 : Double.valueOf(inquiry.getAmount());
        double adminFee = inquiry.getAdmin_fee() == null ? 0 : Double.valueOf(inquiry.getAdmin_fee());
        String total = AppUtils.formatNumber((amount + adminFee) + "", "#,###,###");
        return "Rp " + total;
    }

    public String getBillCountText() {
        String billCount = inquiry.getBill_count() == null ? "" : inquiry.getBill_count();
        // A count of "3" gives "3 bulan"; a null count leaves just " bulan".
        return String.format("%s bulan", billCount);
    }

    public String getCustomerName() {
        return inquiry.getCustomer_name() == null ? "" : inquiry.getCustomer_name();
    }

    public String getCustomerId() {
        return inquiry.getCustomer_id() == null ? "" : inquiry.getCustomer_id();
    }

    public String getBillPeriod() {
        return inquiry.getBill_period() == null ? "" : inquiry.getBill_period();
    }

    public void onPayNow(View view) {
        // Returns early until setInquiry has supplied data, so a tap before the inquiry arrives
        // does nothing.
        if (inquiry == null) return;
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", "type_transaction");
        intent.putExtra("typePayment", "tv");
        intent.putExtra("noPelanggan", inquiry.getCustomer_no());
        // The whole inquiry object travels as an extra, so PaymentActivity gets the same amounts
        // this view shows, along with the customer number sent separately.
        intent.putExtra("inquiry", inquiry);
        context.startActivity(intent);
    }

}
