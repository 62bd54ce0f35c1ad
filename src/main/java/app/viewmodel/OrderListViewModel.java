package app.viewmodel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ClaimCallback;
import app.cart.view.MonthListView;
import app.data.ApiService;
import app.util.MonthGrouper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.model.response.OrderResponse;
import com.dallarel.android.view.main.MainActivity;

import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

/**
 * Loads the user's orders from ApiService for an optional search keyword and drives list, loading,
 * error and empty states through observable visibilities. search stores the keyword and calls
 * loadOrders, and pull-to-refresh, retry and the keyboard search action all go through it.
 * Successful results are appended to orders and grouped by month with monthMapper, then handed to
 * the view obtained from getValue(). Each request is added to getDisposables().
 */
public class OrderListViewModel extends GenericDisposableViewModel<MonthListView> implements ClaimCallback {
    public Context context;
    public MyApplication application;
    public ApiService apiService;

    public ObservableInt contentVisibility;
    public ObservableInt loadingVisibility;
    public ObservableInt errorVisibility;
    public ObservableField<String> emptyMessage;
    public ObservableInt emptyVisibility;
    public ObservableInt refreshVisibility;

    /**
     * Read by bindings through isProcessing. It is cleared when a request errors or completes.
     */
    public boolean processing;

    public String searchQuery;

    public MonthGrouper monthMapper;
    public List<OrderResponse.Order> orders;

    /**
     * Color resources for the swipe-refresh spinner, returned as a new array on each call.
     */
    public int[] getRefreshColors() {
        return new int[]{
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light,
        };
    }

    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        // Shows the refresh indicator and repeats the last search, so a refresh keeps the current
        // keyword.
        return () -> {
            refreshVisibility.set(View.VISIBLE);
            search(searchQuery);
        };
    }

    public void onRetry(View view) {
        // Hides content and shows loading before re-requesting with the same keyword.
        contentVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);
        search(searchQuery);
    }

    public final void loadOrders() {
        // The token is read from preferences on every call. The true argument to observeOn delays
        // errors, so any onNext already emitted is delivered before onError.
        getDisposables().add(apiService.getOrders(PrefsHelper.getString(context, "Token"), searchQuery)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<OrderResponse>() {
                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        Timber.d("Success " + orderResponse.getStatus());
                        String status = orderResponse.getStatus();
                        String message = orderResponse.getMessage();
                        List<OrderResponse.Order> data = orderResponse.getData();
                        // A response without a status changes no visibility; loading stays shown
                        // until onComplete hides it.
                        if (status == null) {
                            return;
                        }

                        if (status.equals("success")){
                            if (data == null || data.size() == 0) {
                                contentVisibility.set(View.GONE);
                                errorVisibility.set(View.GONE);
                                emptyVisibility.set(View.VISIBLE);
                                return;
                            }
                            // Results are appended rather than replacing earlier ones, so repeated
                            // searches accumulate in orders.
                            orders.addAll(data);

                            // Only this response's data is grouped for the view, not the
                            // accumulated orders list.
                            List<MonthItem> monthItems = monthMapper.groupOrderHistory(data);
                            getValue().showMonths(monthItems);
                            contentVisibility.set(View.GONE);
                            errorVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);
                        } else if (message != null && message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
                                || message != null && message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                            // Because && binds tighter than ||, each message comparison is
                            // null-checked on its own. Either of the two account messages goes to
                            // the view as an error instead of the empty state.
                            getValue().showError(message);
                        } else {
                            Timber.d(orderResponse.getMessage());
                            contentVisibility.set(View.GONE);
                            errorVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Errorsss: " + e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        // A failed request ends loading here, since onComplete is not called after
                        // onError.
                        loadingVisibility.set(View.GONE);
                        setProcessing(false);
                        contentVisibility.set(View.GONE);
                        errorVisibility.set(View.VISIBLE);
                        emptyMessage.set(context.getString(R.string.empty_result));
                        emptyVisibility.set(View.VISIBLE);
                        // Only the inactive-account message is also sent to the view; other errors
                        // end with the toast and the error and empty states.
                        if(e.getMessage() != null
                                && e.getMessage().equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                            getValue().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        loadingVisibility.set(View.GONE);
                        setProcessing(false);
                    }
                }));
    }

    @Bindable
    public boolean isProcessing() {
        return processing;
    }

    private void setProcessing(boolean processing) {
        this.processing = processing;
        notifyPropertyChanged(23);
    }

    public void search(String keyword) {
        // Stored so refresh and retry reuse it. A null keyword means no search text.
        this.searchQuery = keyword;
        loadOrders();
    }

    public boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
        Timber.d(editText.getText().toString() + " - " + actionId);
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The cast requires context to be a MainActivity; any other context throws
            // ClassCastException here.
            View view = ((MainActivity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            loadingVisibility.set(View.VISIBLE);
            // Empty text is sent as a null keyword rather than "".
            String keyword = editText.getText().toString().equals("") ? null: editText.getText().toString();
            search(keyword);
            // Returning true consumes the search action; any other action returns false so the
            // editor handles it as usual.
            return true;
        } else {
            return false;
        }
    }
}
