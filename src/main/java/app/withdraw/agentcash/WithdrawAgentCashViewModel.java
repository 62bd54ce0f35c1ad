/*
 * Holds the state and server calls for the agent cash withdrawal screen. Two observable fields,
 * canContinue and tokenText, are bound to the layout, and one CompositeDisposable and one
 * ProgressDialog are shared by all requests. loadWithdrawalStatus is the starting call: if a
 * withdrawal id is stored it asks for that withdrawal's status, and otherwise it calls
 * checkActiveWithdrawal. submitToken looks up the user behind an entered code and opens the detail
 * screen. Results go back to the screen through WithdrawAgentCashListener, so setListener must be
 * called before any request. Once disposeRequests has run, the composite is disposed, and by
 * RxJava's rules any request added later is disposed at once.
 */
package app.withdraw.agentcash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import app.data.ApiService;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.ActiveWithdrawResponse;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.view.withdraw.agen.detail.WithdrawAgentCashDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

public class WithdrawAgentCashViewModel extends BaseObservable {
    /**
     * Every request is added here so that disposeRequests can cancel all of them together when the
     * view is destroyed.
     */
    public final CompositeDisposable disposables;
    public ObservableField<Boolean> canContinue ;
    public ObservableField<String> tokenText ;
    public Context context;
    public WithdrawAgentCashListener listener;
    public ApiService repository;
    public MyApplication application;
    /**
     * A single dialog that cannot be cancelled is reused by every request. It is shown before each
     * call and dismissed in that call's terminal callbacks.
     */
    public ProgressDialog progressDialog;
    public WithdrawAgentCashViewModel(Context context, MyApplication application, ApiService repository) {
        this.context = context;
        this.application = application;
        this.repository = repository;
        canContinue = new ObservableField<>(false);
        tokenText = new ObservableField<>("");
        disposables = new CompositeDisposable();
        // The dialog is built on the passed context, which the fragment supplies as its activity.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
    }
    public void loadWithdrawalStatus() {
        final String withdrawalId = PrefsHelper.getString(context, "withdrawal_id");
        if (!TextUtils.isEmpty(withdrawalId)) {
            progressDialog.show();
            // Requests run on the application's scheduler, and results are observed on the main
            // thread because they touch the dialog, toasts and listener.
            disposables.add(repository.getWithdrawalStatus(PrefsHelper.getString(application,"Token"), withdrawalId)
                    .subscribeOn(application.subscribeScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                int errCode;
                progressDialog.dismiss();
                if (response != null && !TextUtils.isEmpty(response.getStatus())) {
                    final String message = response.getMessage();
                    try {
                        // The code is turned into a string and then parsed, so a null code
                        // ("null") or a non-numeric code gives 0.
                        errCode = Integer.parseInt(String.valueOf(response.getCode()));
                    } catch (NumberFormatException nfe) {
                        errCode = 0;
                    }
                    if (response.getStatus().equals("error")) {
                        // On an error status, only the two authentication messages do anything:
                        // they call showError, which logs the user out. An error with an empty
                        // message ends the handling without any feedback.
                        if(TextUtils.isEmpty(message))
                            return;
                        if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
                                || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                            if (listener != null)
                                listener.showError(message);
                        } else if (!message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") && errCode == 400) {
                        }
                    } else if (response.getData() != null) {
                        // A data status of "failed" goes to the result screen with agent type
                        // "agent". "waiting" goes to the waiting screen. Any other status leaves
                        // the user on code entry.
                        if (response.getData().getStatus() != null) {
                            if (response.getData().getStatus().equalsIgnoreCase("failed")) {
                                if (listener != null) {
                                    listener.onWithdrawFailed(response.getData().getId(), "agent");
                                }
                            } else if (response.getData().getStatus().equalsIgnoreCase("waiting")) {
                                listener.onWaitingConfirmation(response.getData().getId(),
                                        response.getData().getExpiredAt(),
                                        response.getData().getToken());
                            }
                        }
                    }
                }
            }, throwable -> {
                // A network or parse failure here only dismisses the dialog and logs the error.
                // The user stays on the entry screen.
                progressDialog.dismiss();
                Timber.e(throwable);
            }));
        } else {
            checkActiveWithdrawal();
        }
    }
    /**
     * Asks the server for the user's active withdrawal when no withdrawal id is stored. Unlike
     * loadWithdrawalStatus, the dialog is dismissed in onComplete or onError rather than when the
     * response arrives.
     */
    public void checkActiveWithdrawal() {
        progressDialog.show();
        disposables.add(repository.getActiveWithdraw(PrefsHelper.getString(application,"Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ActiveWithdrawResponse>() {
                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(ActiveWithdrawResponse response) {
                        int errCode;
                        if (response.getStatus() != null && !response.getStatus().isEmpty()) {
                            final String message = response.getMessage();
                            try {
                                errCode = Integer.parseInt(String.valueOf(response.getCode()));
                            } catch (NumberFormatException nfe) {
                                errCode = 0;
                            }
                            // Any status other than "error" is treated as an active withdrawal and
                            // goes straight to the waiting screen with the returned id, expiry and
                            // token.
                            if (response.getStatus().equals("error")) {
                                if (TextUtils.isEmpty(message))
                                    return;
                                if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
                                        || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                                    if (listener != null)
                                        listener.showError(message);
                                } else if (!message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") && errCode == 400) {
                                }
                            } else {
                                listener.onWaitingConfirmation(response.getData().getWithdrawalId(), response.getData().getExpiredAt(),
                                       response.getData().getToken());
                            }
                        }
                    }
                }));
    }
    @Bindable
    public Drawable getContinueButtonBackground() {
        Drawable drawable;
        if (canContinue.get() == false) {
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.long_rounded_button_disabled, null);
        } else {
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.long_rounded_button_normal, null);
        }
        return drawable;
    }
    /**
     * Called from the fragment's onDestroyView. After this the composite stays disposed, so this
     * view model cannot run another request.
     */
    public void disposeRequests() {
        disposables.dispose();
    }
    /**
     * Sends the dashed text as shown. submitToken strips the dashes before calling the server.
     */
    public void onContinueButtonClick(View view) {
        submitToken(tokenText.get());
    }
    public void onQrCodeIconClick(View view) {
        if (listener != null) {
            listener.onQrCodeIconClick();
        }
    }

    /**
     * The length test counts dashes. "ABCD-1234" has 9 characters and enables continuing, while
     * "ABCD123" has 7 and does not.
     */
    public void validateInput(CharSequence text, int start, int before, int count) {
        if (text != null) {
            if (text.toString().isEmpty()) {
                canContinue.set(false);
            } else if (text.length() < 9) {
                canContinue.set(false);
            } else {
                canContinue.set(true);
            }
        } else {
            canContinue.set(false);
        }
        notifyPropertyChanged(13);
    }
    public void submitToken(String token) {
        // An empty or null token returns at once, before the dialog is shown.
        if (TextUtils.isEmpty(token))
            return;
        progressDialog.show();
        // The server gets the token without dashes, but the detail screen gets it as passed in
        // (see token_code below).
        disposables.add(repository.getUserInfoByToken(PrefsHelper.getString(context,"Token"),token.replace("-", ""))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserInfoTokenResponse>() {
                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        Timber.d("Complete");
                    }

                    @Override
                    public void onError(Throwable t) {
                        progressDialog.dismiss();
                        Timber.e(t);
                        // Every request failure, whatever its cause, is shown to the user as the
                        // no-internet message.
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserInfoTokenResponse response) {
                        int errCode;
                        if (response.getStatus() != null && !response.getStatus().isEmpty()) {
                            final String message = response.getMessage();
                            try {
                                errCode = Integer.parseInt(String.valueOf(response.getCode()));
                            } catch (NumberFormatException nfe) {
                                errCode = 0;
                            }
                            if (response.getStatus().equals("error")) {
                                // Error handling checks in order: empty message, then the two
                                // authentication messages (logout), then the "Pin tidak sesuai"
                                // message or code 400, which show a toast and keep the input. Any
                                // other error message clears the entered code and shows a toast.
                                if(TextUtils.isEmpty(message)) {
                                    Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
                                        || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                                    if (listener != null)
                                        listener.showError(message);
                                } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") || errCode == 400) {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                } else {
                                    tokenText.set("");
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // The detail screen opens only when data and its status are both
                                // present. The response data is passed as "data" and the token as
                                // given under "token_code". Otherwise the no-response toast is
                                // shown.
                                if (response.getData() != null && response.getData().getStatus() != null) {
                                    if (response.getData() != null) {
                                        Intent intent = new Intent(context, WithdrawAgentCashDetailActivity.class);
                                        intent.putExtra("data", response.getData());
                                        intent.putExtra("token_code", token);
                                        // The context passed in is the fragment's activity, so
                                        // starting the detail screen needs no NEW_TASK flag.
                                        context.startActivity(intent);
                                    }
                                }  else {
                                    Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A response with a missing or empty status gets the same no-response
                            // toast as an empty error message.
                            Toast.makeText(context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
    public void setListener(WithdrawAgentCashListener listener) {
        this.listener = listener;
    }
    /**
     * Callbacks through which the view model asks its screen to log out, start the scanner, or
     * open the waiting or failed-result screens.
     */
    public interface WithdrawAgentCashListener {
        void showError(String message);
        void onQrCodeIconClick();
        void onWaitingConfirmation(String withdrawalId, String expiredAt, String token);
        void onWithdrawFailed(String withdrawalId, String agentType);
    }
}
