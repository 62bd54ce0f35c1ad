package app.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.ApiService;
import app.util.AppUtils;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.response.HistoryTransferResponse;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import common.util.prefs.PrefsHelper;

/**
 * Drives a balance-transfer screen. The user enters a recipient phone, which checkPhoneNumber
 * checks for length and then with the server; on success the screen moves to the amount step and
 * shows the balance. submitTransfer, or onSubmit, validates the amount and sends
 * inquiryBalanceTransfer, reporting the Login result to the TransactionListener. Recipients of
 * past transfers from loadHistory are gathered into phoneNumbers, and a phone can also be picked
 * from contacts through PhoneContactPicker. Every request is added to disposables, which
 * clearDisposables ends.
 */
public class TransferBalanceViewModel extends PhoneContactPicker implements EmptyContract {

    public interface TransactionListener {
        void onTransactionSuccess(Login result);
        void onTransactionFailed(Login result);
    }

    public MyApplication application;
    public ApiService apiService;
    /**
     * One CompositeDisposable holds every request. Once clearDisposables has disposed it, any
     * later add is disposed at once, so the instance cannot be reused.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 0 is the phone step. checkPhoneNumber sets 4 when the recipient is accepted, and goBack
     * reads this value.
     */
    public ObservableInt stepIndex = new ObservableInt(0);
    /**
     * INVISIBLE rather than GONE keeps the layout space. It becomes VISIBLE together with step 4.
     */
    public ObservableInt resultVisibility = new ObservableInt(View.INVISIBLE);

    public ObservableField<String> phoneNumber;
    public ObservableField<String> description;
    public ObservableField<String> amount;
    public ObservableField<String> balanceText;

    /**
     * Mirror whether each step's button should be enabled, alongside the matching background
     * fields.
     */
    public ObservableField<Boolean> phoneValid = new ObservableField<>(false);
    public ObservableField<Boolean> amountValid = new ObservableField<>(false);

    public ObservableField<String> phoneError = new ObservableField<>("");
    public ObservableField<String> amountError = new ObservableField<>("");

    public ProgressDialog progressDialog;

    public TransactionListener listener;
    public final ObservableField<Drawable> phoneButtonBackground;
    public final ObservableField<Drawable> amountButtonBackground;

    /**
     * Distinct recipient numbers from transfer history, kept in the order first seen.
     */
    public List<String> phoneNumbers;

    public TransferBalanceViewModel(Context context, TransactionListener listener,
                              PermissionErrorListener permissionErrorListener) {
        // context is not declared in this class; it is the inherited field, assigned here before
        // anything below uses it.
        this.context = context;
        this.listener = listener;
        setCallback(permissionErrorListener);

        String balance = PrefsHelper.getString(context, "Balance");
        // The balance from preferences is formatted once here; checkPhoneNumber rebuilds the text
        // later from the same preference.
        String balanceText = "SALDO ANDA : Rp " + AppUtils.formatNumber(balance, "#,###,###");
        this.balanceText = new ObservableField<>(balanceText);
        this.phoneNumber = new ObservableField<>("");
        this.amount = new ObservableField<>("");
        this.description = new ObservableField<>("");
        ObservableField<Integer> toBase = new ObservableField<>(0);
        // Both buttons start with the disabled drawable until the text-change handlers switch
        // them.
        phoneButtonBackground = new ObservableField<>(ResourcesCompat.getDrawable(context.getResources(), R.drawable.primary_btn_gray_disabled_22dp, null));
        amountButtonBackground = new ObservableField<>(ResourcesCompat.getDrawable(context.getResources(), R.drawable.primary_btn_gray_disabled_22dp, null));

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);

        // application and apiService must be set before loadHistory runs on the last line, since
        // the request uses both.
        application = MyApplication.from(context);
        apiService = application.getComponent();
        phoneNumbers = new ArrayList<>();

