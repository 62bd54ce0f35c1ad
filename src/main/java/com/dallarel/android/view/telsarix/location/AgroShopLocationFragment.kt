/*
 * Shows agro shops near the user on a Google map and in a bottom-sheet list. Once a location
 * permission is granted, initLocationClients builds a GoogleApiClient. Its onConnected checks the
 * location settings and then either starts fused updates or asks the user to change the settings,
 * with the answer arriving in onActivityResult. Each accepted fix in onLocationChanged centres the
 * camera on the first fix and asks the view model for page 1 of shops around the visible map
 * centre, and scrolling the list requests later pages the same way. The shop LiveData feeds
 * updateShopMarkers, which redraws the markers and keeps selectedShop first. onResume rebuilds the
 * location clients and onPause stops updates.
 */
package com.dallarel.android.view.telsarix.location

import android.Manifest
import android.annotation.SuppressLint
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import app.databinding2.LocationPermissionBindingBase
import app.event.GameEvent
import app.scroll.EndlessScrollListener
import app.util.AppUtils
import app.agro.shop.list.ShopListAdapter
import agro.shop.list.ShopListViewModel

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.AgroShopModel
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.ScreenState
import com.dallarel.android.view.telsarix.location.detail.ShopLocationDetailActivity

import org.greenrobot.eventbus.EventBus

import java.util.Timer

import kotlin.math.pow
import kotlin.math.sqrt
import timber.log.Timber

/**
 * One object serves as map-ready callback, GoogleApiClient connection listener, location listener
 * and list click listener, so all these paths share the fields below. Map work is skipped until
 * onMapReady has stored googleMap.
 */
