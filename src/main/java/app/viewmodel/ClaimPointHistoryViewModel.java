/*
 * Loads the point-claim history for a date range and filter when it is constructed, and again on
 * swipe-to-refresh or retry, by calling getClaimHistory on the application component with the
 * stored token. Entries collect in the public history list, which each load clears first, and the
 * list is handed to the listener when the response has any. Observable visibility fields and the
 * refreshing flag drive the layout. Both completion and error clear the loading indicator and the
 * spinner through updateRefreshing.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ClaimCallback;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.ClaimPointHistory;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class ClaimPointHistoryViewModel extends BaseObservable implements EmptyContract, ClaimCallback {

    /**
     * The listener receives this same list instance, so the next load clears the list it is
     * holding.
     */
    public List<ClaimPointHistory.Data.History> history = new ArrayList<>();
    public HistoryListener listener;
    public Context context;
    public ObservableInt progressVisibility;
    public ObservableInt loadingVisibility;
    public ObservableInt listVisibility;
    public ObservableInt emptyVisibility;
    public ObservableInt errorVisibility;
    /**
     * Backing value for isRefreshing. It is changed only through updateRefreshing, so the binding
     * is notified.
     */
    public boolean loading;
    public ObservableField<String> emptyText;
    /**
     * These three values are sent unchanged with each request. They are set only by the
     * constructor.
     */
    public String filter = "";
    public String startDate = "";
    public String endDate = "";

    public interface HistoryListener {

        void onHistoryLoaded(List<ClaimPointHistory.Data.History> data);
    }

    public ClaimPointHistoryViewModel(Context context, HistoryListener listener,
                                      String filter, String trxStartDate, String trxEndDate) {
        this.context = context;
        this.listener = listener;
        this.filter = filter;
        this.startDate = trxStartDate;
        this.endDate = trxEndDate;

        // Starting state: the loading indicator and the error view are visible, and the progress,
        // list and empty views are hidden.
        this.progressVisibility = new ObservableInt(View.GONE);
        this.loadingVisibility = new ObservableInt(View.VISIBLE);
        this.listVisibility = new ObservableInt(View.GONE);
        this.emptyVisibility = new ObservableInt(View.GONE);
        this.errorVisibility = new ObservableInt(View.VISIBLE);
        // Loading starts inside the constructor, so context and listener must already be valid. A
        // null context fails right here.
        this.emptyText = new ObservableField<>(context.getString(R.string.empty_result));
        loadHistory();
    }

    /**
     * Three framework colour resource ids that the swipe-refresh spinner cycles through.
     */
    public int[] getProgressColors() {
        return new int [] { android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light };
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        // Each pull shows the error view and starts a full reload. The reload's completion or
        // error turns the spinner off.
        return () -> {
            errorVisibility.set(View.VISIBLE);
            loadHistory();
        };
    }

    @Bindable
    public boolean isRefreshing() {
        return loading;
    }

    public void loadHistory() {
        // Cleared before the request is sent, so the list stays empty while the request runs and
        // after a failed request.
        history.clear();
        final MyApplication application = MyApplication.from(context);
        // The two null arguments leave those request fields unset. The filter and dates come from
        // the constructor.
        application.getComponent().getClaimHistory(PrefsHelper.getString(context, "Token"), this.startDate, this.endDate, null, null, filter)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<ClaimPointHistory>() {
                    @Override
                    public void onComplete() {
                        Timber.d("Complete");

                        // RxJava ends a stream with either onComplete or onError, so exactly one
                        // of these handlers stops the indicators.
                        loadingVisibility.set(View.GONE);
                        updateRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("Error: " + throwable);
                        // Every failure shows the same no-connection toast, whatever its cause.
                        Toast.makeText(context, context.getString(R.string.no_internet_connection),
                                Toast.LENGTH_SHORT).show();

                        loadingVisibility.set(View.GONE);
                        updateRefreshing(false);

                        progressVisibility.set(View.VISIBLE);
                        listVisibility.set(View.VISIBLE);
                        emptyText.set(context.getString(R.string.empty_result));
                    }

                    @Override
                    public void onNext(ClaimPointHistory claimPointHistory) {
                        Timber.d("Success " + claimPointHistory.getStatus());

                        // The listener is called only when there is at least one entry. An empty
                        // result leaves the list cleared without calling it.
                        if(claimPointHistory.getData().getHistory().size() > 0) {
                            history.addAll(claimPointHistory.getData().getHistory());
                            listener.onHistoryLoaded(history);

                            progressVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);
                        } else {
                            progressVisibility.set(View.VISIBLE);
                            listVisibility.set(View.GONE);
                            emptyVisibility.set(View.GONE);
                        }
                    }
                });
    }

    /**
     * Resets the indicators to their loading state before reloading with the same filter and
     * dates.
     */
    public void onRetry(View view) {
        progressVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);

        loadHistory();
    }

    public final void updateRefreshing(boolean refreshing) {
        // Notifies the binding after the field changes, so isRefreshing returns the new value when
        // re-read.
        this.loading = refreshing;
        notifyPropertyChanged(23);
    }
}
