/*
 * Drives the PGN payment form. Two text fields hold the customer number and the phone number,
 * onPayNow validates them and sends an inquiry, and loadHistory fetches previously used numbers.
 * Every request is added to one CompositeDisposable, runs on the app's subscribe scheduler and
 * reports to the PgnListener on the main thread. Building the object starts two history loads, so
 * the listener must be ready once the constructor runs. A non-cancelable progress dialog covers
 * the inquiry from show until onComplete or onError.
 */
package app.payment.pgn;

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

import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import common.util.prefs.PrefsHelper;

public class PgnViewModel extends BaseObservable {

    private final ApiService apiService;
    private final MyApplication app;
    private PgnListener listener;
    private ProgressDialog progressDialog;

    private Context context;

    /**
     * Owns every request subscription, and dispose cancels them all. In RxJava, a disposable added
     * to an already disposed CompositeDisposable is disposed at once.
     */
    private CompositeDisposable disposables;

    /**
     * Both start as empty strings and are read by onPayNow.
     */
    public ObservableField<String> phoneNumber;
    public ObservableField<String> pgnNumber;

    public PgnViewModel(Context context, ApiService apiService,
                        MyApplication app, PgnListener listener) {
        this.context = context;
        this.apiService = apiService;
        this.app = app;
        this.listener = listener;
        this.disposables = new CompositeDisposable();

        // Not cancelable, so back presses do not close it; only the inquiry observer dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);

        phoneNumber = new ObservableField<>("");
        pgnNumber = new ObservableField<>("");
        // Both loads run at the same time; each result is routed by its key, so the order in which
        // responses arrive does not matter.
        loadHistory("msisdn", "pgn");
        loadHistory("recipient_no", "pgn");
    }

    public void dispose() {
        disposables.dispose();
    }


    /**
     * Checks run in order, and the first failure is reported as a message without any request
     * being sent: empty customer number, empty phone, phone length outside 9 to 15 characters,
     * then the AppUtils operator check. For example "0812345" has 7 characters and fails the
     * length test before the operator check runs.
     */
    public void onPayNow(View view) {
        if (pgnNumber.get().equals("")) {
            listener.onTransactionFailed("No PGN belum diisi.");
        } else if (phoneNumber.get() == null || phoneNumber.get().equals("")) {
            listener.onTransactionFailed("No HP belum diisi.");
        } else if (phoneNumber.get().length() < 9 ||
                phoneNumber.get().length() > 15) {
            listener.onTransactionFailed("No HP tidak valid.");
        } else if (!AppUtils.hasKnownOperator(phoneNumber.get())) {
            listener.onTransactionFailed("No HP tidak valid.");
        } else {
            progressDialog.show();
            // Sends the stored token, the literal "pgn", the customer number and the phone number;
            // the nulls fill the remaining inquiry parameters.
            disposables.add(apiService.inquiryPpob(
                    PrefsHelper.getString(context, "Token"),
                    "pgn", null, pgnNumber.get(), phoneNumber.get(), null)
                    .subscribeOn(app.subscribeScheduler())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribeWith(new DisposableObserver<Inquiry>() {
                        @Override
                        public void onError(Throwable e) {
                            // On error the dialog is dismissed and the failure is reported.
                            Timber.d("Error: " + e);
                            progressDialog.dismiss();
                            listener.onTransactionFailed("Transaksi gagal, silakan coba lagi.");
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Complete");
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onNext(Inquiry inquiry) {
                            Timber.d("Success " + inquiry.getStatus());
                            // Only the exact lowercase "success" counts; any other status,
                            // "SUCCESS" included, goes to the failure callback with the whole
                            // inquiry.
                            if (inquiry.getStatus().equals("success")) {
                                listener.onTransactionSuccess(inquiry);
                            } else {
                                Timber.d("Message " + inquiry.getMessage());
                                listener.onTransactionFailed(inquiry);
                            }
                        }
                    }));
        }
    }

    /**
     * Fetches saved numbers for one field: key is the field name sent to the server ("msisdn" or
     * "recipient_no"), and the constructor passes "pgn" as the transaction. Errors are only
     * logged, so a failed load leaves the field without suggestions.
     */
    public void loadHistory(String key, String transacTion) {
        disposables.add(this.apiService.getTransactionNumberHistory(PrefsHelper.getString(context, "Token"), transacTion, key, null, null)
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<TransactionNumberHistoryResponse>() {


                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(TransactionNumberHistoryResponse response) {

                        if (response == null) {
                            return;
                        }

                        String status = response.getStatus();
                        response.getMessage();

                        // A missing status is treated like success, and the comparison ignores
                        // case, so "SUCCESS" passes here.
                        if (status == null || status.equalsIgnoreCase("success")) {

                            List<Data.History> histories = response.getData() == null ? null : response.getData().getHistory();

                            // Missing or empty history lists are dropped without calling the
                            // listener.
                            if (histories == null || histories.size() <= 0) {
                                return;
                            }
                            // Any key other than "msisdn" is delivered as recipient history.
                            if (key.equals("msisdn")) {
                                listener.showMsisdnHistory(histories);
                            } else {
                                listener.showRecipientHistory(histories);
                            }
                        }
                    }
                }));
    }

    /**
     * onTransactionFailed(Inquiry) carries an unsuccessful server response. The String overload
     * carries a message built locally, either by validation or on a request error.
     */
    public interface PgnListener {
        void onTransactionSuccess(Inquiry inquiry);

        void onTransactionFailed(Inquiry inquiry);

        void onTransactionFailed(String message);

        void showMsisdnHistory(List<Data.History> m_history_response);

        void showRecipientHistory(List<Data.History> m_history_response);
    }
}
