package app.customer.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.data.ApiService;
import app.util.AppUtils;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Customer;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.db.TempOrder;
import com.dallarel.android.util.error.NoConnectivityException;
import com.google.gson.Gson;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import common.util.prefs.PrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

/**
 * The sale to confirm: the customer, the note number, the orders and their total. Confirming sends
 * the orders as one purchase; once it is saved the temporary orders are cleared and the screen
 * closes with RESULT_OK.
 */
public class SalesOrderViewModel extends BaseObservable {

    public interface OrdersChangedListener {
        void onOrdersChanged(List<TempOrder> orders);
    }

    public ObservableField<String> customerName = new ObservableField<>("");
    public ObservableField<String> noteNumber = new ObservableField<>("");
    public ObservableField<String> totalText = new ObservableField<>("");

    private final Context context;
    private final OrdersChangedListener listener;
    private final Login.User customer;
    private final MyApplication app;
    private final ApiService apiService;
    private final ProgressDialog progressDialog;
    private List<TempOrder> orders = new ArrayList<>();

    public SalesOrderViewModel(Context context, OrdersChangedListener listener, Login.User customer, String noNota) {
        this.context = context;
        this.listener = listener;
        this.customer = customer;
        app = MyApplication.from(context);
        apiService = app.getComponent();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        customerName.set(customer == null || customer.getFullname() == null ? "" : customer.getFullname());
        noteNumber.set(noNota == null ? "" : noNota);
    }

    /**
     * Shows these orders and their total: the sum of price times quantity, both read as whole
     * numbers.
     */
    public void updateOrders(List<TempOrder> orders) {
        this.orders = orders == null ? new ArrayList<>() : orders;
        long total = 0;
        for (TempOrder order : this.orders) {
            total += wholeNumber(order.getPrice()) * wholeNumber(order.getQuantity());
        }
        totalText.set("Rp " + AppUtils.formatNumber(String.valueOf(total), "#,###,###"));
        listener.onOrdersChanged(this.orders);
    }

    public void onSubmit(View view) {
        if (customer == null) {
            showMessage(context.getString(R.string.sales_customer_empty));
            return;
        }
        if (orders.isEmpty()) {
            showMessage(context.getString(R.string.empty_new_order));
            return;
        }
        progressDialog.show();
        apiService.purchaseItem(PrefsHelper.getString(context, "Token"), customer.getId(), noteNumber.get(), new Gson().toJson(orders))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<Customer>() {
                    @Override
                    public void onNext(Customer value) {
                        progressDialog.dismiss();
                        showMessage(value.getMessage());
                        if ("success".equals(value.getStatus())) {
                            app.getTempOrderRepo().deleteAll();
                            ((Activity) context).setResult(Activity.RESULT_OK);
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: %s", e.toString());
                        progressDialog.dismiss();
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
                    }
                });
    }

    private static long wholeNumber(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.replace(".", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
