/*
 * Loads paged balance history and drives the visibility flags of the screen that shows it.
 * Construction starts the first request. Each loadHistory call disposes the previous subscription
 * and requests from the current offset with the stored token. On the main thread it then either
 * replaces the list (offset 0) or appends to it, and hands the list to the listener. Refresh and
 * retry reset the offset to 0 before reloading, and each successful page moves it to the server's
 * next offset.
 */
package app.balance.history;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.AdapterItem;
import app.viewmodel.EmptyContract;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.BalanceMutation;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class BalanceHistoryViewModel extends BaseObservable implements EmptyContract, AdapterItem {

    public Context context;
    public BalanceHistoryListener callback;

    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt errorVisibility = new ObservableInt(View.GONE);
    /**
     * Loading starts visible because the constructor fires a request at once.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt messageVisibility = new ObservableInt(View.GONE);
    public ObservableInt listVisibility = new ObservableInt(View.GONE);
    public ObservableInt refreshVisibility = new ObservableInt(View.VISIBLE);

    public ObservableField<String> message;

    public boolean loading;
    /**
     * Offset sent with the next request. A value of 0 marks the first page, which makes onNext
     * clear the accumulated list.
     */
    public int offset = 0;
    private List<BalanceMutation.Data.History> history = new ArrayList<>();
    private Disposable disposable;

    public BalanceHistoryViewModel(Context context, BalanceHistoryListener callback) {
        this.context = context;
        this.callback = callback;
        message = new ObservableField<>(context.getString(R.string.empty_result));
        loadHistory();
    }

    public void loadHistory() {
        // api call
        MyApplication application = MyApplication.from(context);
        // Dropping the previous subscription keeps an older response from reaching the list after
        // a refresh or retry.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = application
                .getComponent()
                .getBalanceHistory(PrefsHelper.getString(context, "Token"), offset + "")
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<BalanceMutation>() {
            @Override
            public void onComplete() {
                Timber.d("Complete");
                loadingVisibility.set(View.GONE);
                setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Error: " + e);
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                loadingVisibility.set(View.GONE);
                setLoading(false);
                errorVisibility.set(View.VISIBLE);
                emptyVisibility.set(View.GONE);
                messageVisibility.set(View.VISIBLE);
                message.set(context.getString(R.string.empty_result));
            }

            @Override
            public void onNext(BalanceMutation item) {
                Timber.d("Success " + item.getStatus());
                // Only a success status with non-null data and history counts as data; any other
                // response shows the server's message in the error state.
                if (item.getStatus().equals("success") && item.getData() != null && item.getData().getHistory() != null) {
                    if (offset == 0) {
                        history.clear();
                        // An empty first page shows the empty state and returns before the offset
                        // or listener change. An empty later page still falls through and appends
                        // nothing.
                        if (item.getData().getHistory().size() == 0) {
                            emptyVisibility.set(View.VISIBLE);
                            messageVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            errorVisibility.set(View.GONE);
                            // show empty state
                            return;
                        }
                    }

                    // Example: a first page of 20 items with next_offset 20 sets offset to 20, so
                    // the next loadHistory call asks from 20 and appends.
                    offset = item.getData().getNext_offset();
                    history.addAll(item.getData().getHistory());
                    // The listener receives the same list object each time, holding every page
                    // loaded so far.
                    callback.onHistoryLoaded(history);
                    emptyVisibility.set(View.GONE);
                    messageVisibility.set(View.GONE);
                    listVisibility.set(View.VISIBLE);
                    errorVisibility.set(View.GONE);
                } else {
                    emptyVisibility.set(View.GONE);
                    messageVisibility.set(View.VISIBLE);
                    listVisibility.set(View.GONE);
                    errorVisibility.set(View.VISIBLE);
                    message.set(item.getMessage());
                }
            }
        });
    }

    public int[] getRefreshColors() {
        return new int[]{android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light};
    }

    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> {
            refreshVisibility.set(View.VISIBLE);
            // Resetting to 0 makes the reply replace the list instead of appending to it.
            offset = 0;
            loadHistory();
        };
    }

    @Bindable
    public boolean getLoading() {
        return loading;
    }

    /**
     * Retry hides the empty state, shows loading and restarts from the first page.
     */
    public void onRetry(View view) {
        emptyVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);
        offset = 0;
        loadHistory();
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(23);
    }

    /**
     * Called after each non-empty page with the full accumulated history.
     */
    public interface BalanceHistoryListener {
        void onHistoryLoaded(List<BalanceMutation.Data.History> history);
    }

}
