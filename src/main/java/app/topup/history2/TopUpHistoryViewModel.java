/*
 * Acts as presenter for the top-up history screen and talks back through the context, which the
 * constructor casts to TopUpHistoryView. loadHistory pages through the history service with
 * nextOffset as the cursor and hands each page to the view. fetchProfile refreshes the stored user
 * profile and the balance field, which is read from preferences. onRefresh resets paging and
 * reloads both, and onNewIntent resets disposables before calling it. Requests run on the
 * application's subscribe scheduler, report on the main thread, and are registered with
 * getDisposables.
 */
package app.topup.history2;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.callback.SuccessCallback;
import app.login.LoginPresenter;
import app.util.AppUtils;

import com.google.gson.Gson;


import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.core.data.response.LocationResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class TopUpHistoryViewModel extends LoginPresenter implements TopUpHistoryPresenter {

    /**
     * balance holds the formatted stored balance. emptyMessage and errorMessage hold the texts
     * shown with the error state.
     */
    public ObservableField<String> balance = new ObservableField<>("");
    public ObservableField<String> emptyMessage = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public TopUpHistoryView view;
    /**
     * Paging cursor: 0 asks for the first page and a positive value for the next one. -1 marks
     * that the last page has arrived and stops loadHistory until onRefresh sets it back to 0.
     */
    public int nextOffset = 0;
    public TopUpHistoryViewModel(Context context) {
        super(context);
        new Gson();
        // The hosting context must implement TopUpHistoryView, otherwise this cast throws
        // ClassCastException at construction.
        view = (TopUpHistoryView) context;
    }
    public final void showError(String errorMsg, String emptyMsg) {
        // A null error text is replaced with a generic message. The empty text is stored as given,
        // even when it is null.
        if (errorMsg == null) {
            errorMsg = "Terjadi kesalahan";
        }
        errorMessage.set(errorMsg);
        emptyMessage.set(emptyMsg);
        view.showError();
    }

    // Shows the error state on an empty list, otherwise only a toast.
    public final void showErrorOrToast(String errorMsg, String emptyMsg) {
        if (view.getItemCount() == 0) {
            showError(errorMsg, emptyMsg);
        } else {
            // The empty-state text, not errorMsg, becomes the toast, which is why loadHistory
            // passes the server message as emptyMsg.
            getView().showStatusCode(emptyMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPromo(View view) {
        this.view.openPromo();
    }


    @Override
    public void onRefresh() {
        this.view.showLoading();
        // The cursor must return to 0 before loadHistory runs, because a -1 left from the last
        // page would make it return without sending a request.
        nextOffset = 0;
        this.view.clearHistory();
        fetchProfile();
        // Passing false makes loadHistory call showLoading again.
        loadHistory(false);
    }

    @Override
    public void onRetry(View view) {
        onRefresh();
    }


    @Override
    public void onTopup(View view) {
        this.view.openTopUp();
    }

    public final void createEmptyCallback() {
        new SuccessCallback() {
            @Override
            public void onSuccess() {

            }
        };
    }
    public final void updateBalance() {
        // Reads the balance cached in preferences, which saveUser writes. The failure paths in
        // fetchProfile call this so the last known balance still shows.
        final String balanceText = PrefsHelper.getString(getContext(), "Balance");
        balance.set(AppUtils.formatThousands(balanceText));
    }
    public final void fetchProfile() {
        String token = PrefsHelper.getString(getContext(), "Token");

        // Without a stored token no profile can be requested, so the login screen is shown
        // instead.
        if (token == null) {
            getView().showLoginScreen();
            return;
        }

        DisposableObserver<Login> responseObserver = new DisposableObserver<Login>() {


            @Override
            public void onComplete() {
                Timber.d("Complete");
            }

            @Override
            public void onError(Throwable e) {
                // On a transport failure the cached balance is shown.
                updateBalance();
            }

            @Override
            public void onNext(Login response) {
                String status = response.getStatus();
                if ("success".equals(status)) {
                    if (response == null) {
                        updateBalance();
                        return;
                    }
                    Login.User user = response.getData();
                    // A user with no roles is sent to login rather than saved.
                    if (user.getRoles().size() == 0) {
                        getView().showLoginScreen();
                        return;
                    }
                    saveUser(user);
                } else {
                    if (response.getMessage() == null) {
                        updateBalance();
                        return;
                    }
                    String errorMsg = response.getMessage().toString();
                    if (errorMsg == null) {
                        updateBalance();
                        return;
                    }
                    // Two server messages, for bad credentials or an inactive account, send the
                    // user to login. Any other failure falls back to the cached balance.
                    if (errorMsg.equals("Unable to authenticate with invalid API key and token.") || errorMsg.equals("Your account is not active, please contact admin for info")) {
                        getView().showLoginScreen();
                    } else {
                        updateBalance();
                    }
                }
            }
        };
        getDisposables().add(MyApplication.requireInstance().getComponent().getUser(token)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseObserver));
    }

    @Override
    public TopUpHistoryViewModel getViewModel() {
        return this;
    }

    @Override
    public void onReload() {
        disposeSubscriptions();
    }

    /**
     * Copies the profile fields into preferences under fixed keys, then refreshes the balance
     * field from the "Balance" value just stored.
     */
    public final void saveUser(Login.User user) {
        PrefsHelper.putString(getContext(), "USER_ID", user.getId());
        PrefsHelper.putString(getContext(), "Username", user.getUsername());
        PrefsHelper.putString(getContext(), "Name", user.getFullname());
        PrefsHelper.putString(getContext(), "Phone", user.getPhone_number());
        PrefsHelper.putString(getContext(), "Email", user.getEmail());
        PrefsHelper.putString(getContext(), "Birthday", user.getBirthday());
        PrefsHelper.putString(getContext(), "Points", user.getPoints());
        PrefsHelper.putString(getContext(), "Balance", user.getBalance());
        PrefsHelper.putString(getContext(), "Referral", user.getReferral_code());


        updateBalance();
    }
    @Override
    public void onNewIntent(Intent intent) {
        resetDisposables();
        createEmptyCallback();
        onRefresh();
    }

    @Override
    public void loadHistory(boolean isPullToRefresh) {
        String token = PrefsHelper.getString(getContext(), "Token");
        if (token == null) {
            getView().showLoginScreen();
            return;
        }

        // A negative offset means the last page was already loaded.
        if (nextOffset < 0) {
            return;
        }
        if (!isPullToRefresh) {
            this.view.showLoading();
        }

        DisposableObserver<TopUpHistory> responseObserver = new DisposableObserver<TopUpHistory>() {

            @Override
            public void onComplete() {
                Timber.d("Complete");
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure sets only emptyMessage, so errorMessage keeps whatever an
                // earlier failure left there.
                emptyMessage.set(getString(R.string.empty_result));
                view.showError();
            }

            @Override
            public void onNext(TopUpHistory response) {
                String status = response.getStatus();
                if ("success".equals(status)) {
                    if (response == null) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    TopUpHistory.Data data = response.getData();
                    // Each missing or empty result goes through showErrorOrToast, which shows the
                    // full error state only when the view has no rows yet.
                    if (data == null) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    // The cursor is updated before the history list is checked, so a last page
                    // with no entries still stops further paging. Example: a next_offset of 20
                    // makes the next request send "20", while a next_offset of 0 sets -1 and later
                    // loadHistory calls return early.
                    if(data.getNext_offset() == 0){
                        nextOffset = -1;
                    } else {
                        nextOffset = data.getNext_offset();
                    }
                    if (data.getHistory() == null) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    if (data.getHistory().size() == 0) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    List<TopUpHistory.Data.History> items = data.getHistory();
                    if (items.size() == 0) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    // For the final page the view receives -1 as next_offset.
                    view.showHistory(items,nextOffset);
                } else {
                    if (response.getMessage() == null) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    String errorMsg = response.getMessage();
                    if (errorMsg == null) {
                        showErrorOrToast("List isi saldo", getString(R.string.empty_result_topup));
                        return;
                    }
                    // Bad-credential and inactive-account messages send the user to login. Any
                    // other server message goes to showErrorOrToast with the generic error title.
                    if (errorMsg.equals("Unable to authenticate with invalid API key and token.") || errorMsg.equals("Your account is not active, please contact admin for info")) {
                        getView().showLoginScreen();
                    } else {
                        showErrorOrToast(null, errorMsg);
                    }
                }
            }
        };
        // Only the offset is sent, as a decimal string in the fourth argument, and the other
        // filters are null.
        getDisposables().add(MyApplication.requireInstance().getComponent().getTopUpHistory(token, null, null, nextOffset + "", null)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseObserver));
    }
    @Override
    public void onLocationReceived(Location location) {
        double lat = location.getLatitude();
        final double lng = location.getLongitude();

        getView().setFlag("Loading...", false);
        // Latitude and longitude are sent as Double.toString text along with the stored token.
        // observeOn with delayError true lets a queued response reach onNext before an error is
        // delivered.
        Disposable request = MyApplication.requireInstance().getComponent()
                .setUserLocation(PrefsHelper.getString(context, "Token"), Double.toString(lat), Double.toString(lng))
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<LocationResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        getView().hideProgressDialog();
                        getView().showStatusCode(getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
                        Timber.d("on error save location " +error);
                    }

                    @Override
                    public void onNext(LocationResponse response) {
                        if (response == null) {
                            Timber.d("Failed getting response");
                            getView().showStatusCode(getString(R.string.api_no_response), Toast.LENGTH_SHORT);
                            return;
                        }
                        Timber.d("save location " + response.getMessage());
                        // Only a non-null code of 200 counts as saved and triggers
                        // onLocationUpdated. For other codes the response is only logged.
                        if (response.getCode() != null && response.getCode().intValue() == 200) {
                            view.onLocationUpdated();
                        }
                    }
                });

        getDisposables().add(request);
    }
}
