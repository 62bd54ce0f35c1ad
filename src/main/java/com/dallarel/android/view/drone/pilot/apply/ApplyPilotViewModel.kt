/*
 * Drives a three-step pilot application form (pilot info, drone info, experience) and keeps what
 * the user entered until it is sent. The setters store each step's input, and goNext, goBack and
 * showStep move between steps. Each move rewrites the LiveData fields that control which section
 * shows, the step title and the button label. submitApplication turns the stored values and
 * selected locations into parts and sends them through JobRepository, reporting progress and
 * outcome through uiState. The locations map is kept separately through updateLocations and
 * removeLocation, which also toggle the list and empty-state views.
 */
package com.dallarel.android.view.drone.pilot.apply

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.base.ui.RequestCallback
import app.util.RxTransformers
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.LoadingState
import app.state2.UiState
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Location
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.response.ApplyPilotResponse
import java.io.File

class ApplyPilotViewModel(
    private val repository: JobRepository,
    preference: PreferenceHelper
) : BaseViewModel() {

    companion object {
        /**
         * The number feeds stepTitle, so DroneInfo(2) shows "2 dari 3".
         */
        enum class Step(val step: Int) {
            PilotInfo(1),
            DroneInfo(2),
            ExpInfo(3)
        }
    }

    /**
     * It is changed only through showStep, which keeps the visibilities, title and button text
     * consistent with it.
     */
    var step = Step.PilotInfo
        private set
    private var stepLiveData = MutableLiveData<Step>().apply { value = step }

    private var name = ""
    private var phone = ""
    private var address = ""

    private var experience = ""

    private var droneBrand = ""
    private var droneType = ""

    /**
     * These lists keep the same instances for the ViewModel's life; the setters clear and refill
     * them instead of assigning new lists.
     */
    private var droneImages: MutableList<File> = ArrayList()
    private var projects: MutableList<File> = ArrayList()
    private var certificates: MutableList<File> = ArrayList()

    val uiState = MutableLiveData<UiState>()

    /**
     * These starting values match Step.PilotInfo, so the screen is correct before showStep is
     * first called.
     */
    val pilotInfoVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
    val droneInfoVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val expInfoVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    /**
     * It starts in the empty state to match the empty locations map.
     */
    val locationListVisibility = MutableLiveData<Int>().apply { value = View.GONE }
    val emptyLocationVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }

    val stepTitle = MutableLiveData<String>().apply { value = "${step.step} dari 3" }
    val buttonText = MutableLiveData<Int>().apply { value = R.string.label_selanjutnya }

    /**
     * Entries are keyed by a string id, which removeLocation uses to delete. Callers can read the
     * map but only this class replaces its contents.
     */
    var locations = HashMap<String, Location>()
        private set
    val locationsLiveData = MutableLiveData<HashMap<String, Location>>()

    /**
     * A null argument leaves the map as it is but still recomputes the visibility pair. A non-null
     * map replaces the contents in place, and the same map instance is then posted to
     * locationsLiveData.
     */
    fun updateLocations(item: HashMap<String, Location>?) {
        item?.let {
            locations.clear()
            locations.putAll(it)
            locationsLiveData.value = locations
        }

        // Exactly one of the list and the empty placeholder is visible at a time.
        if (locations.isEmpty()) {
            locationListVisibility.value = View.GONE
            emptyLocationVisibility.value = View.VISIBLE
        } else {
            locationListVisibility.value = View.VISIBLE
            emptyLocationVisibility.value = View.GONE
        }
    }

    /**
     * On PilotInfo this does nothing, because there is no earlier step.
     */
    fun goBack() {
        if (step == Step.DroneInfo) {
            showStep(Step.PilotInfo)
        } else if (step == Step.ExpInfo) {
            showStep(Step.DroneInfo)
        }
    }

    /**
     * On ExpInfo this does nothing; sending is done separately by submitApplication.
     */
    fun goNext() {
        when (step) {
            Step.PilotInfo -> showStep(Step.DroneInfo)
            Step.DroneInfo -> showStep(Step.ExpInfo)
            else -> {
            }
        }
    }

    /**
     * This sends whatever the setters last stored, so the three set methods must be called first
     * or empty strings and lists go out.
     */
    fun submitApplication() {
        uiState.value = FailedState.instance

        val namePart = createTextPart(name)
        val phonePart = createTextPart(phone)
        // There is one part per selected location, using its id, or "" when the id is null. The
        // order follows HashMap iteration, not the order of selection.
        val businessSkuPart = locations.map { createTextPart(it.value.id ?: "") }.toMutableList()
        val agreementPart = createTextPart("true")

        val droneAddressPart = createTextPart(address)
        val droneYearsPart = createTextPart(experience)
        val droneBrandPart = createTextPart(droneBrand)
        val droneTypePart = createTextPart(droneType)
        // distinct() drops File entries with equal paths, so an image picked twice is sent once.
        // Each list is sent under its own array field name.
        val droneImagesPart = droneImages.distinct().map { createImagePart(it, "drones[]") }.toMutableList()
        val certs = certificates.distinct().map { createImagePart(it, "certificates[]") }.toMutableList()
        val projs = projects.distinct().map { createImagePart(it, "projects[]") }.toMutableList()

        // The request is composed with RxTransformers.ioToMainTransformer(), and
        // createCallbackObserver routes its outcome to the RequestCallback below.
        val disp = repository.requestApplyPilot(
            namePart,
            phonePart,
            businessSkuPart,
            agreementPart,
            droneAddressPart,
            droneYearsPart,
            droneBrandPart,
            droneTypePart,
            droneImagesPart,
            certs,
            projs
        )
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(
                createCallbackObserver(object : RequestCallback<ApplyPilotResponse> {
                    // An auth error, a request error and a failure all end in the same ErrorState
                    // carrying the message.
                    override fun onRequestError(message: Any, code: Int) {
                        uiState.value = ErrorState(message)
                    }

                    override fun onErrorAuth(message: String) {
                        uiState.value = ErrorState(message)
                    }

                    override fun onRequestFailed(message: Any) {
                        uiState.value = ErrorState(message)
                    }

                    // LoadingState replaces the FailedState set at the start of submitApplication.
                    override fun onRequestStarted() {
                        uiState.value = LoadingState.instance
                    }

                    override fun onRequestSuccess(data: ApplyPilotResponse) {
                        val code = data.code
                        val notice = data.data
                        val message = data.message ?: ""

                        // Success needs both code 200 and non-null data. For example, code 200
                        // with null data, or code 422, gives ErrorState with the message, or ""
                        // when the message is null.
                        if (code == 200 && notice != null) {
                            uiState.value = DataLoadedState(notice)
                        } else {
                            uiState.value = ErrorState(message)
                        }
                    }

                })
            )
        // The subscription is held in compositeDisposable so its lifetime is tied to that
        // container.
        compositeDisposable.add(disp)
    }

    /**
     * Unlike updateLocations, this does not post locationsLiveData; only the visibility pair
     * changes.
     */
    fun removeLocation(id: String) {
        locations.remove(id)
        if (locations.isEmpty()) {
            locationListVisibility.value = View.GONE
            emptyLocationVisibility.value = View.VISIBLE
        } else {
            locationListVisibility.value = View.VISIBLE
            emptyLocationVisibility.value = View.GONE
        }
    }

    /**
     * This is public and can jump straight to any step. All three section visibilities are set
     * each time, so exactly one section shows.
     */
    fun showStep(newStep: Step) {
        step = newStep
        stepLiveData.value = step

        stepTitle.value = "${step.step} dari 3"

        when (newStep) {
            Step.PilotInfo -> {
                pilotInfoVisibility.value = View.VISIBLE
                droneInfoVisibility.value = View.GONE
                expInfoVisibility.value = View.GONE
                buttonText.value = R.string.label_selanjutnya
            }
            Step.DroneInfo -> {
                pilotInfoVisibility.value = View.GONE
                droneInfoVisibility.value = View.VISIBLE
                expInfoVisibility.value = View.GONE
                buttonText.value = R.string.label_selanjutnya
            }
            Step.ExpInfo -> {
                pilotInfoVisibility.value = View.GONE
                droneInfoVisibility.value = View.GONE
                expInfoVisibility.value = View.VISIBLE
                // Only the last step switches the button label to label_kirim.
                buttonText.value = R.string.label_kirim
            }
        }
    }

    /**
     * The parameter order is name, address, phone, which differs from phone's position in the
     * fields, so call sites must pass them in this order.
     */
    fun setPilotInfo(
        name: String, address: String, phone: String
    ) {
        this.name = name
        this.address = address
        this.phone = phone
    }

    /**
     * The new image list replaces the previous one instead of adding to it.
     */
    fun setDroneInfo(droneBrand: String, droneType: String, droneImages: List<File>) {
        this.droneBrand = droneBrand
        this.droneType = droneType

        this.droneImages.clear()
        this.droneImages.addAll(droneImages)
    }

    /**
     * The projects and certificates lists are each replaced, not merged.
     */
    fun setExperienceInfo(
        experience: String,
        projects: List<File>,
        certificates: List<File>
    ) {
        this.experience = experience

        this.projects.clear()
        this.projects.addAll(projects)

        this.certificates.clear()
        this.certificates.addAll(certificates)
    }
}
