/*
 * Collects a customer number and a phone number for a postpaid PLN inquiry and validates them. It
 * then sends either a payment or a claim inquiry depending on type, and reports the server's
 * answer to the PpobPaymentListener. The shown cost follows selectedIndex through a callback,
 * registered in the constructor, that rereads products2 at that index whenever it changes. Both
 * submit paths share the progress dialog and the stored token. They subscribe on the application's
 * scheduler and deliver results on the main thread.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;

import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class PulsaPostpaidViewModel extends PhoneInputViewModel implements AdapterItem {

    /**
     * The constructor fills these 2-suffixed fields, and the submit methods and onPayNow read
     * them.
     */
    public Context context2;
    public ProgressDialog progressDialog2;
    /**
     * Must not be null, since onPayNow calls equals on it. Only "type_claim" sends a claim;
     * anything else sends a payment.
     */
    public String type;
    public ObservableField<String> customerName;
    public ObservableField<String> phoneNumber2;
    public ObservableField<String> costText;
    /**
     * Must be filled before selectedIndex changes, because the change callback indexes into it.
     */
    public List<PpobList.Data.Datappob> products2;
    public ObservableField<Integer> selectedIndex;

    public interface PpobPaymentListener {
        void onTransactionSuccess(Inquiry inquiry);

        void onTransactionFailed(Inquiry inquiry);
    }

    public PpobPaymentListener listener;

    public PulsaPostpaidViewModel(Context context,
                                 PpobPaymentListener listener,
                                 Login.User user,
                                 String type) {
        this.context2 = context;
        this.listener = listener;
        this.type = type;

        this.progressDialog2 = new ProgressDialog(context);
        this.progressDialog2.setMessage(context.getString(R.string.loading));
        this.progressDialog2.setCancelable(false);

        this.customerName = new ObservableField<>("");
        this.phoneNumber2 = new ObservableField<>("");
        this.costText = new ObservableField<>("-");

        // The initial 0 is set before the callback is added, so no callback fires and costText
        // stays "-" until the first change.
        this.selectedIndex = new ObservableField<>(0);
        this.selectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // user is captured from the constructor. With a user, the text is the point cost,
                // so a point cost of 50 gives "50 poin". Without one, it is an "Rp " price
                // formatted with the grouping pattern.
                if (user != null) {
                    costText.set(products2.get(selectedIndex.get()).getPoint_cost() + " poin");
                } else {
                    costText.set("Rp " + AppUtils.formatNumber(products2.get(selectedIndex.get()).getPrice(), "#,###,###"));
                }
            }
        });

        if (user != null) {
            // Prefilling the phone from the user lets onPayNow's phone check pass without input.
            this.phoneNumber2.set(user.getPhone_number());
        }
    }

    /**
     * The dialog is shown before the request and dismissed in both onComplete() and onError. onNext itself
     * does not dismiss it.
     */
    public final void submitPayment() {
        progressDialog2.show();
        String token = PrefsHelper.getString(context2, "Token");
        MyApplication application = MyApplication.from(context2);
        // Sends the customer number and phone. observeOn with delayError true lets already queued
        // onNext items reach the main thread before an error does.
        application.getComponent().inquiryPlnPostpaid(token, customerName.get(), phoneNumber2.get())
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Inquiry>() {
                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog2.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        progressDialog2.dismiss();
                    }

                    @Override
                    public void onNext(Inquiry inquiry) {
                        Timber.d("Success " + inquiry.getStatus());
                        // The comparison is case-sensitive, so only exactly "success" counts. Any
                        // other status goes to onTransactionFailed.
                        if (inquiry.getStatus().equals("success")) {
                            listener.onTransactionSuccess(inquiry);
                        } else {
                            Timber.d("Message " + inquiry.getMessage());
                            listener.onTransactionFailed(inquiry);
                        }
                    }
                });
    }

    /**
     * Same flow as submitPayment, but calls the claim inquiry; the dialog is likewise dismissed
     * only in onComplete and onError.
     */
    public final void submitClaim() {
        progressDialog2.show();
        String token = PrefsHelper.getString(context2, "Token");
        MyApplication application = MyApplication.from(context2);
        application.getComponent().inquiryClaimPlnPostpaid(token, customerName.get(), phoneNumber2.get())
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Inquiry>() {
                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog2.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        progressDialog2.dismiss();
                    }

                    @Override
                    public void onNext(Inquiry inquiry) {
                        Timber.d("Success " + inquiry.getStatus());
                        if (inquiry.getStatus().equals("success")) {
                            listener.onTransactionSuccess(inquiry);
                        } else {
                            Timber.d("Message " + inquiry.getMessage());
                            listener.onTransactionFailed(inquiry);
                        }
                    }
                });
    }

    public void onPayNow(View view) {
        // Checks run in order: customer number, then phone number, then type. The first empty
        // field shows a toast and stops.
        if (customerName.get().equals("")) {
            Toast.makeText(context2, "No Pelanggan belum diisi.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phoneNumber2.get().equals("")) {
            Toast.makeText(context2, "No HP tidak valid.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Claims return early, so each tap sends only one request.
        if (type.equals("type_claim")) {
            submitClaim();
            return;
        }
        submitPayment();
    }
}
