/*
 * Loads PPOB transaction history page by page and drives the history screen through observable
 * visibility flags and the MonthSelectionView returned by getValue(). Every load goes through
 * fetchHistory, which sends the saved token and nextOffset, groups a successful page into month
 * items and passes them to the view, then stores the server's next offset for the following call.
 * Pull-to-refresh, retry, search and resetList all put the flags back to a loading state. Every
 * one of them except the search action first resets nextOffset to 0.
 */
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
import app.data.ApiService;
import app.util.MonthGrouper;
import app.cart.view.MonthSelectionView;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.main.MainActivity;

import util.logging.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class PpobHistoryViewModel extends GenericDisposableViewModel<MonthSelectionView> implements ClaimCallback {
    public Context context;
    public final ApiService repository;
    public final MyApplication application;
    public ObservableInt contentVisibility;
    public ObservableInt progressVisibility;
    public ObservableInt retryVisibility;
    public ObservableInt emptyVisibility;
    public ObservableField<String> emptyMessage;
    public ObservableInt refreshVisibility;
    public MonthGrouper monthMapper;
    /**
     * Offset sent to the server for the next page. 0 means the first page, and refresh, retry and
     * resetList all set it back to 0 before fetching.
     */
    public int nextOffset = 0;
    /**
     * Backs the bindable isLoading. Only the error and completion callbacks write it, and always
     * to false.
     */
    public boolean loading;

    /**
     * Cleared whenever a first page arrives.
     */
    public List<MonthItem> months = new ArrayList<>();

    public PpobHistoryViewModel(Context context, ApiService repository, MyApplication application) {
        super();

        this.context = context;
        this.repository = repository;
        this.application = application;

        this.contentVisibility = new ObservableInt(View.GONE);
        this.progressVisibility = new ObservableInt(View.VISIBLE);
        this.retryVisibility = new ObservableInt(View.GONE);
        this.emptyVisibility = new ObservableInt(View.GONE);
        this.refreshVisibility = new ObservableInt(View.VISIBLE);
        this.emptyMessage = new ObservableField<>(context.getString(R.string.empty_result));

        this.monthMapper = new MonthGrouper();
    }

    //region Swipe refresh
    public int[] getRefreshColors() {
        // Color resource ids, not color values, for the refresh spinner.
        return new int[] {
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        };
    }

    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        // Resets the offset and every visibility flag to the loading state and asks the view to
        // show its empty state before the first page is fetched again.
        return () -> {
            // reset all
            refreshVisibility.set(View.VISIBLE);
            nextOffset = 0;
            getValue().showEmptyState();
            contentVisibility.set(View.GONE);
            retryVisibility.set(View.GONE);
            emptyVisibility.set(View.GONE);
            progressVisibility.set(View.VISIBLE);

            fetchHistory();
        };
    }
    //endregion

    //region List actions
    public void onRetry(View view) {
        // Retry starts again from the first page, not from the offset that failed.
        contentVisibility.set(View.GONE);
        progressVisibility.set(View.VISIBLE);
        nextOffset = 0;
        fetchHistory();
    }

    public final void fetchHistory() {
        // The saved token goes with every request. The offset is sent as text, e.g. 20 becomes
        // "20", and type, limit and lastDate are sent as null.
        String token = PrefsHelper.getString(context, "Token");
        String nextOffsetString = "" + nextOffset;
        String limit = null;
        String type = null;
        String lastDate = null;

        // The subscription is kept in the base class's disposable container. Work runs on the
        // application's scheduler, and results come back on the main thread with delayed errors,
        // so an error is passed on only after items already queued.
        getDisposables().add(repository.getPpobTransactionHistory(token, type, limit, nextOffsetString, lastDate)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<PpobTransactionHistory>() {
                    @Override
                    public void onNext(PpobTransactionHistory data) {
                        // Any response hides the progress indicator first, whatever its status.
                        progressVisibility.set(View.GONE);
                        emptyVisibility.set(View.VISIBLE);
                        // check status
                        Logger.log("Success " + data.getStatus());

                        String status = data.getStatus();
                        String message = data.getMessage();
                        PpobTransactionHistory.Data historyData = data.getData();

                        // With no status, handling stops here and the flags set just above stay as
                        // they are.
                        if (status == null) {
                            return;
                        }

                        // check if invalid token
                        if ((message != null && message.equalsIgnoreCase("Unable to authenticate with invalid API key and token."))
                            || (message != null && message.equalsIgnoreCase("Your account is not active, please contact admin for info"))) {
                            getValue().showError(message);
                            return;
                        } else {
                            if (status.equals("success")) {
                                // On the first page the month list is cleared. An empty history
                                // list ends handling here with the empty flag shown and the offset
                                // still 0.
                                if (nextOffset == 0) {
                                    months.clear();

                                    if (historyData.getHistory() != null && historyData.getHistory().size() == 0) {
                                        // empty state
                                        contentVisibility.set(View.GONE);
                                        retryVisibility.set(View.GONE);
                                        emptyVisibility.set(View.VISIBLE);
                                        return;
                                    }
                                }

                                // The server's next offset is stored before grouping, so the next
                                // fetch continues from it.
                                nextOffset = historyData.getNext_offset();

                            if (historyData.getHistory() == null) {
                                contentVisibility.set(View.GONE);
                                retryVisibility.set(View.GONE);
                                emptyVisibility.set(View.VISIBLE);

                                return;
                            }
                            // MonthGrouper groups the items into month entries, and the whole list
                            // goes to the view.
                            List<MonthItem> monthResult = monthMapper.groupPpobHistory(historyData.getHistory());

                            getValue().showMonths(monthResult);
                            contentVisibility.set(View.GONE);
                            retryVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);
                        } else {
                            // A non-success status only logs the message and shows the empty flag.
                            Logger.log(data.getMessage());
                            contentVisibility.set(View.GONE);
                            retryVisibility.set(View.GONE);
                            emptyVisibility.set(View.VISIBLE);
                        }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the no-connection toast and the empty state and clears
                        // loading. Only the inactive-account message is also passed to the view as
                        // an error.
                        Logger.log("Errorsss: " + e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressVisibility.set(View.GONE);
                        updateLoading(false);
                        contentVisibility.set(View.GONE);
                        retryVisibility.set(View.GONE);
                        emptyMessage.set(context.getString(R.string.empty_result));
                        emptyVisibility.set(View.VISIBLE);

                        if (e.getMessage() != null && e.getMessage().equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                            getValue().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion hides progress and clears loading. A failure goes through
                        // onError instead, so both paths reset these.
                        Logger.log("Complete");
                        progressVisibility.set(View.GONE);
                        updateLoading(false);
                    }
                }));
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    /**
     * Sets the flag and notifies bound views through the fixed property id, so isLoading is read
     * again.
     */
    public final void updateLoading(boolean loading) {
        this.loading = loading;
        // data-binding property id
        notifyPropertyChanged(23);
    }

    public void reload() {
        fetchHistory();
    }

    public void resetList() {
        // hide content
        // show progress
        // hide empty
        contentVisibility.set(View.GONE);
        progressVisibility.set(View.VISIBLE);
        emptyVisibility.set(View.GONE);

        // Starting again from offset 0 makes the next success replace the month list.
        nextOffset = 0;
        reload();
    }

    /**
     * Any text change restarts the list from the first page.
     */
    public void onSearchTextChanged(String input) {
        resetList();
    }

    /**
     * Actions upon search focus key input, according to input
     *
     * @param view    EditText view of keyword search
     * @param actionId Action id of key input
     * @param event    Event type of key input
     * @return Boolean - true if the search action was handled, false otherwise
     *
     */
    public boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // if type search
        Logger.log(view.getText().toString() + " - " + actionId);
        // Only the search action is handled: it hides the keyboard, shows progress and fetches
        // again from the current offset. The context must be a MainActivity for the focus lookup.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // hide keyboard
            View focusedView = ((MainActivity)context).getCurrentFocus();
            if(focusedView != null) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }

            // show progress
            progressVisibility.set(View.VISIBLE);

            String keyword = view.getText().equals("") ? null : view.getText().toString();

            reload();
            return true;
        }

        // Other actions return false, so the editor's default handling still applies.
        return false;
    }
    //endregion
}
