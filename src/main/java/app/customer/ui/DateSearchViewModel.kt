/*
 * Collects a start and end date through a spinner date picker and, once both are set, opens the
 * sales history list with them as intent extras. showDatePicker writes one of the two bound fields
 * depending on the tapped view's tag, and onSearch reads both.
 */
package app.customer.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.dallarel.android.R
import com.dallarel.android.view.dgw.ListSalesHistoryActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class DateSearchViewModel(private val context: Context) : BaseObservable() {

    val startDate = ObservableField("")
    val endDate = ObservableField("")
    /**
     * Shared by every picker and never reset, so the date picked for one field becomes the default
     * for the next picker.
     */
    private val calendar: Calendar = Calendar.getInstance()

    fun onSearch(view: View) {
        val startDate = startDate.get()
        val endDate = endDate.get()
        // Both dates must be non-null and non-empty, or only a short toast asking for both dates
        // is shown and no screen opens.
        if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {
            Timber.d("$startDate $endDate")
            val intent = Intent(context, ListSalesHistoryActivity::class.java)
            intent.putExtra("startDate", startDate)
            intent.putExtra("endDate", endDate)
            context.startActivity(intent)
        } else
            Toast.makeText(context, "Silahkan pilih tanggal awal dan akhir.", Toast.LENGTH_SHORT).show()
    }

    fun showDatePicker(view: View) {
        val dateListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Locale.US keeps the year-month-day text independent of the device locale.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // tag "1" marks the start date field
            if (view.tag.toString() == "1") {
                this@DateSearchViewModel.startDate.set(dateFormatter.format(calendar.time))
            } else {
                this@DateSearchViewModel.endDate.set(dateFormatter.format(calendar.time))
            }
        }

        val builder = SpinnerDatePickerDialogBuilder()
        builder.context(context)
        builder.callback(dateListener)
        builder.spinnerTheme(R.style.DatePickerSpinner)
        // Seeds the dialog from the shared calendar, so the first picker opens at today and later
        // ones at the last selection.
        builder.defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        builder.build().show()
    }

}
