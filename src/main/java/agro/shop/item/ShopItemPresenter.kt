/*
 * Backs one shop entry for data binding: it exposes the shop's name, address and call-button
 * visibility, and offers dial and WhatsApp actions on the shop's phone number. loadRoute fetches
 * directions between two coordinates on the application's scheduler. It delivers the routes on the
 * main thread to the RouteListener held as value by the base view model. The subscription is
 * stored in disposables.
 */
package agro.shop.item

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.agent.detail.RouteListener
import app.data.ApiService
import app.util.AppUtils
import app.util.CustomerServiceDialog
import app.viewmodel.GenericDisposableViewModel
import com.google.android.gms.maps.model.LatLng
import com.dallarel.android.MyApplication
import com.dallarel.android.model.telsarix.AgroShopModel
import io.reactivex.functions.Consumer
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import common.util.prefs.PrefsHelper

class ShopItemPresenter(
    private val context: Context,
    private val apiService: ApiService,
    private val application: MyApplication,
    private val shopItem: AgroShopModel.AgroShopData.AgroShop
) : GenericDisposableViewModel<RouteListener>() {

    // Logs errors of the route request
    class ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }

        companion object {
            /**
             * One shared instance serves as the error callback for every route request.
             */
            val instance: ErrorLogConsumer =
                ErrorLogConsumer()
        }
    }

    val callVisibility = ObservableInt(View.GONE)

    val nameText = ObservableField(shopItem.name)

    val addressText = ObservableField(shopItem.address)


    /**
     * The call button is shown only when the shop has a phone number; a missing spk or a missing
     * number keeps it GONE.
     */
    init {
        if (shopItem.spk?.phoneNumber == null) {
            callVisibility.set(View.GONE)
        } else {
            callVisibility.set(View.VISIBLE)
        }
    }

    fun loadRoute(destination: LatLng, origin: LatLng) {

        // Coordinates are sent as "lat,lng" text, so an origin at latitude -6.2 and longitude
        // 106.8 becomes "-6.2,106.8".
        val originText = origin.latitude.toString() + "," + origin.longitude.toString()
        val destinationText =
            destination.latitude.toString() + "," + destination.longitude.toString()

        val disposable = apiService.getWithdrawDirections(
            PrefsHelper.getString(context, "Token"),
            originText,
            destinationText
        )
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Responses without a status, or with status "error", are dropped silently; any
                // other status reaches the listener, which must already be set by then.
                if (it?.status == null) return@subscribe
                if (it.status.equals("error")) return@subscribe
                value!!.onRoutesLoaded(it.routes)
            }, ErrorLogConsumer.instance)
        disposables.add(disposable)
    }

    fun onCallClick(view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        shopItem.spk?.phoneNumber?.let {
            view.context.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", it, null)
                )
            )
        }
    }

    fun onWhatsappClick(view: View) {
        shopItem.spk?.phoneNumber?.let { number ->
            CustomerServiceDialog.openWhatsapp(AppUtils.toInternationalPhone(number), view.context)
        }
    }

}