class AgroShopLocationFragment : Fragment(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    LocationListener,
    GoogleApiClient.OnConnectionFailedListener,
    ShopListAdapter.ShopClickListener {

    /**
     * Null until onMapReady. A fix that arrives earlier is still stored in currentLocation, and
     * onMapReady uses it for the first load.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created in onCreateView and replaced on every initLocationClients run; removeLocationUpdates
     * acts on whichever instance is current.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Only used for the first camera move; later fixes rebuild it but do not move the camera.
     */
    private var currentLatLng: LatLng? = null
    private var googleApiClient: GoogleApiClient? = null
    private var locationSettingsRequest: LocationSettingsRequest? = null
    private var settingsClient: SettingsClient? = null

    /**
     * Last accepted fix. onItemShopClick uses it as the route origin and onMapReady uses it when
     * the fix came before the map.
     */
    private var currentLocation: Location? = null

    /**
     * Set by a marker tap or a double-click; updateShopMarkers keeps this shop at the top of the
     * list across reloads.
     */
    private var selectedShop: AgroShopModel.AgroShopData.AgroShop? = null
    private var mapFragment: SupportMapFragment? = null
    private var shopAdapter: ShopListAdapter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var viewModel: ShopListViewModel? = null
    var binding: LocationPermissionBindingBase? = null

    private var endlessScrollListener: EndlessScrollListener? = null

    /**
     * Assigned only in onConnected, so requestLocationUpdates must not run before the first
     * connection has completed.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * Replaced on every initLocationClients run; removeLocationUpdates can only remove the
     * callback stored here at that moment.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Request codes that route the answers of startIntentSenderForResult and
     * startActivityForResult back through onActivityResult.
     */
    private val REQUEST_CHECK_SETTINGS = 214
    private val LOAD_OPENSETTING_REQUEST = 516
    /**
     * 30 * 1000 = 30000 ms, so updates are requested every 30 s, and never faster than every 10 s
     * (FASTEST_INTERVAL).
     */
    private val UPDATE_INTERVAL = (30 * 1000).toLong()
    private val FASTEST_INTERVAL: Long = 10000
    /**
     * Cleared after the first camera move, so later fixes reload shops around wherever the user
     * has panned instead of jumping back.
     */
    private var firstLocation = true
    var timer = Timer()
    /**
     * Set when the user rejects the settings dialog, so later reconnects (each onResume
     * reconnects) do not prompt again. It is cleared by an accepted dialog or by a successful
     * settings check.
     */
    private var locationPromptDeclined = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // binding and viewModel are set before checkLocationPermission runs, because that call
        // updates progress through the view model.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_agroshop_location,
            container,
            false
        )

        // The factory below builds the view model with the agro repository; it is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, AgroShopViewModelFactory())
            .get(ShopListViewModel::class.java)
        binding?.viewModel = viewModel

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // googleMap is still null here, so enableMyLocation does nothing yet; onMapReady runs this
        // check again once the map exists.
        checkLocationPermission()

        // The non-null cast throws if the layout has no fragment with this id.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_agroshop) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        setupRecyclerView()
        setupBottomSheet()

        observeViewModel()

        return binding?.root
    }

    /**
     * Runs from checkLocationPermission when a permission is held and from onResume, so a first
     * display can rebuild the clients several times (onCreateView, onMapReady, onResume). Each run
     * tears down the previous set.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationClients() {
        // Each call stops the stored callback's updates and disconnects the GoogleApiClient, then
        // replaces the location client, the settings client, the GoogleApiClient and the callback.
        synchronized(this) {
            // The old callback's updates must be removed before locationCallback is replaced,
            // because afterwards nothing refers to the old callback any more.
            removeLocationUpdates()
            googleApiClient?.disconnect()
            fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(activity!!)
            settingsClient = LocationServices.getSettingsClient(activity!!)

            googleApiClient = GoogleApiClient.Builder(activity!!)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
            // Connecting is asynchronous; the chain continues in onConnected or stops in
            // onConnectionFailed.
            connectGoogleApi()

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult == null) {
                        Timber.d("location result is null")
                        return
                    }
                    // Every fix in a batch goes through onLocationChanged, so a batch of several
                    // fixes triggers one shop load per fix.
                    for (location in locationResult.locations) {
                        onLocationChanged(location)
                    }
                }
            }
        }
    }

    /**
     * Either a fine or a coarse grant counts as permission. Without one, a progress state is shown
     * and only the fine permission is requested under code 1002, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel?.setProgressVisible(false)
            enableMyLocation()
            initLocationClients()

        } else {
            // Both branches make the same request; the rationale dialog is shown only after a
            // denial, from onRequestPermissionsResult.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                viewModel?.setProgressVisible(true)
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1002
                )
            } else {
                viewModel?.setProgressVisible(true)
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1002
                )
            }
        }
    }

    private fun connectGoogleApi() {
        val availability = GoogleApiAvailability.getInstance()
        val code = availability.isGooglePlayServicesAvailable(activity)
        // If Play services are not available the client is never connected, so onConnected does
        // not run and no updates start.
        if (code == ConnectionResult.SUCCESS) {
            googleApiClient?.connect()
        } else {
            availability.getErrorDialog(activity, code, 988)
        }
    }

    /**
     * True when the fine or the coarse permission is granted. onResume uses it to choose between
     * rebuilding the clients and stopping updates.
     */
    private fun hasLocationPermission(): Boolean {
        val locationPermission =
            ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                return false
            }
        }
        return true
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Does nothing until both the map and the host activity exist; when allowed, it turns on
        // the map's my-location layer.
        if (googleMap != null && activity != null) {
            val locationPermission = ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (locationPermission == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap?.isMyLocationEnabled = true
            }
        }
    }

    private fun observeViewModel() {
        viewModel?.observeScreenState()
            ?.observe(this, Observer { screenState ->
                if (screenState != null) {
                    when (screenState) {
                        // Lets the view model trigger a fresh permission check, for example after
                        // the user returns from settings.
                        ScreenState.permissionLocation -> {
                            checkLocationPermission()
                        }
                        ScreenState.ShowEmptyShopLayout -> {
                            // Posts a new GameEvent on the default EventBus for subscribers
                            // elsewhere.
                            EventBus.getDefault().post(GameEvent())
                        }
                        ScreenState.displayShopLocation -> {
                            // Reuses the latest shop list already held by observeShops instead of
                            // waiting for a new emission.
                            viewModel?.observeShops()?.value?.let {
                                if (it.isNotEmpty()) {
                                    updateShopMarkers(it.toMutableList())
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            })

        // A null or empty list is ignored, so the markers and list from the previous result stay
        // on screen.
        viewModel?.observeShops()
            ?.observe(this, Observer<List<AgroShopModel.AgroShopData.AgroShop>> { shops ->
                if (shops != null) {
                    if (shops.isNotEmpty()) {
                        updateShopMarkers(shops.toMutableList())
                    }
                }
            })
    }

    /**
     * The answer returns as LOAD_OPENSETTING_REQUEST; onActivityResult reopens this screen for as
     * long as GPS stays off.
     */
    private fun openLocationSettings() {
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            LOAD_OPENSETTING_REQUEST
        )
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Returns silently without any permission. Looper.myLooper() delivers the callbacks on the
        // calling thread's looper.
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
    }

    private fun setupBottomSheet() {
        // The check guards enableTransitionType, which needs API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding?.bottomSheetLayout?.layoutTransition
                ?.enableTransitionType(LayoutTransition.CHANGING)
        }

        // binding must already be set; the force unwrap throws otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.shopList)
        bottomSheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The header layout is hidden while the sheet is dragged or expanded. On collapse
                // it is shown again only when the adapter holds more than one shop, so with a
                // single shop it stays hidden.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    val transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(
                        binding?.bottomSheetLayout as ViewGroup,
                        transition
                    )
                    binding?.bottomSheetLayout?.visibility = View.GONE
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(
                        binding?.bottomSheetLayout as ViewGroup,
                        transition
                    )
                    binding?.bottomSheetLayout?.visibility = View.GONE
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    val transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(
                        binding?.bottomSheetLayout as ViewGroup,
                        transition
                    )
                    if ((shopAdapter?.itemCount ?: 0) > 1)
                        binding?.bottomSheetLayout?.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupRecyclerView() {
        shopAdapter = ShopListAdapter()
        binding?.shopList?.adapter = shopAdapter
        val layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.shopList?.layoutManager = layoutManager
        shopAdapter?.setShopClickListener(this)
        // Further pages are loaded around the current visible map centre, with a radius from
        // computeRadiusKm, not around the device location.
        endlessScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onFirstItemVisible(isFirstItemVisible: Boolean) {
            }

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                Timber.d("Load More : " + page)
                val latLngBounds = googleMap?.projection?.visibleRegion?.latLngBounds
                val center = latLngBounds?.center

                if (viewModel != null) {
                    val lat = center?.latitude.toString()
                    val lng = center?.longitude.toString()
                    val radius = computeRadiusKm(googleMap!!)

                    // Latitude, longitude and radius go to loadShops as strings, with the page
                    // number supplied by the scroll listener.
                    viewModel?.loadShops(lat, lng, radius, page)
                }
            }
        }
        // Index 1 matches the page number that onLocationChanged and onMapReady request right
        // after reset().
        endlessScrollListener?.setStartingPageIndex(1)
        endlessScrollListener?.setVisibleThreshold(10)
        endlessScrollListener?.let { binding?.shopList?.addOnScrollListener(it) }
    }

    /**
     * Shown after a denial when Android no longer offers a rationale, which is typically after the
     * user chose not to be asked again. The message is HTML (line breaks, bold arrows) turned into
     * styled text by Html.fromHtml. The button opens this app's system settings through AppUtils.
     */
    private fun showPermissionDeniedDialog() {
        val permissionMessage = "Anda harus memberikan izin lokasi sebelum dapat melihat lokasi agen"
        val manualMessage = "<br/>Buka Pengaturan Lumaro <b>-></b> Pilih menu Ijin <b>-></b> Aktifkan lokasi"
        val totalMessage = permissionMessage + "<br/><br/>" + manualMessage
        val finalMessage = Html.fromHtml(totalMessage)

        MaterialDialog.Builder(activity!!)
            .title("Ijinkan Penggunaan Lokasi")
            .content(finalMessage)
            .positiveText("Aktifkan Manual")
            .dismissListener(DialogInterface.OnDismissListener {
                // Dismissing the dialog any way cancels timer. A cancelled java.util.Timer cannot
                // schedule tasks again.
                timer.cancel()
            })
            .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                timer.cancel()
                dialog.dismiss()
                AppUtils.openAppSettings(activity!!)
            })
            .show()
    }

    /**
     * Only closes on "Oke"; the permission is asked again only when checkLocationPermission runs
     * next.
     */
    private fun showPermissionRationale() {
        MaterialDialog.Builder(activity!!)
            .content("Anda harus memberikan izin lokasi sebelum dapat melihat lokasi agen")
            .positiveText("Oke")
            .onPositive(DismissDialogListener)
            .show()
    }

    private fun removeLocationUpdates() {
        // Does nothing before both the client and the callback exist.
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient!!.removeLocationUpdates(this.locationCallback)
    }

    /**
     * Rebuilds the whole view from one shop list. It clears the map, collapses the sheet to a 120
     * dp peek, adds a pin for each shop with coordinates and hands the list to the adapter.
     * Example: data [A, B, C] with B selected becomes [B, A, C]. If the selected shop X is absent,
     * the result is [X, A, B, C], plus an extra pin for X.
     */
    private fun updateShopMarkers(data: MutableList<AgroShopModel.AgroShopData.AgroShop>) {
        // clear() removes every marker, so only pins for the passed list, plus any extra selected
        // pin, remain.
        googleMap?.clear()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        googleMap?.clear()
        bottomSheetBehavior?.peekHeight = AppUtils.dpToPx(120)

        for (shop in data) {
            // A shop missing either coordinate gets no pin but is still listed. Coordinates are
            // parsed as text, so a non-numeric value throws NumberFormatException.
            if (shop.latitude != null && shop.longitude != null) {
                googleMap?.addMarker(MarkerOptions().apply {
                    position(
                        com.google.android.gms.maps.model.LatLng(
                            shop.latitude?.toDouble() ?: 0.0,
                            shop.longitude?.toDouble() ?: 0.0
                        )
                    )
                    title(shop.name)
                    snippet(shop.address)
                    icon(
                        com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(
                            R.drawable.ic_pin_marker
                        )
                    )
                })
            } else {
                continue
            }
        }

        // Keep the selected shop at the top of the list, adding its marker if it is not listed
        var isShopSelect = false
        if (selectedShop != null) {
            if (data.size == data.size) {
                for (i in 0 until data.size) {
                    // Matches by id, so a refreshed copy of the selected shop is replaced by the
                    // stored selectedShop object.
                    if (selectedShop?.id.equals(data[i].id)) {
                        data.removeAt(i)
                        data.add(0, selectedShop!!)
                        isShopSelect = true
                        // Only the first entry with that id is moved.
                        break
                    }
                }
            }

            if (!isShopSelect) {
                if (selectedShop?.latitude != null && selectedShop?.longitude != null) {
                    googleMap?.addMarker(MarkerOptions().apply {
                        position(
                            com.google.android.gms.maps.model.LatLng(
                                selectedShop?.latitude?.toDouble() ?: 0.0,
                                selectedShop?.longitude?.toDouble() ?: 0.0
                            )
                        )
                        title(selectedShop?.name)
                        snippet(selectedShop?.address)
                        icon(
                            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(
                                R.drawable.ic_pin_marker
                            )
                        )
                    })
                }

                // A selected shop that is missing from the current results is still kept at the
                // top, with its own marker when it has coordinates.
                selectedShop?.let { data.add(0, it) }
            }
        }
        // The adapter receives the reordered list, which selectShopNear and onItemShopDoubleClick
        // later read back.
        shopAdapter?.shops = data
        shopAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                Timber.d("on_result: request_check_setting")
                when (resultCode) {
                    // Accepted: re-running the permission check rebuilds and reconnects the
                    // clients, so onConnected checks the settings again and starts updates.
                    Activity.RESULT_OK -> {
                        Timber.d("Start updating location")
                        locationPromptDeclined = false
                        checkLocationPermission()
                    }
                    else -> {
                        Timber.d("reject permission to enable gps")
                        // Rejected: progress stays visible and updates stop, and onConnected will
                        // not prompt again until the flag is cleared.
                        locationPromptDeclined = true
                        viewModel?.setProgressVisible(true)
                        removeLocationUpdates()
                    }
                }
            }
            LOAD_OPENSETTING_REQUEST -> {
                // A missing LocationManager counts as GPS off, which reopens the settings screen.
                val manager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if ((manager == null) || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    openLocationSettings()
                } else {
                    requestLocationUpdates()
                }
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        // A new high-accuracy request is built on every connection; requestLocationUpdates later
        // relies on it.
        locationRequest = LocationRequest.create().apply {
            interval = UPDATE_INTERVAL
            fastestInterval = FASTEST_INTERVAL
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // The built settings request goes to checkLocationSettings below, and its outcome decides
        // whether updates start.
        builder.setAlwaysShow(true)
        locationSettingsRequest = builder.build()

        // settingsClient is created in the same initLocationClients run that built the connecting
        // client.
        if (settingsClient == null)
            return
        val task = settingsClient?.checkLocationSettings(locationSettingsRequest)
        task?.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                locationPromptDeclined = false
                requestLocationUpdates()
            }
        })
        task?.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                // The failure is cast to ApiException, so any other exception type throws
                // ClassCastException.
                val statusCode = (e as ApiException).getStatusCode()
                when (statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // After one rejection, no dialog is shown again; only the progress state
                        // is updated.
                        if (locationPromptDeclined) {
                            viewModel?.setProgressVisible(true)
                            return
                        }
                        try {
                            val rae = e as ResolvableApiException
                            // Started from this fragment, so the answer reaches its
                            // onActivityResult (the host activity forwards no result).
                            startIntentSenderForResult(
                                rae.resolution.intentSender, REQUEST_CHECK_SETTINGS,
                                null, 0, 0, 0, null
                            )
                        } catch (sie: IntentSender.SendIntentException) {
                            Timber.d("PendingIntent unable to execute request.")
                        }
                    }
                    // This status is only logged, and other status codes are ignored, so location
                    // updates do not start in either case.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Timber.d(
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    )
                }
            }
        })
        task?.addOnCanceledListener(SettingsCancelListener)
    }

    /**
     * Only stops updates; the client is rebuilt and reconnected on the next onResume.
     */
    override fun onConnectionSuspended(code: Int) {
        removeLocationUpdates()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        removeLocationUpdates()
    }

    override fun onLocationChanged(location: Location?) {
        // A fix whose latitude or longitude prints exactly as "0.0" is rejected and updates are
        // requested again. For example, latitude -6.2 with longitude 0.0 is dropped. A null
        // location prints as "null", so it passes this check and leaves currentLocation null.
        if (location?.latitude.toString().equals("0.0", true) ||
            location?.longitude.toString().equals("0.0", true)) {
            requestLocationUpdates()
        } else {
            currentLocation = location

            if (googleMap != null) {
                if (currentLocation != null) {
                    enableMyLocation()

                    currentLatLng = LatLng(
                        currentLocation?.latitude ?: 0.0,
                        currentLocation?.longitude ?: 0.0
                    )
                    if (firstLocation) {
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
                        firstLocation = false
                    }

                    // Shops are loaded around the visible map centre, which equals the device
                    // position only until the user pans.
                    val latLngBounds = googleMap?.projection?.visibleRegion?.latLngBounds
                    val center = latLngBounds?.center

                    // A new fix restarts paging, so the list starts again from page 1.
                    endlessScrollListener?.reset()

                    if (viewModel != null) {
                        val lat = center?.latitude.toString()
                        val lng = center?.longitude.toString()
                        val radius = computeRadiusKm(googleMap!!)

                        viewModel?.loadShops(lat, lng, radius, 1)
                    }
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        this.googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Now that googleMap is set, this check can enable the my-location layer; it also rebuilds
        // the location clients.
        checkLocationPermission()

        if (this.googleMap != null) {
            // Covers a fix that arrived before the map: it repeats the first-load steps of
            // onLocationChanged.
            if (currentLocation != null) {
                enableMyLocation()

                currentLatLng = LatLng(
                    currentLocation?.latitude ?: 0.0,
                    currentLocation?.longitude ?: 0.0
                )
                if (firstLocation) {
                    this.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
                    firstLocation = false
                }

                val latLngBounds = this.googleMap?.projection?.visibleRegion?.latLngBounds
                val center = latLngBounds?.center

                endlessScrollListener?.reset()

                if (viewModel != null) {
                    val lat = center?.latitude.toString()
                    val lng = center?.longitude.toString()
                    val radius = computeRadiusKm(this.googleMap!!)

                    viewModel?.loadShops(lat, lng, radius, 1)
                }
            }
        }

        this.googleMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                selectShopNear(marker.position.latitude, marker.position.longitude)
                // Returning false keeps the map's default marker behaviour of showing the info
                // window and centring on the marker.
                return false
            }
        })
    }

    override fun onItemShopClick(dataItem: AgroShopModel.AgroShopData.AgroShop) {
        val originLocation = currentLocation
        // Without a fix, the click only asks for updates and opens nothing.
        if (originLocation == null) {
            requestLocationUpdates()
            return
        }

        val originLatLang = LatLng(
            originLocation.latitude,
            currentLocation?.longitude ?: 0.0
        )
        // A shop without coordinates gets 0.0 for the missing value.
        val destinationLatLng = LatLng(
            (dataItem.latitude ?: "0.0").toDouble(),
            (dataItem.longitude ?: "0.0").toDouble()
        )

        // The detail screen receives the origin and destination LatLng values and the shop under
        // the extras "origin", "destination" and "shop".
        val intent = Intent(activity, ShopLocationDetailActivity::class.java)
        intent.putExtra("origin", originLatLang)
        intent.putExtra("destination", destinationLatLng)
        intent.putExtra("shop", dataItem)
        startActivity(intent)
    }

    override fun onItemShopDoubleClick(dataItem: AgroShopModel.AgroShopData.AgroShop) {
        // The shop is selected first, so that rebuilding from the adapter's current list moves it
        // to the top and adds its pin if needed.
        selectedShop = dataItem
        val shops = shopAdapter?.shops
        if (shops != null && shops.isNotEmpty()) {
            updateShopMarkers(shops.toMutableList())
        }
        googleMap?.let {
            it.moveCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        (dataItem.latitude ?: "0.0").toDouble(),
                        (dataItem.longitude ?: "0.0").toDouble()
                    )
                )
            )
        }
        // Matches the STATE_COLLAPSED handling in setupBottomSheet, which shows the header only
        // for more than one shop.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        if ((shopAdapter?.itemCount ?: 0) > 1)
            binding?.bottomSheetLayout?.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        when (requestCode) {
            1002 -> {
                // An empty result means the request was interrupted, so nothing is done.
                if (grantResults.isEmpty()) {
                    return
                }

                // Only the first result is read, because checkLocationPermission asks for the
                // single fine-location permission.
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        checkLocationPermission()
                        super.onRequestPermissionsResult(
                            requestCode,
                            permissions as Array<out String?>,
                            grantResults
                        )
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        // Android still allows a rationale, so a simple notice is shown; otherwise
                        // the dialog pointing to the app settings is shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                activity!!,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )) {
                            showPermissionRationale()
                        } else {
                            showPermissionDeniedDialog()
                        }
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(
                    requestCode,
                    permissions as Array<out String?>,
                    grantResults
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the clients and reconnects them, which is paired with the removal
        // in onPause.
        if (hasLocationPermission()) {
            viewModel?.setProgressVisible(false)
            initLocationClients()
        } else {
            viewModel?.setProgressVisible(true)
            removeLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        removeLocationUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnects the last GoogleApiClient and cancels timer when the view goes away.
        googleApiClient?.disconnect()
        timer.cancel()
    }

    class AgroShopViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // The requested class is ignored and a ShopListViewModel is always built. The
            // unchecked cast fails if any other type is asked for.
            return ShopListViewModel(InjectorUtils.provideAgroRepository()) as T
        }
    }

    // Half of the visible region's diagonal, in kilometres, rounded to two decimals
    private fun computeRadiusKm(googleMap: GoogleMap): String {
        // Half the diagonal of the visible region, in kilometres, returned as a string. Example:
        // width 3000 m and height 4000 m give a 5000 m diagonal, halved to 2500 m, or 2.5 km.
        val projection = googleMap.projection
        val visibleRegion = projection.visibleRegion

        val distanceWidth = FloatArray(1)
        val distanceHeight = FloatArray(1)
        val farRight = visibleRegion.farRight
        val farLeft = visibleRegion.farLeft
        val nearRight = visibleRegion.nearRight
        val nearLeft = visibleRegion.nearLeft

        // Width is measured along the mean latitude of the left and right edges, from the left
        // longitude to the right longitude.
        Location.distanceBetween(
            (farLeft.latitude + nearLeft.latitude) / 2,
            farLeft.longitude,
            (farRight.latitude + nearRight.latitude) / 2,
            farRight.longitude,
            distanceWidth
        )

        // Height is measured along the mean longitude of the top and bottom edges, from the far
        // latitude to the near latitude.
        Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            distanceHeight
        )

        val hypotenuse = sqrt(
            distanceWidth[0].toDouble().pow(2.0) + distanceHeight[0].toDouble().pow(2.0)
        )
        // Metres are halved, divided by 1000 and rounded half up to two decimals by AppUtils.
        return AppUtils.roundHalfUp((hypotenuse / 2) / 1000, 2).toString()
    }

    // Moves the shop at the given marker position to the top of the list
    private fun selectShopNear(lat: Double, lng: Double) {
        // Finds shops whose parsed coordinates exactly equal the tapped marker's position. The
        // pins are built from the same parsed values, so exact equality holds. An empty list gives
        // the empty range 0..-1 and changes nothing.
        val shops = shopAdapter?.shops
        if (shops != null) {
            for (i in 0..(shops.size - 1)) {
                val currentLat = (shops?.get(i)?.latitude ?: "0.0").toDouble()
                val currentLng = (shops?.get(i)?.longitude ?: "0.0").toDouble()
                if (currentLat.equals(lat) && currentLng.equals(lng)) {

                    // The loop does not stop on a match, and each match rebuilds from the original
                    // list. With several shops at identical coordinates, the last one ends up
                    // selected and first.
                    selectedShop = shopAdapter?.shops?.get(i)

                    val data = shops.toMutableList()
                    data.removeAt(i)
                    data.add(0, shops[i])
                    shopAdapter?.shops = data
                    shopAdapter?.notifyDataSetChanged()
                    binding?.shopList?.scrollToPosition(0)
                }
                if (i == shops.size - 1)
                    break
            }
        }
    }

    /**
     * A single shared instance that only logs a cancelled settings check.
     */
    private object SettingsCancelListener : OnCanceledListener {
        override fun onCanceled() {
            Timber.d("checkLocationSettings -> onCanceled")
        }
    }

    /**
     * A single shared instance that only dismisses the dialog it is attached to.
     */
    private object DismissDialogListener : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }
}
