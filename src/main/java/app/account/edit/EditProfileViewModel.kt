/*
 * Backs an edit-profile form whose observable fields start from the values stored in
 * AppPreferences. The birthday is kept twice: as a Calendar that the date picker edits, and as
 * yyyy-MM-dd text that updateBirthdayField rebuilds from that Calendar for the binding and the
 * request. onSubmit checks the fields in a fixed order and then sends them through the app
 * component's editUser call. A success either opens ChangeSettingConfirmationActivity, when the
 * server answers 201 and the phone changed, or writes the server's data back to the preferences
 * and shows a dialog that closes the screen.
 */
package app.account.edit

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.databinding.AdapterItem
import app.storage.prefs.AppPreferences
import app.event.NotificationEvent
import app.util.AppUtils
import app.util.RxTransformers
import app.viewmodel.EmptyContract
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Login
import com.dallarel.android.view.account.ChangeSettingConfirmationActivity
import com.dallarel.android.view.account.EditProfileActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

class EditProfileViewModel : BaseObservable, EmptyContract, AdapterItem {
    private lateinit var context: Context
    private lateinit var prefs: AppPreferences

    //region Data Holder
    val fullName = ObservableField("")
    val phone = ObservableField("")
    val username = ObservableField("")
    val selectedOption = ObservableField(0)
    val birthday = ObservableField("")

    /**
     * Passed as the request code to startActivityForResult, so the activity's result handler must
     * expect this value (1 by default).
     */
    var state : Int = 1

    /**
     * Holds the currently chosen birthday. The constructor seeds it, the picker listener changes
     * it, and it is the source for both updateBirthdayField and the picker's default date.
     */
    val calendar = Calendar.getInstance()!!

    /**
     * Holds the editUser subscription so the owner can clear it.
     */
    val disposables = CompositeDisposable()

    /**
     * Shared by the parse in the constructor and the format in updateBirthdayField; for example, 5
     * March 1990 becomes "1990-03-05".
     */
    private val dateFormat = "yyyy-MM-dd"

    /**
     * Not cancelable, so the user cannot dismiss it while a request runs. Only onComplete and
     * onError dismiss it.
     */
    private val progressDialog: ProgressDialog

    constructor(context: Context, prefs: AppPreferences) {
        this.context = context
        this.prefs = prefs

        this.fullName.set(prefs.name)
        this.phone.set(prefs.phone)
        this.username.set(prefs.username)
        this.selectedOption.set(0)
        this.birthday.set(prefs.birthday)

        progressDialog = ProgressDialog(context)

        progressDialog.setMessage(context.getString(R.string.loading))
        progressDialog.setCancelable(false)

        // Parsing uses the locale from AppUtils, while updateBirthdayField formats with Locale.US.
        val simpleDateFormat = SimpleDateFormat(dateFormat, AppUtils.getIndonesianLocale())

        var date: Date? = null

        // An empty stored birthday starts the calendar at today, so the picker opens on the
        // current date while the text field stays empty. A non-empty value that does not match the
        // pattern makes parse throw ParseException out of the constructor.
        if(prefs.birthday.isEmpty()) {
            date = Date()
        } else {
            date = simpleDateFormat.parse(prefs.birthday)
        }

        if(date == null) {
            date = Date()
        }

        calendar.time = date
    }

    /**
     * Only the picker listener calls this, so typed text in the birthday field is not copied back
     * into calendar.
     */
    fun updateBirthdayField() {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)

