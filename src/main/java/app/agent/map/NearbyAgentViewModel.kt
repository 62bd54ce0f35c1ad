/*
 * Drives a nearby-agent map screen. It queries agents around a coordinate and turns the result
 * into visibility flags for the progress, list and empty views, while telling the
 * NearCashAgentView in value to show agents or hide the agent sheet. setLocationGranted switches
 * between the permission prompt and the content, and the permission button asks the view to retry
 * getting the location. Every branch of onNext and onError sets progress to GONE before it
 * returns.
 */
package app.agent.map

import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.ApiService
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.model.response.NearCashAgentResponse
import common.android.util.ActivityUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class NearbyAgentViewModel(val application: MyApplication,
                           val apiService: ApiService
) : GenericDisposableViewModel<NearCashAgentView>(){

    var address = ObservableField<String>("")
    var progressVisibility = ObservableInt(View.GONE)
    var permissionVisibility = ObservableInt(View.GONE)
    var contentVisibility = ObservableInt(View.VISIBLE)
    /**
     * The empty view starts visible and the list starts hidden, so the screen shows the empty
     * state until a result arrives.
     */
    var emptyVisibility = ObservableInt(View.VISIBLE)
    var listVisibility = ObservableInt(View.GONE)

    fun loadAgents(lat: Double, lng: Double, radius: Double){
        val s_lat = lat.toString()
        val s_lng = lng.toString()
        // radius is given in metres, the API expects kilometres
        val s_radius = AppUtils.roundHalfUp(radius / 1000.0, 2).toString()
        apiService.getNearCashAgents(ActivityUtil.getStringPreference(application, "Token"), s_radius, s_lat, s_lng, null, null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: DisposableObserver<NearCashAgentResponse>(){
                    override fun onNext(t: NearCashAgentResponse) {
                        val data = t.data
                        // A missing data object hides the sheet and the list but leaves the empty
                        // view as it was; the null and empty agent cases below also show the empty
                        // view.
                        if (data == null) {
                            progressVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                            value.hideAgentSheet()
                            return
                        }

                        val status = t.status
                        // Any status containing "error", such as "error" or "validation_error",
                        // shows the server message as a toast and hides the sheet.
                        if (status?.contains("error") == true){
                            progressVisibility.set(View.GONE)
                            Toast.makeText(application, t.message, Toast.LENGTH_SHORT).show()
                            value.hideAgentSheet()
                            listVisibility.set(View.GONE)
                            return
                        }

                        val agents = data?.agents
                        if (agents == null){
                            progressVisibility.set(View.GONE)
                            value.hideAgentSheet()
                            listVisibility.set(View.GONE)
                            emptyVisibility.set(View.VISIBLE)
                            return
                        }
                        if (agents.isEmpty()){
                            progressVisibility.set(View.GONE)
                            listVisibility.set(View.GONE)
                            value.hideAgentSheet()
                            emptyVisibility.set(View.VISIBLE)
                            return
                        }
                        Timber.d("Location: $lat - $lng , radius: $radius km, jumlah agent = ${agents.size}")
                        progressVisibility.set(View.GONE)
                        // With exactly one agent, the list stays hidden and the agent is shown on
                        // its own; two or more agents also reveal the list. Both paths pass the
                        // full list to showAgents.
                        if (agents.size == 1){
                            listVisibility.set(View.GONE)
                            value.showAgents(agents)
                            emptyVisibility.set(View.GONE)
                        }else{
                            listVisibility.set(View.VISIBLE)
                            emptyVisibility.set(View.GONE)
                            value.showAgents(agents)
                        }
                    }

                    // A failed request only clears progress; the list, the empty view and the
                    // sheet keep their previous state.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        progressVisibility.set(View.GONE)
                    }

                    override fun onComplete() {

                    }

                })
    }

    /**
     * The permission flag and the content flag are always set opposite, so exactly one of those
     * two areas is visible.
     */
    fun setLocationGranted(isGranted: Boolean){
        if (isGranted){
            permissionVisibility.set(View.GONE)
            contentVisibility.set(View.VISIBLE)
        }else{
            permissionVisibility.set(View.VISIBLE)
            contentVisibility.set(View.GONE)
        }
    }

    /**
     * The clicked view is not used; the retry is handed to the view in value.
     */
    fun onPermissionLocationBtnClick(v: View){
        value.retryLocation()
    }
}
