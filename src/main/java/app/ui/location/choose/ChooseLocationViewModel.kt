/*
 * Runs location searches for pilots and keeps the user's chosen set of locations. loadLocations
 * cancels any earlier search, then publishes the returned list through the private _locations,
 * which observers read through locations. The selection is a HashMap keyed by location name and is
 * changed by addLocation, removeLocation and restoreSelection. Additions and errors are reported
 * to the optional listener.
 */
package app.ui.location.choose

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.util.RxTransformers
import com.dallarel.core.data.entity.drone.Location
import com.dallarel.core.data.repository.PilotRepository
import com.dallarel.core.data.response.PilotLocationResponse
import com.dallarel.core.data.response.PilotLocationResponseData
import timber.log.Timber
import io.reactivex.observers.DisposableObserver

class ChooseLocationViewModel(val repository: PilotRepository) : BaseViewModel() {

    /**
     * The mutable backing field stays private so only this view model can publish results, while
     * observers get the read-only locations view.
     */
    private val _locations: MutableLiveData<List<Location>?> = MutableLiveData()
    val locations: LiveData<List<Location>?>
        get() = _locations

    var selectedLocations: HashMap<String, Location> = HashMap()
        private set
    var listener: LocationListener? = null

    interface LocationListener {
        fun onLocationAdded(name: String)
        fun onError(name: String)
    }

    fun loadLocations(query: String?) {
        // clear disposes earlier subscriptions but keeps the composite usable, so an older
        // in-flight query cannot overwrite newer results and the add at the end still works.
        compositeDisposable.clear()
        val obs = object : DisposableObserver<PilotLocationResponse>() {
            public override fun onComplete() {}
            override fun onNext(response: PilotLocationResponse) {
                var status = response.status
                if (status == null) {
                    status = ""
                }
                val message = (if (response.message != null) response.message else "") as String
                // A response with status "error" only notifies the listener and leaves _locations
                // unchanged. Any other status, including a missing one, publishes the list, or
                // null when data is absent.
                if (status == "error") {
                    if (listener != null) {
                        listener!!.onError(message)
                    }
                } else {
                    val data: PilotLocationResponseData? = response.data
                    _locations.value = if (data == null) null else data.data
                }
            }

            // On a stream failure the listener receives the throwable's message, or an empty
            // string when it has none, and the error is logged.
            override fun onError(t: Throwable) {
                if (listener != null) {
                    listener!!.onError(t.message ?: "")
                }
                Timber.e(t)
            }
        }

        val subscribe = repository.getLocation(query, "ASC", "100", "1")
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(obs)

        compositeDisposable.add(subscribe)
    }

    fun removeLocation(locationId: String) {
        selectedLocations.remove(locationId)
    }

    /**
     * Without a "data" extra the current selection stays. With one, the map is replaced wholesale
     * and onLocationAdded is replayed for each entry in the map's iteration order.
     */
    fun restoreSelection(intent: Intent) {
        if (intent.hasExtra("data")) {
            selectedLocations = intent.getSerializableExtra("data") as HashMap<String, Location>

            for (location in selectedLocations.values) {
                if (listener != null) {
                    listener!!.onLocationAdded(location.name!!)
                }
            }
        }

    }

    /**
     * A location is stored only when its name is not already a key, so duplicate names are ignored
     * and the listener hears each name once. Both branches behave the same. A null name throws at
     * the !! operator.
     */
    fun addLocation(location: Location) {
        Timber.d("addLocation")
        if (selectedLocations.size == 0) {
            Timber.d("addLocation size = 0")
            selectedLocations.put(location.name!!, location)
            if (listener != null) {
                listener!!.onLocationAdded(location.name!!)
            }
        } else {
            Timber.d("addLocation size > 0")
            if (!selectedLocations.containsKey(location.name!!)) {
                Timber.d("addLocation not containsKey")
                selectedLocations.put(location.name!!, location)
                if (listener != null) {
                    listener!!.onLocationAdded(location.name!!)
                }
            }
        }
    }
}
