/*
 * Shows one cash agent's name, address and phone through data binding, fetches a route between two
 * points, and starts dial or WhatsApp actions from the agent's number. loadRoute sends both
 * coordinates with the stored token and passes the routes to the RouteCallback held in value on
 * the main thread. Its subscription goes into disposables so it can be released together with the
 * view model.
 */
package app.agent.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import app.data.ApiService
import app.util.CustomerServiceDialog
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.google.android.gms.maps.model.LatLng
import com.dallarel.android.MyApplication
import com.dallarel.android.model.response.NearCashAgentResponse
import com.dallarel.android.model.response.UserDirectionResponse
import common.android.util.ActivityUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber

class AgentDetailViewModel(val context: Context,
                           val apiService: ApiService,
                           val application: MyApplication,
                           val item: NearCashAgentResponse.Data.Agent
) : GenericDisposableViewModel<RouteCallback>(){

    /**
     * These fields are filled once from item when the view model is built.
     */
    val fullname = ObservableField<String>(item.fullname)
    val address = ObservableField<String>(item.address)
    val phoneNumber = ObservableField<String>(item.phoneNumber)

    fun loadRoute(destination: LatLng, origin: LatLng){
        // Coordinates are sent as "lat,lng" text; for example, origin (-6.2, 106.8) becomes
        // "-6.2,106.8".
        val origin_val = "${origin.latitude},${origin.longitude}"
        val dest_val = "${destination.latitude},${destination.longitude}"
        val disp = apiService.getWithdrawDirections(ActivityUtil.getStringPreference(context, "Token"), origin_val, dest_val)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{ data: UserDirectionResponse? ->
                    if (data?.status == null) return@Consumer
                    if (data.status == "error") return@Consumer
                    value.onRoutesLoaded(data.routes)
                }, ErrorLogger.ERROR_LOGGER)
        disposables.add(disp)
    }

    fun onCallClick(v: View){
        if (item.phoneNumber != null){
            // Opens the dialer with the number filled in instead of placing the call, so no call
            // permission is involved; nothing happens when the number is null.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item.phoneNumber, null))
            v.context.startActivity(intent)
        }
    }

    fun onWhatsappClick(v: View){
        item.phoneNumber?.let {
            v.context.let { viewContext ->
                CustomerServiceDialog.openWhatsapp(
                    AppUtils.toInternationalPhone(it),
                    viewContext
                )
            }
        }
    }

    /**
     * A shared, stateless error handler that only logs, so a failed route load leaves the screen
     * unchanged.
     */
    class ErrorLogger : Consumer<Throwable>{
        companion object {
            val ERROR_LOGGER = ErrorLogger()
        }
        override fun accept(t: Throwable?) {
            Timber.e(t)
        }
    }
}