        loadHistory();
    }

    public Drawable getDisabledBackground(){
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.primary_btn_gray_disabled_22dp, null);
    }

    public Drawable getEnabledBackground(){
        return ResourcesCompat.getDrawable(context.getResources(), R.drawable.primary_btn_green_22dp, null);
    }

    public void goBack() {
        // On the first step, back closes the activity. On the result step, it returns to step 0
        // and blanks the balance text. Any other step does nothing.
        if (stepIndex.get() == 0) {
            ((Activity) context).finish();
        } else if (resultVisibility.get() == View.VISIBLE) {
            stepIndex.set(0);
            resultVisibility.set(View.INVISIBLE);
            balanceText.set("");
        }
    }

    public void clearDisposables() {
        // Uses dispose rather than clear, so the composite stays disposed afterwards.
        disposables.dispose();
    }

    public void onSubmit(View view) {
        // Reports problems with toasts and does not run the balance checks in submitTransfer,
        // though both send the same inquiryBalanceTransfer request.
        if(phoneNumber.get().equals("")){
            Toast.makeText(context, "Nomor Telepon masih kosong", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dots are stripped as thousands separators before parsing, so "1.500.000" becomes
        // 1500000. Any other non-digit character makes Long.valueOf throw NumberFormatException.
        if(amount.get().equals("") || Long.valueOf(amount.get().replace(".", "")) == 0){
            Toast.makeText(context, "Jumlah transfer masih kosong", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        // The dialog stays shown until onError or onComplete dismisses it.
        disposables.add(apiService.inquiryBalanceTransfer(PrefsHelper.getString(context, "Token"), amount.get().replace(".", ""), phoneNumber.get(), description.get())
                .subscribeOn(application.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        Timber.d("Success " + login.getStatus());
                        // Comparing from the literal side makes a null status count as failure
                        // rather than throw.
                        if ("success".equals(login.getStatus())) {
                            listener.onTransactionSuccess(login);
                        } else {
                            listener.onTransactionFailed(login);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }
                }));
    }

    public final void loadHistory(){
        disposables.add(apiService.getTransferHistory(PrefsHelper.getString(context, "Token"),"20")
                .subscribeOn(application.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<HistoryTransferResponse>() {
                    @Override
                    public void onNext(HistoryTransferResponse historyTransferResponse) {
                        if(historyTransferResponse.getStatus().equals("success") && historyTransferResponse.getData() != null){
                            addPhoneNumbers(historyTransferResponse);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("on Error get history ");
                    }
                    @Override
                    public void onComplete() {
                        Timber.d("on complete get history ");
                    }
                }));
    }

    public void submitTransfer() {
        amountError.set("");
        // Errors go to amountError for inline display instead of a toast. The field is reset first
        // so that a passing check clears an old message.
        if(TextUtils.isEmpty(amount.get()) || Long.valueOf(amount.get().replace(".", "")) == 0){
            amountError.set("Jumlah transfer masih kosong");
            return;
        }

        Long amountTransfer = Long.valueOf(amount.get().replace(".", ""));
        // The balance preference is parsed as a double and truncated with longValue for both
        // comparisons, so "120000.75" compares as 120000.
        Double wallet = Double.parseDouble(PrefsHelper.getString(context, "Balance"));

        if (amountTransfer > wallet.longValue()) {
            amountError.set("Saldo anda tidak cukup");
            return;
        }

        // With a balance of 120000, amount "75.000" gives 75000. That is within the balance but
        // leaves 45000, under 50000, so it is rejected here. Amount "70.000" leaves exactly 50000
        // and passes.
        if (wallet.longValue() - amountTransfer < 50000) {
            amountError.set("Minimal sisa saldo harus sebesar 50.000");
            return;
        }
        amountError.set("");

        progressDialog.show();
        disposables.add(apiService.inquiryBalanceTransfer(
                PrefsHelper.getString(context, "Token"),
                amount.get().replace(".", ""),
                phoneNumber.get(),
                description.get()
        ).subscribeOn(application.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true).subscribeWith(new DisposableObserver<Login>() {
            @Override
            public void onComplete() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: " + e);
                amountError.set(context.getString(R.string.no_internet_connection));
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Login result) {
                Timber.d("Success " + result.getStatus());
                // A null or empty status is treated as failure before equals would be called on
                // it.
                if (TextUtils.isEmpty(result.getStatus())) {
                    listener.onTransactionFailed(result);
                    return;
                }
                if (result.getStatus().equals("success")) {
                    listener.onTransactionSuccess(result);
                } else {
                    listener.onTransactionFailed(result);
                }
            }
        }));
    }

    public void checkPhoneNumber() {
        String phone = phoneNumber.get();
        // A number must be 9 to 13 characters long, inclusive; for example, a 10-character number
        // goes on to the server check and a 14-character one stops here.
        if (TextUtils.isEmpty(phone)) {
            phoneError.set("Nomor telepon masih kosong");
            return;
        } else if (phone.length() < 9) {
            phoneError.set("Nomor telepon tidak valid");
            return;
        } else if(phone.length() > 13) {
            phoneError.set("Nomor telepon tidak valid");
            return;
        }
        progressDialog.show();
        disposables.add(apiService.checkRecipientTransfer(PrefsHelper.getString(context, "Token"), phone)
                .subscribeOn(application.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both callbacks dismiss the dialog first, so every outcome closes it.
                    progressDialog.dismiss();
                    if (response != null && !TextUtils.isEmpty(response.getStatus())) {
                        if (response.getStatus().equals("success")) {
                            phoneError.set("");
                            // Acceptance moves to step 4 and clears the amount and description
                            // from any earlier attempt. It also rebuilds the balance text from
                            // preferences, which goBack may have blanked.
                            stepIndex.set(4);
                            resultVisibility.set(View.VISIBLE);
                            amount.set("");
                            description.set("");
                            String balance = PrefsHelper.getString(context, "Balance");
                            String balanceText = "SALDO ANDA : Rp " + AppUtils.formatNumber(balance, "#,###,###");
                            this.balanceText.set(balanceText);
                        } else {
                            phoneError.set(response.getMessage());
                            stepIndex.set(0);
                            resultVisibility.set(View.INVISIBLE);
                        }
                    } else {
                        // A null response or empty status resets to the phone step with a generic
                        // no-response message.
                        phoneError.set(context.getString(R.string.api_no_response));
                        stepIndex.set(0);
                        resultVisibility.set(View.INVISIBLE);
                    }
                }, e -> {
                    Timber.e(e);
                    progressDialog.dismiss();
                    phoneError.set(context.getString(R.string.api_default_error));
                    stepIndex.set(0);
                    resultVisibility.set(View.INVISIBLE);
                }));
    }

    /**
     * Enables the phone button at 9 or more characters. The 13-character upper limit is enforced
     * only by checkPhoneNumber.
     */
    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        phoneError.set("");
        if (TextUtils.isEmpty(s)) {
            phoneValid.set(false);
            phoneButtonBackground.set(getDisabledBackground());
        } else if (s.length() < 9) {
            phoneValid.set(false);
            phoneButtonBackground.set(getDisabledBackground());
        } else {
            phoneValid.set(true);
            phoneButtonBackground.set(getEnabledBackground());
        }
    }

    /**
     * Any non-empty amount enables the button; the value checks wait for submit.
     */
    public void onAmountTextChanged(CharSequence s, int start, int before, int count) {
        amountError.set("");
        if (TextUtils.isEmpty(s)) {
            amountValid.set(false);
            amountButtonBackground.set(getDisabledBackground());
        }else {
            amountValid.set(true);
            amountButtonBackground.set(getEnabledBackground());
        }
    }

    public void addPhoneNumbers(HistoryTransferResponse response) {
        // loadHistory checks getData for null before calling this. Null numbers are skipped, and
        // contains keeps the list free of duplicates at linear cost per entry.
        for (HistoryTransferResponse.History history : response.getData().getHistory()) {
            if (history.getPhone_number() != null) {
                String phone = history.getPhone_number();
                if (!phoneNumbers.contains(phone))
                    phoneNumbers.add(phone);
            }
        }
    }

    public void onPickContact(View view) {
        // The picker opens only when ensureContactsPermission returns true.
        if (ensureContactsPermission()) {
            pickContact();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 is handled. The number read from the returned Intent
        // replaces phoneNumber.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        String phone = readPhoneNumber(data);
                        phoneNumber.set(phone);
                        break;
                }
        }
    }

}
