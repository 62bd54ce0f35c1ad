/*
 * Drives a three-step drone service order form: pick a product, describe the land area, then give
 * the location and submit. Products, land types and the province, city and district chain come
 * from the repository through RxJava. Each call runs on the IO scheduler and delivers its result
 * on the main thread into plain lists and matching LiveData. showStep sets the visibility and
 * progress LiveData for the current step, while one-shot outcomes such as validation messages,
 * loading, errors and results go out through events. Submitting creates a transaction and then
 * requests a payment QR code for it.
 */
package app.cybevel

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallarel.android.data.repository.PrilaFenRepository
import app.util.AppUtils
import app.util.SingleEventLiveData
import app.prilafen.parse.HubOutcome

import com.dallarel.android.R
import com.dallarel.android.model.DroneProductItem
import com.dallarel.android.model.LocationItem
import com.dallarel.android.model.drone.DroneTransactionRequest
import com.dallarel.android.model.drone.DroneTransactionResponse
import com.dallarel.android.model.drone.LandItem
import com.dallarel.android.model.payQR.ReqQRCode
import com.dallarel.android.model.response.RegionResponse
import com.dallarel.android.model.response.hub.DroneProductResponse
import com.dallarel.android.model.response.hub.DroneTransactionResponseData
import com.dallarel.android.model.response.hub.LandResponse
import com.dallarel.android.view.hub.drone.ProgressStep
import com.dallarel.android.view.hub.drone.Step

