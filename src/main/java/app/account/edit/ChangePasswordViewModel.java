/*
 * Checks the old, new and confirmation password fields that data binding fills, and stops at the
 * first bad field by writing a message into that field's error observable. Once all three pass, it
 * sends an edit-password request with the token stored in prefs. The request runs on the
 * application's subscribe scheduler and reports back on the main thread. Code 200 shows a success
 * toast and finishes the activity; any other code shows the server message. The progress dialog
 * shown before the request is dismissed on error or on completion, and dispose() cancels any
 * subscription still held.
 */
package app.account.edit;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.view.account.ChangePasswordActivity;

import java.util.Arrays;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

@Deprecated
public class ChangePasswordViewModel extends BaseObservable {

    public ObservableField<String> oldPassword;
    public ObservableField<String> newPassword;
    public ObservableField<String> confirmPassword;
    public ObservableField<String> oldPasswordError;
    public ObservableField<String> newPasswordError;
    public ObservableField<String> confirmPasswordError;

    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Holds each request started by onConfirm so dispose() can cancel all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChangePasswordViewModel(Context context) {
        this.context = context;

        oldPassword = new ObservableField<>("");
        newPassword = new ObservableField<>("");
        confirmPassword = new ObservableField<>("");

        oldPasswordError = new ObservableField<>("");
        newPasswordError = new ObservableField<>("");
        confirmPasswordError = new ObservableField<>("");

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public void onConfirm(View view) {
        // The checks run in a fixed order: old, then new, then confirmation. Each failure sets
        // only its own error field and returns, so an error on a later field stays as it was until
        // that field is reached again.
        if (oldPassword.get().equals("")) {
            oldPasswordError.set(context.getString(R.string.empty_old_password));
            return;
        }
        // Null clears the message, so a field fixed by the user loses its error before the next
        // check runs.
        oldPasswordError.set(null);

        if (newPassword.get().equals("")) {
            newPasswordError.set(context.getString(R.string.empty_new_password));
            return;
        }
        else if (newPassword.get().length()<6) {
            newPasswordError.set(context.getString(R.string.error_length_password));
            return;
        }
        newPasswordError.set(null);

        // The comparison is exact and case sensitive, so "Abc123" does not match "abc123".
        if (!confirmPassword.get().equals(newPassword.get())) {
            confirmPasswordError.set(context.getString(R.string.invalid_confirm_password));
            return;
        }
        confirmPasswordError.set(null);

        progressDialog.show();

        MyApplication application = MyApplication.from(context);
        // All three values are sent, the confirmation included, together with the stored "Token"
        // pref. The true flag on observeOn delays an error until any results that came before it
        // have been delivered.
        disposables.add(application.getComponent().editPassword(PrefsHelper.getString(context, "Token"), oldPassword.get(), newPassword.get(), confirmPassword.get())
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        Timber.d("Success");
                        // Success is decided by the response code, not by a status string; any
                        // code other than 200 falls through to showing the message.
                        if (login.getCode()==200) {
                            Toast.makeText(context, context.getString(R.string.success_change_password), Toast.LENGTH_SHORT).show();
                            ((ChangePasswordActivity)context).finish();
                        }
                        else {
                            // The message is either a single string or a list of errors
                            String message;
                            // A string is shown as it is, an iterable becomes one line per item,
                            // and any other value is wrapped with Arrays.asList before joining.
                            if (login.getMessage() instanceof String)
                                message = login.getMessage().toString();
                            else if (login.getMessage() instanceof Iterable)
                                message = TextUtils.join("\n", (Iterable) login.getMessage());
                            else
                                message = TextUtils.join("\n", Arrays.asList(login.getMessage()));
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: "+e);
                        // Every failure of the request, whatever its cause, is reported with the
                        // same no-connection text.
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

    /**
     * Stops a password request still running; the activity calls it when destroyed.
     */
    public void dispose() {
        // A CompositeDisposable that has been disposed also disposes anything added to it later,
        // so a confirm after this call sends no lasting request.
        disposables.dispose();
    }
}
