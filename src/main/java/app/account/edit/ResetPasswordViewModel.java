/*
 * Sets a new password from a verified reset code and phone. It checks that the new password is not
 * empty, has at least 6 characters and matches the confirmation, and stops at the first failure
 * with a message in that field's error observable. It then sends the code, phone and both password
 * fields to the reset-password request on the application's subscribe scheduler, with the result
 * handled on the main thread. Code 200 shows a success toast and finishes the activity, and any
 * other code toasts the server message. A static binding adapter puts error strings onto a
 * TextInputLayout.
 */
package app.account.edit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;

import java.util.Arrays;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class ResetPasswordViewModel extends BaseObservable {

    public ObservableField<String> newPassword;
    public ObservableField<String> confirmPassword;
    public ObservableField<String> newPasswordError;
    public ObservableField<String> confirmPasswordError;

    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Set once by the constructor and sent as they are with the reset request; this class never
     * validates them.
     */
    public String code, phone;

    public ResetPasswordViewModel(Context context, String code, String phone) {
        this.context = context;
        this.code = code;
        this.phone = phone;

        newPassword = new ObservableField<>("");
        confirmPassword = new ObservableField<>("");

        newPasswordError = new ObservableField<>("");
        confirmPasswordError = new ObservableField<>("");

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public void onConfirm(View view) {
        // Checks the new password, then the confirmation. Each failure sets only its own error
        // field and returns before any request is made.
        if (newPassword.get().equals("")) {
            newPasswordError.set(context.getString(R.string.empty_new_password));
            return;
        }
        else if (newPassword.get().length()<6) {
            newPasswordError.set(context.getString(R.string.error_length_password));
            return;
        }
        newPasswordError.set(null);

        // Exact, case-sensitive comparison of the two fields.
        if (!confirmPassword.get().equals(newPassword.get())) {
            confirmPasswordError.set(context.getString(R.string.invalid_confirm_password));
            return;
        }
        confirmPasswordError.set(null);

        progressDialog.show();

        MyApplication application = MyApplication.from(context);
        // Unlike the change-password request, no stored token is sent; the reset code and phone
        // take its place.
        application.getComponent().resetPassword(code, phone, newPassword.get(), confirmPassword.get())
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login login) {
                        Timber.d("Success");
                        // Only code 200 counts as success; any other code shows the server message
                        // and leaves the screen open for another try.
                        if (login.getCode()==200) {
                            Toast.makeText(context, context.getString(R.string.success_change_password), Toast.LENGTH_SHORT).show();
                            ((Activity)context).finish();
                        }
                        else {
                            String message;
                            // A string is shown as it is, an iterable as one line per item, and
                            // anything else is wrapped in a list before joining.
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
                        // Every request failure is shown with the same no-connection text.
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Lets layouts bind app:errorText to an error observable; a null value passed to setError
     * clears the error shown.
     */
    @BindingAdapter("app:errorText")
    public static void setErrorText(TextInputLayout textInputLayout, String error) {
        textInputLayout.setError(error);
    }
}