import timber.log.Timber
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DroneOrderViewModel(
        private val repository: PrilaFenRepository
) : ViewModel() {

    /**
     * Holds every subscription made here, so onCleared can cancel all requests still in flight
     * when the ViewModel goes away.
     */
    private val disposables = CompositeDisposable()
    /**
     * The latest city request is kept apart so a new province choice can remove it from
     * disposables; CompositeDisposable.remove also disposes it, so a stale response cannot append
     * to cities.
     */
    private var citiesRequest: Disposable? = null
    /**
     * The latest district request is kept for the same reason: a new city or province choice
     * cancels it before a new one starts.
     */
    private var districtsRequest: Disposable? = null
    /**
     * These lists mirror the region LiveData, so spinner positions passed to loadCities,
     * loadDistricts and submitOrder index straight into them.
     */
    val provinces = mutableListOf<LocationItem>()
    val cities = mutableListOf<LocationItem>()
    val districts = mutableListOf<LocationItem>()
    /**
     * Stays null until selectProduct runs; while it is null, submitOrder returns after validation
     * without sending anything and without posting an event.
     */
    var selectedProduct: DroneProductItem? = null
    var step: Step = Step.Product
    private val _productVisibility = MutableLiveData<Int>()
    val productVisibility: LiveData<Int>
        get() = _productVisibility
    private val _loadingVisibility = MutableLiveData<Int>()
    val loadingVisibility: LiveData<Int>
        get() = _loadingVisibility
    private val _contentVisibility = MutableLiveData<Int>()
    val contentVisibility: LiveData<Int>
        get() = _contentVisibility
    private val _areaVisibility = MutableLiveData<Int>()
    val areaVisibility: LiveData<Int>
        get() = _areaVisibility
    private val _locationVisibility = MutableLiveData<Int>()
    val locationVisibility: LiveData<Int>
        get() = _locationVisibility
    private val _progressPercent = MutableLiveData<Int>()
    val progressPercent: LiveData<Int>
        get() = _progressPercent
    private val _stepLabel = MutableLiveData<String>()
    val stepLabel: LiveData<String>
        get() = _stepLabel
    val provincesLiveData = MutableLiveData<List<LocationItem>>()
    val citiesLiveData = MutableLiveData<List<LocationItem>>()
    val districtsLiveData = MutableLiveData<List<LocationItem>>()
    val productsLiveData = MutableLiveData<List<DroneProductItem>>()
    val landsLiveData = MutableLiveData<List<LandItem>>()
    val phoneLiveData = MutableLiveData<String>()
    val lands = mutableListOf<LandItem>()
    /**
     * Region and land ids are set as the user selects items or submits, and the transaction
     * request reads them from here; a missing id becomes an empty string.
     */
    var provinceId: String = ""
    var cityId: String = ""
    var districtId: String = ""
    var landId: String = ""
    /**
     * One-shot outcomes for the view, so an event is not handled again when an observer
     * resubscribes.
     */
    val events = SingleEventLiveData<HubOutcome>()

    /**
     * Loads the stored phone number, shows the loading state for the product step, and starts the
     * product, province and land-type requests. These requests run independently and can finish in
     * any order.
     */
    init {
        phoneLiveData.value = repository.getPhoneNumber()
        showStep(step, ProgressStep.ShowLoading)
        loadProducts()
        loadProvinces()
        loadLands()
    }

    /**
     * Records the step and sets the panel visibility, progress bar and label. The progressStep
     * argument is only read for Step.Product.
     */
    fun showStep(step: Step, progressStep: ProgressStep?) {
        this.step = step
        when (step) {
            Step.Product -> {
                _progressPercent.value = 33
                _stepLabel.value = "1/3"
                // Without a progressStep only the step panels change; the loading and content
                // views keep whatever state they had.
                if (progressStep == null) {
                    _productVisibility.value = View.VISIBLE
                    _areaVisibility.value = View.GONE
                    _locationVisibility.value = View.GONE
                } else {
                    when (progressStep) {
                        // Loading hides the content and shows the spinner, for example while
                        // loadProducts is waiting for the repository.
                        ProgressStep.ShowLoading -> {
                            _productVisibility.value = View.VISIBLE
                            _areaVisibility.value = View.GONE
                            _locationVisibility.value = View.GONE
                            _contentVisibility.value = View.GONE
                            _loadingVisibility.value = View.VISIBLE
                        }
                        ProgressStep.HideLoading -> {
                            _productVisibility.value = View.VISIBLE
                            _areaVisibility.value = View.GONE
                            _locationVisibility.value = View.GONE
                            _contentVisibility.value = View.VISIBLE
                            _loadingVisibility.value = View.GONE
                        }
                        else -> {}
                    }
                }
            }
            // The area and location steps fix progress at 66 and 100 percent and show only their
            // own panel.
            Step.Area -> {
                _progressPercent.value = 66
                _stepLabel.value = "2/3"
                _productVisibility.value = View.GONE
                _areaVisibility.value = View.VISIBLE
                _locationVisibility.value = View.GONE
            }
            Step.Location -> {
                _progressPercent.value = 100
                _stepLabel.value = "3/3"
                _productVisibility.value = View.GONE
                _areaVisibility.value = View.GONE
                _locationVisibility.value = View.VISIBLE
                // Entering the location step fetches provinces again. That resets the province
                // list, and the cities and districts shown depend on later loadCities calls.
                loadProvinces()
            }
        }
    }

    /**
     * Loads the districts of the city at position. Nothing happens when cities is empty or
     * position is past the end, so a spinner event that arrives before cities are filled is
     * ignored.
     */
    fun loadDistricts(position: Int) {
        if (cities.isNotEmpty()) {
            if (position > (cities.size - 1))
                return
            // Logs the whole city list as JSON at debug level.
            Timber.d(Gson().toJson(cities))
            cityId = cities[position].id ?: ""
            // The old districts are cleared before the request, so a failed or empty response
            // leaves the district list empty rather than showing the previous city's districts.
            districtsLiveData.value = emptyList()
            districts.clear()
            districtsRequest?.let { disposables.remove(it) }
            val subscription = repository.getDistricts(cityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<RegionResponse>() {
                        override fun onNext(objectResponse: RegionResponse) {
                            // Error status and empty data are dropped quietly; the view only sees
                            // the empty list posted above.
                            if (objectResponse.status == "error") return
                            if (objectResponse.data.isNullOrEmpty()) return
                            districts.addAll(objectResponse.data!!)
                            districtsLiveData.value = objectResponse.data
                        }

                        override fun onError(error: Throwable) {
                            Timber.e(error)
                        }

                        override fun onComplete() {}
                    })
            districtsRequest = subscription
            disposables.add(subscription)
        }
    }

    /**
     * Fetches all provinces. A successful response replaces the list, so calling this again, as
     * showStep does for the location step, does not add duplicates.
     */
    fun loadProvinces() {
        val subscription = repository.getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RegionResponse>() {
                    override fun onNext(objectResponse: RegionResponse) {
                        if (objectResponse.status == "error") return
                        if (objectResponse.data.isNullOrEmpty()) return
                        provinces.clear()
                        provinces.addAll(objectResponse.data!!)
                        provincesLiveData.value = objectResponse.data
                        // Called with the first province after every successful load.
                        selectProvince(0)
                    }

                    override fun onError(error: Throwable) {
                        Timber.e(error)
                    }

                    override fun onComplete() {}
                })
        disposables.add(subscription)
    }

    /**
     * Shows the product step with its loading state, then fetches products. The loading state ends
     * in onComplete after a normal stream, or in onError.
     */
    fun loadProducts() {
        showStep(Step.Product, ProgressStep.ShowLoading)
        val subscription = repository.getDroneProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DroneProductResponse>() {
                    override fun onNext(objectResponse: DroneProductResponse) {
                        // An error status reports the server message and a missing or empty list
                        // reports no data; in both cases the product list is left unchanged.
                        if (objectResponse.status == "error") {
                            events.value = HubOutcome.MessageError(objectResponse.message ?: "")
                            return
                        }

                        if (objectResponse.data.isNullOrEmpty()) {
                            events.value = HubOutcome.CodeResult(R.string.api_no_data)
                            return
                        }

                        productsLiveData.value = objectResponse.data
                    }

                    override fun onError(error: Throwable) {
                        // A failed request hides the spinner and reports that the server did not
                        // respond.
                        showStep(Step.Product, ProgressStep.HideLoading)
                        events.value = HubOutcome.CodeResult(R.string.api_no_response)
                        Timber.e(error)
                    }

                    override fun onComplete() {
                        showStep(Step.Product, ProgressStep.HideLoading)
                    }
                })
        disposables.add(subscription)
    }

    /**
     * Fetches the land types and moves the entry named "lainnya" to the end of the list, matching
     * the name without regard to case.
     */
    fun loadLands() {
        val subscription = repository.getLandTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<LandResponse>() {
                    override fun onNext(objectResponse: LandResponse) {
                        if (objectResponse.status == "error") return
                        if (objectResponse.data.isNullOrEmpty()) return
                        val data = objectResponse.data
                        // Keep the "lainnya" entry at the end of the list
                        val landItem = data!!.find { it.name?.toLowerCase() == "lainnya" }
                        // Example: names [lainnya, A, B] become [A, B, lainnya]. With no such
                        // entry the order stays as received. filterNot compares by equality, so
                        // any item equal to the found one is removed too, but only one copy is
                        // added back.
                        val filtered = data.filterNot { it == landItem }
                        val landList = filtered.toMutableList()
                        if (landItem != null)
                            landList.add(landItem)
                        lands.clear()
                        lands.addAll(landList.toList())
                        landsLiveData.value = landList.toList()
                    }

                    override fun onError(error: Throwable) {
                        Timber.e(error)
                    }

                    override fun onComplete() {}
                })
        disposables.add(subscription)
    }

    /**
     * Loads the cities of the province at position. Only an empty province list is guarded, so
     * position must be a valid index.
     */
    fun loadCities(position: Int) {
        if (provinces.isEmpty()) return
        provinceId = provinces[position].id ?: ""
        // Cities and districts are both cleared and both pending requests are cancelled, because
        // the old districts belong to a city of the previous province.
        citiesLiveData.value = emptyList()
        cities.clear()
        districtsLiveData.value = emptyList()
        districts.clear()
        citiesRequest?.let { disposables.remove(it) }
        districtsRequest?.let { disposables.remove(it) }
        val subscription = repository.getCities(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<RegionResponse>() {
                    override fun onNext(objectResponse: RegionResponse) {
                        if (objectResponse.status == "error") return
                        if (objectResponse.data.isNullOrEmpty()) return
                        cities.addAll(objectResponse.data!!)
                        citiesLiveData.value = objectResponse.data
                        // Districts for the first city are loaded at once, so the district list is
                        // filled without a separate city selection.
                        loadDistricts(0)
                    }

                    override fun onError(error: Throwable) {
                        Timber.e(error)
                    }

                    override fun onComplete() {}
                })
        citiesRequest = subscription
        disposables.add(subscription)
    }

    fun selectProvince(position: Int) {
    }

    /**
     * Checks the form in a fixed order and posts the first failure as a ProgressResult: province,
     * city and district lists non-empty, then an address of 3 to 50 characters. For example "Jl"
     * has 2 characters and is rejected as invalid.
     */
    fun submitOrder(
            landSize: String,
            address: String,
            date: String,
            districtPosition: Int,
            phone: String,
            areaPosition: Int
    ) {
        if (provinces.isEmpty()) {
            events.value = HubOutcome.ProgressResult(R.string.empty_province)
            return
        }

        if (cities.isEmpty()) {
            events.value = HubOutcome.ProgressResult(R.string.empty_city)
            return
        }

        if (districts.isEmpty()) {
            events.value = HubOutcome.ProgressResult(R.string.empty_district)
            return
        }

        if (address.isEmpty()) {
            events.value = HubOutcome.ProgressResult(R.string.empty_address)
            return
        }

        if (address.count() < 3 || address.count() > 50) {
            events.value = HubOutcome.ProgressResult(R.string.error_invalid_address)
            return
        }

        val droneId = selectedProduct?.id ?: return
        // From here a LoadingResult has been posted, so each outcome below starts with EmptyResult
        // before its own result.
        events.value = HubOutcome.LoadingResult

        // districtPosition and areaPosition must be valid indices into districts and lands; they
        // are not range-checked here.
        districtId = districts[districtPosition].id ?: ""
        // The date is converted from the "dd MMMM yyyy" display form to "dd/MM/yyyy" for the
        // request.
        val tmpDate = AppUtils.reformatDate(date, "dd MMMM yyyy", "dd/MM/yyyy")
        val size = if (landSize == "0") "0" else landSize
        landId = lands[areaPosition].id ?: ""
        val request = DroneTransactionRequest(
                cityId,
                address,
                landId,
                size,
                droneId,
                provinceId,
                tmpDate,
                districtId,
                phone
        )

        val subscription = repository.createTransaction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DroneTransactionResponse>() {
                    override fun onNext(objectResponse: DroneTransactionResponse) {
                        if (objectResponse.status == "error") {
                            events.value = HubOutcome.EmptyResult

                            val message = objectResponse.message ?: ""
                            val code = objectResponse.code ?: 0

                            // Error messages are routed in order: an empty message gives a retry
                            // prompt, code 500 gives a detailed failure for drone_service, and any
                            // message other than the two auth and account messages is shown as
                            // text. Those two messages go out as ResourceResult.
                            when {
                                TextUtils.isEmpty(message) -> events.value = HubOutcome.RetryResult(R.string.api_no_response)
                                code.toInt() == 500 -> events.value = HubOutcome.DetailedResult(message, "failed", "drone_service")
                                !message.equals("Unable to authenticate with invalid API key and token.", true) && !message.equals("Your account is not active, please contact admin for info", true) -> events.value = HubOutcome.MessageResult(message)
                                else -> events.value = HubOutcome.ResourceResult(message)
                            }
                            return
                        }

                        // Only a successful response that carries data moves on to the QR code
                        // request.
                        if (objectResponse.data == null) return
                        requestQrCode(objectResponse.data!!)
                    }

                    override fun onError(error: Throwable) {
                        Timber.e(error)
                        events.value = HubOutcome.EmptyResult
                    }

                    override fun onComplete() {}

                })
        disposables.add(subscription)
    }

    /**
     * Requests a payment QR code for the created transaction, sending its amount as text ("0" when
     * absent) and its id.
     */
    fun requestQrCode(data: DroneTransactionResponseData) {
        val amount = data.amount?.toString() ?: "0"
        val orderId = data.id ?: ""
        val subscription = repository.requestQrCode("drone", amount, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ReqQRCode>() {
                    override fun onNext(objectResponse: ReqQRCode) {
                        // DataResult carries the transaction data, not the QR response, and it is
                        // posted on both success and error, so the view goes on to the order
                        // result either way.
                        events.value = HubOutcome.DataResult(data)
                    }

                    override fun onError(error: Throwable) {
                        events.value = HubOutcome.EmptyResult
                        events.value = HubOutcome.DataResult(data)
                    }

                    override fun onComplete() {
                        // A normal end of the stream posts EmptyResult after the DataResult posted
                        // in onNext.
                        events.value = HubOutcome.EmptyResult
                    }

                })
        disposables.add(subscription)
    }

    fun selectProduct(product: DroneProductItem) {
        selectedProduct = product
    }

    /**
     * Checks the area step before moving to the location step. The land size must be positive. The
     * phone must be present, have 8 to 15 characters, and pass AppUtils.hasKnownOperator. For
     * example, a 7-character number fails with error_invalid_phone.
     */
    fun validateLandInput(phone: String?, landSize: Int) {
        if (landSize <= 0) {
            events.value = HubOutcome.ProgressResult(R.string.empty_land_size)
            return
        }
        if (phone.isNullOrEmpty()) {
            events.value = HubOutcome.ProgressResult(R.string.empty_phone)
            return
        }
        if (phone.count() !in 8..15 || !AppUtils.hasKnownOperator(phone)) {
            events.value = HubOutcome.ProgressResult(R.string.error_invalid_phone)
            return
        }
        showStep(Step.Location, null)
    }

    /**
     * Clearing disposables disposes every request still running, so no callback writes LiveData
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
