package app.customer.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.data.ApiService;
import app.event.UserEvent;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Reference;
import com.dallarel.android.util.error.NoConnectivityException;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import common.util.prefs.PrefsHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

/**
 * The add/edit customer form. Texts are bound both ways; the spinners keep positions, which index
 * the reference lists handed to the listener (gender's position 0 is its prompt). With no user the
 * form adds a customer, otherwise it edits that one and posts the edited user as a UserEvent.
 */
public class CustomerFormViewModel extends BaseObservable {

    public interface ReferenceLoadedListener {
        void onReferenceLoaded(Reference reference);
    }

    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> fullName = new ObservableField<>("");
    public ObservableField<String> birthday = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<Integer> gender = new ObservableField<>(0);
    public ObservableField<Integer> areaId = new ObservableField<>(0);
    public ObservableField<Integer> provinceId = new ObservableField<>(0);
    public ObservableField<Integer> cityId = new ObservableField<>(0);
    public ObservableField<Integer> agricultureId = new ObservableField<>(0);

    private final Context context;
    private final ReferenceLoadedListener listener;
    private final Login.User user;
    private final MyApplication app;
    private final ApiService apiService;
    private final ProgressDialog progressDialog;
    private final Calendar calendar = Calendar.getInstance();
    private Reference reference;

    public CustomerFormViewModel(Context context, ReferenceLoadedListener listener, Login.User user) {
        this.context = context;
        this.listener = listener;
        this.user = user;
        app = MyApplication.from(context);
        apiService = app.getComponent();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        if (user != null) {
            username.set(user.getUsername());
            fullName.set(user.getFullname());
            birthday.set(user.getBirthday());
            phone.set(user.getPhone_number());
            address.set(user.getAddress());
        }
        loadReferences();
    }

    /**
     * Phone and address can only be entered for a new customer.
     */
    public boolean isNewCustomer() {
        return user == null;
    }

    /**
     * The areas, provinces, cities and agriculture categories the spinners offer.
     */
    public void loadReferences() {
        apiService.getCustomerReferences(PrefsHelper.getString(context, "Token"))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<Reference>() {
                    @Override
                    public void onNext(Reference value) {
                        if ("success".equals(value.getStatus()) && value.getData() != null) {
                            reference = value;
                            listener.onReferenceLoaded(value);
                        } else {
                            showMessage(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: %s", e.toString());
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void showDatePicker(View view) {
        DatePickerDialog.OnDateSetListener dateListener = (picker, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            birthday.set(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        };
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(context);
        builder.callback(dateListener);
        builder.spinnerTheme(R.style.DatePickerSpinner);
        builder.defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        builder.build().show();
    }

    /**
     * Username and full name are required; the spinners' positions are sent as the ids of the
     * reference entries they point at.
     */
    public void onSubmit(View view) {
        if (TextUtils.isEmpty(username.get())) {
            showMessage(context.getString(R.string.customer_username_empty));
            return;
        }
        if (TextUtils.isEmpty(fullName.get())) {
            showMessage(context.getString(R.string.customer_fullname_empty));
            return;
        }
        String[] genders = context.getResources().getStringArray(R.array.customer_genders);
        String genderText = gender.get() != null && gender.get() > 0 && gender.get() < genders.length ? genders[gender.get()] : null;
        String area = null;
        String province = null;
        String city = null;
        String agriculture = null;
        if (reference != null) {
            Reference.Data data = reference.getData();
            int position = indexIn(data.getArea(), areaId.get());
            area = position < 0 ? null : data.getArea().get(position).getId();
            position = indexIn(data.getPropinsi(), provinceId.get());
            province = position < 0 ? null : data.getPropinsi().get(position).getId();
            position = indexIn(data.getKota(), cityId.get());
            city = position < 0 ? null : data.getKota().get(position).getId();
            position = indexIn(data.getJenisPertanian(), agricultureId.get());
            agriculture = position < 0 ? null : data.getJenisPertanian().get(position).getId();
        }
        String token = PrefsHelper.getString(context, "Token");
        String email = user == null ? null : user.getEmail();
        Observable<Login> request = user == null
                ? apiService.addCustomer(token, username.get(), fullName.get(), email, phone.get(), birthday.get(),
                genderText, address.get(), area, province, city, agriculture)
                : apiService.editCustomer(token, user.getId(), username.get(), fullName.get(), email, phone.get(),
                birthday.get(), genderText, address.get(), area, province, city, agriculture);
        progressDialog.show();
        request.subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<Login>() {
                    @Override
                    public void onNext(Login value) {
                        progressDialog.dismiss();
                        showMessage(value.getMessage() == null ? null : String.valueOf(value.getMessage()));
                        if ("success".equals(value.getStatus())) {
                            if (user != null && value.getData() != null) {
                                EventBus.getDefault().post(new UserEvent(value.getData()));
                            }
                            ((Activity) context).setResult(Activity.RESULT_OK);
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: %s", e.toString());
                        progressDialog.dismiss();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The spinner position when it indexes the list, else -1.
     */
    private static int indexIn(List<?> entries, Integer position) {
        return position == null || position < 0 || position >= entries.size() ? -1 : position;
    }

    private void showError(Throwable e) {
        if (e instanceof NoConnectivityException) {
            showMessage(context.getString(R.string.no_internet_connection));
        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
            showMessage(context.getString(R.string.error_connect_timeout));
        } else {
            showMessage(context.getString(R.string.api_default_error));
        }
    }

    private void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
