/*
 * Runs a two-step identity-card form, profile then address, through data-binding fields, and
 * gathers the input into an UpgradeAccountInfo. onContinueClick checks the current step. A passing
 * profile step copies its values into a fresh upgradeInfo and calls showStep(ADDRESS). A passing
 * address step adds the remaining values and hands the object to onSubmit. Each check reports only
 * the first failure through onError and stops there. Set listener before loadFromIntent, or the
 * prefilled date and gender never reach the view.
 */
package com.dallarel.android.view.account.upgrade

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.util.AppUtils
import com.dallarel.android.R
import com.dallarel.android.model.UpgradeAccountInfo

class MainFormIdCardViewModel(
    val context: Context
) : BaseObservable() {

    enum class Step {
        PROFILE,
        ADDRESS
    }

    interface FormCallback {
        fun onExit()
        fun onSubmit(data: UpgradeAccountInfo)
        fun checkGender(id: Int)
        fun onError(message: String)
        fun showDob(date: String)
    }

    var listener: FormCallback? = null
    /**
     * Change this only through showStep, which also updates the visibilities, label and badge;
     * assigning it directly would leave the screen showing the other step.
     */
    var step = Step.PROFILE

    val buttonColor = ObservableInt(ContextCompat.getColor(context, R.color.colorPrimary))
    val buttonEnabled = ObservableBoolean(true)
    val buttonLabel = ObservableField(context.getString(R.string.continue_label))
    val idNumber = ObservableField("")
    val fullName = ObservableField("")
    val placeOfBirth = ObservableField("")
    val gender = ObservableField("")
    val address = ObservableField("")
    val rt = ObservableField("")
    val rw = ObservableField("")
    val province = ObservableField("")
    val city = ObservableField("")
    val village = ObservableField("")
    val subDistrict = ObservableField("")

    /**
     * Both forms start hidden; the showStep(PROFILE) call in init makes the profile form visible.
     */
    val profileFormVisibility = ObservableInt(View.GONE)
    val addressFormVisibility = ObservableInt(View.GONE)
    val profileBadgeVisibility = ObservableInt(View.VISIBLE)
    val addressBadgeVisibility = ObservableInt(View.GONE)

    /**
     * The badge shows the disabled drawable and grey colour during the profile step and the active
     * drawable and primary colour during the address step.
     */
    val badgeDrawable = ObservableField(AppCompatResources.getDrawable(context, R.drawable.circle_badge_disabled))
    val badgeColor = ObservableInt(ContextCompat.getColor(context, R.color.cloudy_blue))

    /**
     * validateProfile replaces this object on every call, so values from an earlier pass do not
     * carry into a new submission.
     */
    var upgradeInfo: UpgradeAccountInfo = UpgradeAccountInfo()
    /**
     * Kept outside the observable fields; when loadFromIntent fills it, the value is in yyyy-MM-dd
     * form.
     */
    var dob = ""

    /**
     * Runs after the property initializers above, so every field showStep touches already exists.
     */
    init {
        showStep(Step.PROFILE)
    }

    fun onContinueClick() {
        when (step) {
            Step.PROFILE -> {
                validateProfile()
            }
            Step.ADDRESS -> {
                validateAddress()
            }
        }
    }

    /**
     * From the address step, back returns to the profile step without clearing any input; only the
     * profile step exits.
     */
    fun onBack() {
        when (step) {
            Step.PROFILE -> listener?.onExit()
            Step.ADDRESS -> {
                showStep(Step.PROFILE)
            }
        }
    }

    fun setGender(value: String) {
        gender.set(value)
    }

    /**
     * Fields are checked in a fixed order: street, rt, rw, province, city, sub-district, village.
     * upgradeInfo already holds the profile values from validateProfile, and only the address
     * fields are added here.
     */
    fun validateAddress() {
        val street = address.get()
        if (street.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_empty_address))
            return
        }

        // Length counts untrimmed characters, so "Jl" (2) fails, while "  a" passes both the blank
        // check and this check.
        if (street.length < 3) {
            listener?.onError(context.getString(R.string.error_invalid_address))
            return
        }

        val rt = rt.get()
        if (rt.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_rt))
            return
        }

        val rw = rw.get()
        if (rw.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_rw))
            return
        }

        val province = province.get()
        if (province.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_province))
            return
        }

        val city = city.get()
        if (city.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_city))
            return
        }

        val district = subDistrict.get()
        if (district.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_subdistrict))
            return
        }

        val village = village.get()
        if (village.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_village))
            return
        }

        upgradeInfo.address = street
        upgradeInfo.rt = rt
        upgradeInfo.rw = rw
        upgradeInfo.province = province
        upgradeInfo.city = city
        upgradeInfo.subDistrict = district
        upgradeInfo.village = village

        listener?.onSubmit(upgradeInfo)
    }

    /**
     * The reset happens before any check, so a failure here leaves upgradeInfo empty.
     */
    fun validateProfile() {
        upgradeInfo = UpgradeAccountInfo()
        val nik = idNumber.get()
        if (nik.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_id_number_empty))
            return
        }

        // Eleven characters fail and twelve or more pass; the content is not checked for digits.
        if (nik.length < 12) {
            listener?.onError(context.getString(R.string.error_less_id_number))
            return
        }

        val name = fullName.get()
        if (name.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_fullname_empty))
            return
        }

        if (name.length < 3) {
            listener?.onError(context.getString(R.string.error_fullname_less))
            return
        }

        val pob = placeOfBirth.get()
        if (pob.isNullOrBlank()) {
            listener?.onError(context.getString(R.string.error_birth_place_less))
            return
        }

        // This value does not come from a bound field; loadFromIntent or other code must set it
        // before this check can pass.
        if (dob.isBlank()) {
            listener?.onError(context.getString(R.string.error_birth_day))
            return
        }

        upgradeInfo.nik = nik
        upgradeInfo.name = name
        upgradeInfo.pob = pob
        upgradeInfo.dob = dob
        // Gender is not validated; a null value is stored as an empty string.
        upgradeInfo.gender = gender.get() ?: ""

        showStep(Step.ADDRESS)
    }

    fun showStep(step: Step) {
        when (step) {
            Step.PROFILE -> {
                this.step = Step.PROFILE
                addressFormVisibility.set(View.GONE)
                profileFormVisibility.set(View.VISIBLE)
                buttonLabel.set(context.getString(R.string.continue_label))
                addressBadgeVisibility.set(View.GONE)
                profileBadgeVisibility.set(View.VISIBLE)
                badgeDrawable.set(AppCompatResources.getDrawable(context, R.drawable.circle_badge_disabled))
                badgeColor.set(ContextCompat.getColor(context,R.color.cloudy_blue))
            }
            Step.ADDRESS -> {
                this.step = Step.ADDRESS
                addressFormVisibility.set(View.VISIBLE)
                profileFormVisibility.set(View.GONE)
                buttonLabel.set(context.getString(R.string.label_save))
                addressBadgeVisibility.set(View.VISIBLE)
                profileBadgeVisibility.set(View.GONE)
                badgeDrawable.set(AppCompatResources.getDrawable(context, R.drawable.circle_badge))
                badgeColor.set(ContextCompat.getColor(context,R.color.colorPrimary))
            }
        }
    }

    /**
     * If the "data" extra is missing or is not an UpgradeAccountInfo, nothing changes. Gender is
     * sent only to the listener through checkGender and is not written to the gender field here.
     */
    fun loadFromIntent(intent: Intent) {
        (intent.getSerializableExtra("data") as? UpgradeAccountInfo)?.let {
            idNumber.set(it.nik)
            fullName.set(it.name)
            placeOfBirth.set(it.pob)
            address.set(it.address)
            rt.set(it.rt)
            rw.set(it.rw)
            province.set(it.province)
            city.set(it.city)
            subDistrict.set(it.subDistrict)
            village.set(it.village)
            // For example, "1990-05-17" is shown as "17 May 1990", with the month name following
            // the device locale.
            it.dob?.let { d ->
                dob = d
                listener?.showDob(AppUtils.reformatDate(d, "yyyy-MM-dd", "dd MMMM yyyy"))
            }
            // This is a substring test on the literal: "Laki-Laki" or "Laki" selects radio_men,
            // and any other value selects radio_women.
            it.gender?.let { g ->
                if ("Laki-Laki".contains(g)) listener?.checkGender(R.id.radio_men)
                else listener?.checkGender(R.id.radio_women)
            }
        }
    }

}
