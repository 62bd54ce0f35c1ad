/*
 * Drives the BPJS health payment form. The constructor synchronously passes twelve month labels to
 * the callback, then starts two history requests, one for phone numbers and one for recipient
 * numbers, so the callback must be ready before construction. onPayNow checks the form fields
 * locally, then sends an inquiry, and every result is delivered to BpjsPaymentCallback on the main
 * thread. All requests are held in one CompositeDisposable, and dispose() cancels them.
 */
package app.melsato.bpjs;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.data.ApiService;
import app.util.AppUtils;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.response.Data;
import com.dallarel.android.model.response.TransactionNumberHistoryResponse;

import common.util.prefs.PrefsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import timber.log.Timber;
import io.reactivex.observers.DisposableObserver;

public class BpjsPaymentViewModel extends BaseObservable {
    public ObservableField<String> phoneNumber;
    /**
     * This is the position in the month list built by loadMonths, starting at 0 for the current
     * month.
     */
    public ObservableField<Integer> monthIndex;
    public ObservableField<String> customerNumber;
    public Context context;
    public CompositeDisposable disposables;
    public ProgressDialog progressDialog;
    public final ApiService apiService;
    public final MyApplication app;
    public BpjsPaymentCallback callback;

    public BpjsPaymentViewModel(Context context, ApiService apiService, MyApplication app, BpjsPaymentCallback callback) {
        this.context = context;
        this.apiService = apiService;
        this.app = app;
        this.callback = callback;
        this.disposables = new CompositeDisposable();
        this.progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);

        this.phoneNumber = new ObservableField<>("");
        this.customerNumber = new ObservableField<>("");
        this.monthIndex = new ObservableField<>(0);

        loadMonths();
        loadHistory("msisdn", "bpjskes");
        loadHistory("recipient_no", "bpjskes");
    }

    /**
     * Once the CompositeDisposable is disposed, any request added later is disposed at once. A
     * later onPayNow or loadHistory call then delivers nothing, and onPayNow's progress dialog
     * stays open.
     */
    public void dispose() {
        disposables.dispose();
    }

    public void loadMonths() {
        List<String> months = new ArrayList<>();
        // The pattern uses the default locale, so month names follow the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy");

        // The current month and the eleven following ones
        for (int i = 0; i < 12; i++) {
            // A fresh Calendar for each entry adds i months to the current date, which rolls the
            // year over, for example from December to January of the next year.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, i);

            months.add(simpleDateFormat.format(c.getTime()));
            Timber.d(simpleDateFormat.format(c.getTime()));
        }

        callback.onMonthsLoaded(months);
    }

    public void onPayNow(View view) {
        // customerNumber starts as an empty string. If a binding sets it to null, the equals call
        // below throws.
        String number = customerNumber.get();

        if (number.equals("")) {
            callback.onTransactionFailed("No BPJS belum diisi.");
            return;
        }

        if (phoneNumber.get() == null || phoneNumber.get().equals("")) {
            callback.onTransactionFailed("No HP belum diisi.");
            return;
        }
        // The phone number must have 9 to 15 characters inclusive and be accepted by
        // AppUtils.hasKnownOperator. A 16-character number fails here even if the operator is
        // known.
        if (!(phoneNumber.get().length() >= 9) || !(phoneNumber.get().length() <= 15) || !AppUtils.hasKnownOperator(phoneNumber.get())) {
            callback.onTransactionFailed("No HP tidak valid.");
            return;
        }

        // Selected month as a two-digit number starting at 01
        String month = ((monthIndex.get() + 1) < 10 ? "0" : "") + (monthIndex.get() + 1);

        // The dialog is shown only after every check has passed, and either onComplete or onError
        // dismisses it.
        progressDialog.show();
        disposables.add(apiService.inquiryPpob(PrefsHelper.getString(this.context, "Token"), "bpjskes", null, customerNumber.get(), phoneNumber.get(), month)
                .subscribeOn(this.app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Inquiry>() {

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        progressDialog.dismiss();
                        callback.onTransactionFailed("Transaksi gagal, silakan coba lagi.");
                    }

                    @Override
                    public void onNext(Inquiry inquiry) {
                        Timber.d("Success " + inquiry.getStatus());
                        // The match is exact and case-sensitive, unlike the ignore-case status
                        // check in loadHistory. Any other status goes to the Inquiry overload of
                        // onTransactionFailed.
                        if (inquiry.getStatus().equals("success")) {
                            callback.onTransactionSuccess(inquiry);
                        } else {
                            Timber.d("Message " + inquiry.getMessage());
                            callback.onTransactionFailed(inquiry);
                        }
                    }
                }));
    }

    public void loadHistory(String numberType, String service) {
        // Both constructor calls use the same token and service and differ only in numberType.
        // Their responses can arrive in either order.
        disposables.add(apiService.getTransactionNumberHistory(PrefsHelper.getString(this.context, "Token"), service, numberType, null, null)
                .subscribeOn(this.app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<TransactionNumberHistoryResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // History failures are only logged and never reach the callback.
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(TransactionNumberHistoryResponse response) {
                        if (response == null) {
                            return;
                        }
                        String status = response.getStatus();
                        String message = response.getMessage();
                        // A null status is let through, and only an explicit non-success status
                        // stops processing.
                        if (status != null && !status.equalsIgnoreCase("success"))
                            return;
                        List<Data.History> history = response.getData() == null ? null : response.getData().getHistory();

                        // Phone number history and recipient number history go to separate callbacks
                        if (history != null && history.size() > 0) {
                            // Only the exact value msisdn goes to the phone callback; every other
                            // numberType is treated as a recipient history.
                            if (numberType.equals("msisdn")) {
                                callback.onPhoneHistory(history);
                            } else {
                                callback.onRecipientHistory(history);
                            }
                        }
                    }
                }));
    }

    /**
     * The two onTransactionFailed overloads differ by source. The String form carries local
     * validation messages and a failed request, and the Inquiry form carries a non-success server response.
     */
    public interface BpjsPaymentCallback {
        void onTransactionSuccess(Inquiry inquiry);
        void onTransactionFailed(Inquiry inquiry);
        void onTransactionFailed(String msg);
        /**
         * This receives twelve labels, called from inside the constructor.
         */
        void onMonthsLoaded(List<String> months);
        void onPhoneHistory(List<Data.History> historyList);
        void onRecipientHistory(List<Data.History> historyList);
    }
}
