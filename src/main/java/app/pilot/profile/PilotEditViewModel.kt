/*
 * Backs a screen for editing a drone pilot's profile. fetchPilot loads the pilot, exposes its
 * fields through LiveData and PilotEditView, and stores its province locations in pilotLocations
 * before copying them into selectedLocations through updateLocations. The screen then edits
 * selectedLocations. hasChanges compares the edited values against the stored pilot and
 * pilotLocations, and submitUpdate turns the selection into area ids for sendUpdate. Both network
 * calls build their path from the USER_ID preference and keep their subscriptions in
 * compositeDisposable.
 */
package app.pilot.profile

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.storage.prefs.AppPreferences
import app.util.RxTransformers
import com.google.gson.Gson
import com.dallarel.core.data.entity.drone.Area
import com.dallarel.core.data.entity.drone.Location
import com.dallarel.core.data.entity.drone.Pilot
import com.dallarel.core.data.repository.PilotRepository
import com.dallarel.core.data.response.BaseResponse
import com.dallarel.core.data.response.PilotResponse
import timber.log.Timber
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class PilotEditViewModel internal constructor(
    private val repository: PilotRepository,
    private val preference: AppPreferences
) : BaseViewModel() {

    val idLabel = MutableLiveData<String>()
    val fullName = MutableLiveData<String>()
    val contact = MutableLiveData<String>()
    val type = MutableLiveData<String>()
    val brand = MutableLiveData<String>()
    val cthNumber = MutableLiveData<String>()
    /**
     * Every view callback goes through a safe call, so while no view is attached, loading, error
     * and list updates are dropped.
     */
    var view: PilotEditView? = null
    /**
     * Set by fetchPilot on a non-error response; until then hasChanges compares against empty
     * strings.
     */
    private var pilot: Pilot? = null
    /**
     * Province locations as loaded, keyed by province name; the baseline for hasChanges.
     */
    private var pilotLocations: HashMap<String, Location> = HashMap()
    /**
     * Locations chosen on screen; its values supply the area ids sent by submitUpdate.
     */
    val selectedLocations: HashMap<String, Location> = HashMap()

    init {
        // Every field starts as an empty string so observers never see null; idLabel and cthNumber
        // are then replaced by hints built from the stored name and phone.
        idLabel.value = ""
        fullName.value = ""
        contact.value = ""
        type.value = ""
        brand.value = ""
        cthNumber.value = ""
        // Put a space after every group of four characters
        val lastFourNumbers = Regex("(.{4})").replace(preference.phone, "$1 ").trim()
        cthNumber.value = "Cth: $lastFourNumbers"
        idLabel.value = "Cth: ${preference.name}"
    }

    /**
     * A null map leaves everything as it is. Otherwise the selection is replaced, not merged, and
     * the view list is rebuilt with one entry per location name (empty text for a null name), in
     * HashMap iteration order.
     */
    fun updateLocations(newLocation: HashMap<String, Location>?) {
        if (newLocation != null) {
            Timber.d(Gson().toJson(newLocation))
            selectedLocations.clear()
            selectedLocations.putAll(newLocation)
            view?.clearLocationList()
            if (selectedLocations.isNotEmpty()) {
                val entries: Collection<Location> = selectedLocations.values
                for (areaResponse: Location in entries) {
                    this.view?.addLocation(areaResponse.name ?: "")
                }
            }
        }
    }

    /**
     * Removes by key, the province name for fetched locations. The view list is not touched here,
     * and pilotLocations keeps the entry, so hasChanges reports the removal.
     */
    fun removeLocation(data: String) {
        selectedLocations.remove(data)
        Timber.d("newLocation" + data + " " + Gson().toJson(selectedLocations))
        Timber.d("oldLocation" + data + " " + Gson().toJson(pilotLocations))
    }

    fun submitUpdate(
        context: Context, fullName: String,
        merk: String,
        type: String,
        contact: String
    ) {
        val pathVariable =
            "v1/pilot/" + PrefsHelper.getString(context, "USER_ID")

        // Only non-null ids are sent; a location without an id is left out of the request.
        val values = mutableListOf<String>()
        for (location: Location in selectedLocations.values){
            location.id?.let { values.add(it) }
        }

        view?.showLoading("Loading")
        sendUpdate(pathVariable,values, fullName, merk, type, contact)
    }

    fun sendUpdate(
        pathVariable: String?,
        areas: List<String>?, fullName: String,
        merk: String?,
        type: String?,
        contact: String
    ) {
        // Errors and failures carrying a String are shown as text, and an Int as a string resource
        // id; any other message type shows nothing.
        val sub = repository
            .updatePilot(
                fullName, merk, type, areas, pathVariable, contact
            )
            .compose(
                RxTransformers.ioToMainTransformer()
            )
            .subscribeWith(
                createCallbackObserver(object : RequestCallback<BaseResponse> {
                    override fun onRequestStarted() {}
                    override fun onRequestError(
                        message: Any,
                        errorCode: Int
                    ) {
                        if (message is String) view?.showError(message) else if (message is Int) view?.showErrorResId(
                            message
                        )
                    }

                    override fun onRequestSuccess(response: BaseResponse) {
                        view?.showSuccess("Ubah pilot berhasil")
                    }

                    override fun onErrorAuth(message: String) {
                        view?.showError(message)
                    }

                    override fun onRequestFailed(message: Any) {
                        if (message is String) view?.showError(message) else if (message is Int) view?.showErrorResId(
                            message
                        )
                    }
                })
            )
        compositeDisposable.add(sub)
    }

    /**
     * The loading indicator is hidden only on an error or an "error" status.
     */
    fun fetchPilot(context: Context) {
        val pathVariable =
            "v1/pilot/" + PrefsHelper.getString(context, "USER_ID")
        val sub =
            repository.getPilot(pathVariable)
                .compose(
                    RxTransformers.ioToMainTransformer()
                )
                .subscribeWith(
                    object : DisposableObserver<PilotResponse>() {
                        override fun onComplete() {}

                        override fun onError(error: Throwable) {
                            view?.hideLoading()
                            Timber.e(error)
                        }

                        override fun onNext(response: PilotResponse) {
                            val status: String = response.status ?: ""
                            val message: String = response.message ?: ""
                            if (status == "error") {
                                view?.hideLoading()
                            } else {
                                pilot = response.data

                                //Nama Pilot
                                fullName.value = pilot?.fullname

                                //Pesawat Terdaftar
                                view?.showDroneInfo(pilot?.droneBrand, pilot?.droneType)

                                //NomorTelepon
                                contact.value = pilot?.contact

                                //Lokasi Izin
                                val oldResponseMap: HashMap<String, Location> = HashMap()
                                // Each area contributes its province under the province name, so
                                // provinces with the same name, including unnamed ones, collapse
                                // into one entry.
                                val pilotAreas = pilot?.areas
                                if (!pilotAreas.isNullOrEmpty()) {
                                    for (areaResponse: Area in pilotAreas!!){
                                        if (areaResponse.province != null) {
                                            areaResponse.province?.let {
                                                val errorKey = it.name ?: ""
                                                oldResponseMap[errorKey] = it }
                                        } else {
                                            // Leaves onNext when any area lacks a province, so
                                            // neither pilotLocations nor the selection is updated,
                                            // though name, contact and drone info are already set.
                                            return
                                        }
                                    }
                                    // updateLocations copies these entries into selectedLocations,
                                    // so later edits to the selection leave this baseline intact.
                                    pilotLocations = oldResponseMap
                                    Timber.d("oldLocationResponse " + Gson().toJson(pilotLocations))
                                    updateLocations(oldResponseMap)
                                }
                            }
                        }

                    }
                )
        compositeDisposable.add(sub)
    }

    /**
     * Validate if there are any changes to the pilot's profile.
     *
     * @param newFullName The new name entered by the user.
     * @param newBrand The new drone brand.
     * @param newType The new drone type.
     * @param newContact The new contact number of the user.
     * @return True if there are any changes to the pilot's profile or its selected locations, false otherwise.
     */
    fun hasChanges(
        newFullName: String, newBrand: String,
        newType: String, newContact: String
    ): Boolean {
        val oldFullName: String = pilot?.fullname ?: ""
        val oldMerk: String = pilot?.droneBrand ?: ""
        val oldPesawat: String = pilot?.droneType ?: ""
        val oldNomorTelfon: String = pilot?.contact ?: ""
        val newLocations = selectedLocations.values
        val oldLocations = pilotLocations.values
        // pilotLocations is never null, so the fallback to true does not apply here. Matching uses
        // Location's equals: {A, B} against {B, A} match, while {A} against {A, B} differs by
        // size.
        val sameLocation =
            newLocations.isSameContent(oldLocations) ?: true

        return oldFullName != newFullName ||
                oldMerk != newBrand ||
                oldPesawat != newType ||
                !sameLocation ||
                oldNomorTelfon != newContact
    }

    /**
     * Compares the collections as unordered by size plus containsAll, and returns null only when
     * other is null. With repeats, [A, A, B] and [A, B, B] count as equal.
     */
    fun <T> Collection<T>.isSameContent(other: Collection<T>?): Boolean? {
        return other?.let {
            size == other.size && containsAll(it)
        }
    }

    /**
     * Callbacks the screen implements; the view model reaches it only through the nullable view
     * property.
     */
    interface PilotEditView {
        fun clearLocationList()
        fun addLocation(location: String)
        fun showLoading(message: String)
        fun hideLoading()
        fun showSuccess(message: String)
        fun showError(message: String)
        fun showErrorResId(@StringRes messageId: Int)
        fun showDroneInfo(brand: String?, type: String?)
    }
}
