/*
 * Loads withdrawal history page by page from ApiService and hands the accumulated list to a
 * HistoryListener. Each loadHistory sends the saved token, the current page as an offset, and
 * pageSize. The request runs on the app's scheduler and the reply is handled on the main thread.
 * The server's next offset becomes the following page and a missing one marks the last page, while
 * resetPaging or the swipe-refresh listener return to offset zero.
 */
package app.withdraw.history;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ApiService;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.WithdrawHistoryModel;
import com.dallarel.android.model.response.WithdrawHistoryResponse;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import common.util.prefs.PrefsHelper;

public class WithdrawHistoryViewModel extends BaseObservable {
    public final CompositeDisposable disposables;
    public ObservableInt refreshOffset;
    public boolean loading;
    public Context context;
    public final ApiService repository;
    public final MyApplication app;
    /**
     * Sent as the offset parameter and replaced by the server's next offset rather than counted
     * up.
     */
    public int page = 0;
    public int pageSize = 20;
    /**
     * Once true, loadHistory returns without a request until paging is reset.
     */
    private boolean lastPageReached = false;
    /**
     * Accumulates every page, and this same instance goes to the listener, so the adapter shares
     * it.
     */
    public List<WithdrawHistoryModel> items = new ArrayList<>();

    public HistoryListener listener;

    public WithdrawHistoryViewModel(Context context, ApiService repository, MyApplication app) {
        this.context = context;
        this.repository = repository;
        this.app = app;
        this.refreshOffset = new ObservableInt(0);
        disposables = new CompositeDisposable();

        // The first page starts loading as soon as the object exists, before any listener is set.
        loadHistory();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(23);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        // Resets like resetPaging, then loads page zero; loading is set false immediately and
        // again by the request's completion callbacks.
        return () -> {
            refreshOffset.set(0);
            page = 0;
            lastPageReached = false;
            loadHistory();

            setLoading(false);
        };
    }

    public int[] getRefreshColors() {
        return new int[]{android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        };
    }

    public void loadHistory() {
        if (lastPageReached) {
            setLoading(false);
            return;
        }
        // The token is read from preferences on every call, so each page uses the current value.
        disposables.add(repository.getWithdrawalHistory(PrefsHelper.getString(context, "Token"), String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WithdrawHistoryResponse>() {
                    @Override
                    public void onComplete() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        Timber.e(exception);
                        setLoading(false);
                    }

                    @Override
                    public void onNext(WithdrawHistoryResponse response) {
                        // Replies without a status, or with status "error", are dropped; loading
                        // is then only switched off by onComplete or onError.
                        if (response == null || TextUtils.isEmpty(response.getStatus())) {
                            return;
                        }

                        if (response.getStatus().equals("error")) {
                            return;
                        }
                        if (response.getData() != null && response.getData().getHistory() != null) {
                            // The first page replaces earlier results, and an empty first page
                            // sends a new empty list so the adapter shows its empty state.
                            if (page == 0) {
                                items.clear();
                                if (response.getData().getHistory().size() == 0) {
                                    listener.onHistoryLoaded(new ArrayList<>());
                                    return;
                                }
                            }
                            // If the response has no next offset, page keeps its value. Further
                            // loads are skipped until paging is reset.
                            if (response.getData().getNextOffset() != null) {
                                // Example: a first reply with 20 entries and next offset 20 makes
                                // the next request send "20", whose entries are appended behind
                                // the first 20.
                                page = response.getData().getNextOffset();
                            } else {
                                lastPageReached = true;
                            }

                            items.addAll(response.getData().getHistory());
                            listener.onHistoryLoaded(items);
                        }
                    }
                }));
    }

    public void disposeAll() {
        disposables.dispose();
    }

    public void resetPaging() {
        refreshOffset.set(0);
        page = 0;
        lastPageReached = false;
        setLoading(false);
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    public interface HistoryListener {
        void onHistoryLoaded(List<WithdrawHistoryModel> items);
    }
}
