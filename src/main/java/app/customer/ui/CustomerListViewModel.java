package app.customer.ui;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ApiService;
import app.util.ObservableStreams;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Customer;
import com.dallarel.android.model.Login;
import com.dallarel.android.util.error.NoConnectivityException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.util.prefs.PrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

/**
 * The customer picker's paged search. The offset is sent with each request and users collects the
 * pages; a new keyword tells the listener (which resets its paging) and loads the first page again.
 */
public class CustomerListViewModel extends BaseObservable {

    public interface CustomerListListener {
        void onSearch(String key);

        void onCustomersLoaded(List<Login.User> users);
    }

    public final ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public final ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt messageVisibility = new ObservableInt(View.GONE);
    public final ObservableInt listVisibility = new ObservableInt(View.GONE);
    public final ObservableField<String> message = new ObservableField<>("");
    public final ObservableField<String> keyword = new ObservableField<>("");
    public boolean loading = false;

    private final Context context;
    private final CustomerListListener listener;
    private final MyApplication app;
    private final ApiService customerApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Login.User> users = new ArrayList<>();
    private int offset = 0;
    private Disposable request;

    public CustomerListViewModel(Context context, CustomerListListener listener) {
        this.context = context;
        this.listener = listener;
        app = MyApplication.from(context);
        customerApi = app.getComponent();
        disposables.add(ObservableStreams
                .observeAsStream(keyword)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(key -> {
                    listener.onSearch(key);
                    reload();
                }));
    }

    /**
     * Starts over from the first page with the current keyword; a page still on its way is dropped.
     */
    public void reload() {
        if (request != null) request.dispose();
        loading = false;
        offset = 0;
        users.clear();
        loadCustomers();
    }

    public void onRetry(View view) {
        reload();
    }

    public int[] getRefreshColors() {
        return new int[]{android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light};
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return this::reload;
    }

    /**
     * A first-page load hides the list while it runs; later pages keep the loaded rows showing.
     */
    public void loadCustomers() {
        // A negative offset means the last page was already loaded.
        if (loading || offset < 0) return;
        loading = true;
        if (offset == 0) {
            errorVisibility.set(View.GONE);
            messageVisibility.set(View.GONE);
            listVisibility.set(View.GONE);
            progressVisibility.set(View.VISIBLE);
        }
        request = customerApi
                .searchCustomers(PrefsHelper.getString(context, "Token"), keyword.get(), String.valueOf(offset), null)
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<Customer>() {
                    @Override
                    public void onNext(Customer value) {
                        Timber.d("Success %s", value.getStatus());
                        Customer.Data data = value.getData();
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            // Only an empty first page shows the message; an empty later page
                            // just ends the paging.
                            if (offset == 0) {
                                showMessage(value.getStatus() != null && !value.getStatus().equals("success")
                                        && value.getMessage() != null ? value.getMessage() : context.getString(R.string.empty_result));
                            }
                            offset = -1;
                            return;
                        }
                        // The server's 0 means no further pages: it is stored as -1.
                        offset = data.getNext_offset() == 0 ? -1 : data.getNext_offset();
                        users.addAll(data.getList());
                        listener.onCustomersLoaded(users);
                        listVisibility.set(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: %s", e.toString());
                        loading = false;
                        progressVisibility.set(View.GONE);
                        errorVisibility.set(View.VISIBLE);
                        if (e instanceof NoConnectivityException) {
                            showMessage(context.getString(R.string.no_internet_connection));
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            showMessage(context.getString(R.string.error_connect_timeout));
                        } else {
                            showMessage(context.getString(R.string.api_default_error));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading = false;
                        progressVisibility.set(View.GONE);
                    }
                });
        disposables.add(request);
    }

    private void showMessage(String text) {
        message.set(text);
        messageVisibility.set(View.VISIBLE);
        listVisibility.set(View.GONE);
    }
}