        birthday.set(simpleDateFormat.format(calendar.time))
    }

   //endregion Data Holder

    fun onSubmit(view: View) {
        // Reads the bound values at submit time. The checks below run in order and stop at the
        // first failure, so only one toast appears.
        val fullNameValue = fullName.get()
        val phoneValue = phone.get()
        val usernameValue = username.get()
        val birthdayValue = birthday.get()

        if(fullNameValue.isNullOrEmpty()) {
            Toast.makeText(context, context.getString(R.string.empty_fullname), Toast.LENGTH_SHORT).show()
            return
        }

        if(phoneValue.isNullOrEmpty()) {
            Toast.makeText(context, context.getString(R.string.empty_phone), Toast.LENGTH_SHORT).show()
            return
        }

        if(usernameValue.isNullOrEmpty()) {
            Toast.makeText(context, context.getString(R.string.empty_username), Toast.LENGTH_SHORT).show()
            return
        }

        if(birthdayValue.isNullOrEmpty()) {
            Toast.makeText(context, context.getString(R.string.empty_birthday), Toast.LENGTH_SHORT).show()
            return
        }

        // Both the username and the full name need at least three characters. A full name of "Al"
        // fails here too, yet the toast shows the username-length message.
        if((usernameValue.length < 3) || (fullNameValue.length < 3)) {
            Toast.makeText(context, context.getString(R.string.error_length_username), Toast.LENGTH_SHORT).show()
            return
        }

        // Only the plain space character is rejected; other whitespace passes.
        if(usernameValue.contains(" ")){
            Toast.makeText(context, context.getString(R.string.error_space_username), Toast.LENGTH_SHORT).show()
            return
        }

        progressDialog.show()

        // The fourth editUser argument is an empty string, matching the empty email placed in the
        // confirmation extras below.
        disposables.add(MyApplication.from(context)
                .getComponent()
                .editUser(prefs.token, usernameValue, fullNameValue, "", phoneValue, birthdayValue)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DisposableObserver<Login>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                        progressDialog.dismiss()
                    }

                    // The form values are kept, so the user can submit again after the failure
                    // toast.
                    override fun onError(e: Throwable) {
                        Timber.d("Error: " + e)
                        progressDialog.dismiss()
                        Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(t: Login) {
                        // Only the exact status "success" counts. Any other status falls to the
                        // error-dialog branch.
                        if (t!!.status == "success") {
                            // The confirmation path needs both code 201 and a phone that differs
                            // from the stored one. In that case the preferences are not updated
                            // here. Code 200 with a changed phone takes the else branch and saves
                            // directly.
                            if(t.code == 201 && phone.get() != prefs.phone) {
                                // The confirmation screen receives the new phone, the full
                                // submitted profile as a Login.User and the "changeNoHP" type. The
                                // cast below requires context to be an Activity.
                                val intent = Intent(context, ChangeSettingConfirmationActivity::class.java)
                                intent.putExtra("Phone", phoneValue)

                                val userData = Login.User()
                                userData.username = usernameValue
                                userData.fullname = fullNameValue
                                userData.email = ""
                                userData.phone_number = phoneValue
                                userData.birthday = birthdayValue

                                intent.putExtra("user", userData)
                                intent.putExtra("type", "changeNoHP")
                                (context as Activity).startActivityForResult(intent, state)
                            } else {
                                // Stores what the server returned, not what was submitted. Any
                                // field missing from the data becomes an empty string.
                                prefs.setUserId(t.data?.id ?: "")
                                prefs.username = t.data?.username ?: ""
                                prefs.name = t.data?.fullname ?: ""
                                prefs.setEmail(t.data?.email ?: "")
                                prefs.birthday = t.data?.birthday ?: ""
                                prefs.phone = t.data?.phone_number ?: ""

                                // Lets subscribers of NotificationEvent react to the saved
                                // profile.
                                EventBus.getDefault().post(NotificationEvent())

                                val dialogBuilder = MaterialDialog.Builder(context)

                                dialogBuilder.title(R.string.success)
                                dialogBuilder.content(R.string.success_edit_profile)
                                dialogBuilder.positiveText("Ok")
                                // The cast requires context to be an EditProfileActivity,
                                // otherwise the click throws ClassCastException.
                                dialogBuilder.onPositive(object : MaterialDialog.SingleButtonCallback {
                                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                        (context as EditProfileActivity).finish()
                                    }
                                })
                                // Not cancelable, so the only way out is Ok, which finishes the
                                // screen.
                                dialogBuilder.cancelable(false)
                                dialogBuilder.show()
                            }

                        } else {
                            var errorMessage = ""

                            // The message may be a String or a collection. A collection such as
                            // ["a","b"] is joined into "a\nb"; a null message becomes "".
                            if (t.message is String) {
                                errorMessage = t.message.toString()
                            } else {
                                errorMessage = TextUtils.join("\n", t.message as? Iterable<*> ?: listOf(t.message ?: ""))
                            }

                            val dialogBuilder = MaterialDialog.Builder(context)

                            dialogBuilder.title(R.string.failed)
                            dialogBuilder.content(errorMessage)
                            dialogBuilder.positiveText("Ok")
                            dialogBuilder.show()
                        }
                    }
                }))
    }

    /**
     * The picker opens on the date currently held in calendar.
     */
    fun onBirthdayClick(view: View){
        val thisYear = calendar.get(Calendar.YEAR)
        val thisMonth = calendar.get(Calendar.MONTH)
        val thisDate = calendar.get(Calendar.DAY_OF_MONTH)

        // Copies the chosen date into the shared calendar, then rebuilds the birthday text from
        // it.
        val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.set(year, month, day)

            // The month is zero-based, as Calendar.MONTH expects; March arrives as 2.
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)

            updateBirthdayField()
        }

        val dialogBuilder = SpinnerDatePickerDialogBuilder()

        dialogBuilder.context(context)
        dialogBuilder.callback(dateSetListener)
        dialogBuilder.spinnerTheme(R.style.DatePickerSpinner)
        dialogBuilder.defaultDate(thisYear, thisMonth, thisDate)
        dialogBuilder.build().show()
    }
}
