/*
 * Loads top-up history page by page. Each request sends the current offset, and each accepted
 * response replaces the offset with the server's next offset. Pages are grouped by MonthGrouper,
 * appended to items, and the whole list is passed to the listener. No constructor sets the fields,
 * so items, listener, mapper, context and every observable must be assigned before loadHistory
 * runs. A swipe-refresh resets the offset to 0, which clears items on the next response. Retry
 * keeps the current offset.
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
import app.util.MonthGrouper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.model.TopUpHistory;

import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class TopUpHistoryViewModel extends BaseObservable implements EmptyContract, ClaimCallback {

    public interface HistoryListener {
        void onItemsLoaded(List<MonthItem> items);
    }

    /**
     * Must be non-null before loading. It is cleared whenever a response arrives for offset 0.
     */
    public List<MonthItem> items;
    public HistoryListener listener;
    public MonthGrouper mapper;
    public Context context;
    public ObservableInt progressVisibility;
    public ObservableInt loadingVisibility;
    public ObservableInt listVisibility;
    public ObservableInt emptyVisibility;
    public ObservableInt errorVisibility;

    /**
     * 0 means the first page. After each accepted response it holds the server's next_offset, so
     * the next call fetches the following page.
     */
    public int offset;
    public boolean refreshing;
    public ObservableField<String> emptyText;

    public int[] getProgressColors() {
        return new int [] { android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light };
    }

    /**
     * Resetting the offset makes the reload start again from the first page instead of appending.
     */
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return () -> {
            errorVisibility.set(View.VISIBLE);
            offset = 0;
            loadHistory();
        };
    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void loadHistory() {
        MyApplication application = MyApplication.from(context);
        // The offset is sent as a string, for example "20". The null arguments leave the other
        // request fields unset.
        application.getComponent().getTopUpHistory(PrefsHelper.getString(context, "Token"), null, null, "" + offset, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<TopUpHistory>() {
                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                        loadingVisibility.set(View.GONE);
                        updateRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("Error: " + throwable);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection),
                                Toast.LENGTH_SHORT).show();
                        // On error the offset and items are left as they were, so retry asks for
                        // the same page again.
                        loadingVisibility.set(View.GONE);
                        updateRefreshing(false);

                        progressVisibility.set(View.GONE);
                        emptyVisibility.set(View.VISIBLE);
                        listVisibility.set(View.GONE);
                        emptyText.set(context.getString(R.string.empty_result));
                    }

                    @Override
                    public void onNext(TopUpHistory history) {
                        Timber.d("Success " + history);
                        // The status must be non-null. Any value other than exactly "success"
                        // shows the empty view and leaves items and offset unchanged.
                        if(!history.getStatus().equals("success")) {
                            progressVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);

                            return;
                        }

                        if(history.getData() != null
                                && history.getData().getHistory() != null) {
                            //offset 0, reload data needs items clearing
                            if(offset == 0) {
                                // Clearing happens only for offset 0. If that first page is empty,
                                // the method returns before calling the listener, so the listener
                                // still holds a list that is now empty.
                                items.clear();
                                if(history.getData().getHistory().size() == 0) {
                                    progressVisibility.set(View.GONE);
                                    listVisibility.set(View.GONE);
                                    emptyVisibility.set(View.VISIBLE);
                                    return;
                                }
                            }
                            // The offset is advanced before the page is appended. For example, a
                            // request at 0 that returns next_offset 10 makes the next load send
                            // "10".
                            offset = history.getData().getNext_offset();
                            // Each page is grouped on its own and then appended, so earlier pages
                            // are not regrouped.
                            items.addAll(mapper.groupTopUpHistory(history.getData().getHistory()));
                            listener.onItemsLoaded(items);

                            progressVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);

                        } else {
                            // A response without data or without a history list changes neither
                            // items nor offset.
                            progressVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);

                        }
                    }
                });
    }

    /**
     * Does not reset the offset, so it reloads the page that was last requested.
     */
    public void onRetry(View view) {
        progressVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);

        loadHistory();
    }

    public final void updateRefreshing(boolean refreshing) {
        // The field is set before the property notification so the binding reads the new value.
        this.refreshing = refreshing;
        notifyPropertyChanged(23);
    }
}
