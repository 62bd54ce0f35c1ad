/*
 * Backs a search form for claim-point history with data binding, holding the chosen customer and a
 * start and end date as observable strings. The user picks a customer through an activity that
 * returns a result, and picks each date in a spinner dialog. onSearch then opens the history list
 * with those values. Nothing here assigns customerId, so whoever handles the chooser's result must
 * set it along with customerName before a search.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import com.dallarel.android.R;
import com.dallarel.android.view.dgw.ChooseCustomerActivity;
import com.dallarel.android.view.point.ClaimPointHistoryActivity;
import com.dallarel.android.view.point.ListClaimPointHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ClaimPointViewModel extends BaseObservable {

    public Context context;
    /**
     * One Calendar is shared by both date fields, so each dialog opens on whichever date was
     * picked last, for either field.
     */
    public Calendar calendar = Calendar.getInstance();
    public String customerId;

    public ObservableField<String> customerName;
    public ObservableField<String> startDate;
    public ObservableField<String> endDate;

    public ClaimPointViewModel(Context context) {
        this.context = context;
        customerName = new ObservableField<>("");
        startDate = new ObservableField<>("");
        endDate = new ObservableField<>("");
    }

    /**
     * The context must be a ClaimPointHistoryActivity or the cast throws; that activity receives
     * the result for request code 1.
     */
    public void onChooseCustomer(View v) {
        Intent intent = new Intent(context, ChooseCustomerActivity.class);
        ((ClaimPointHistoryActivity) context).startActivityForResult(intent, 1);
    }

    /**
     * The clicked view's tag chooses the target: tag "1" writes startDate, and any other tag
     * writes endDate. A view with no tag makes getTag() null and the callback throws.
     */
    public void onPickDate(View view) {
        DatePickerDialog.OnDateSetListener listener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // monthOfYear is zero-based, so a value of 2 formats as "03". Locale.US keeps the
            // digits ASCII whatever the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            if (view.getTag().toString().equals("1")) {
                startDate.set(dateFormat.format(calendar.getTime()));
            } else {
                endDate.set(dateFormat.format(calendar.getTime()));
            }
        };
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(context);
        builder.callback(listener);
        builder.spinnerTheme(R.style.DatePickerSpinner);
        builder.defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        builder.build().show();
    }

    /**
     * The check uses customerName, not customerId, and only rejects empty strings. Nothing checks
     * that the start date is before the end date.
     */
    public void onSearch(View view) {

        if (customerName.get().equals("") || startDate.get().equals("") || endDate.get().equals("")) {
            Toast.makeText(context, "Silahkan pilih pelanggan, tanggal awal dan akhir.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, ListClaimPointHistoryActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("startDate", startDate.get());
        intent.putExtra("endDate", endDate.get());
        context.startActivity(intent);

    }

}
