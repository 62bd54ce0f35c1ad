/*
 * Shows nearby cash agents on a Google map, with a bottom-sheet list under it. Creating the view
 * builds the view model, loads the map asynchronously and starts the permission flow. Once
 * permission is granted, a GoogleApiClient connection reaches onConnected, which checks the device
 * location settings and then starts fused location updates. Valid location fixes, the first
 * map-ready call with a known fix, and user gestures on the map each ask the view model to load
 * agents for the visible region's center and radius. showAgents then draws the results as markers
 * and list rows, and permission, settings-dialog and settings-screen results return through
 * request codes 1002, 214 and 516.
 */
package app.agent.map;

import android.Manifest;
import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.nearby.agent.AgentAdapter;
import app.data.ApiService;
import app.databinding2.FragmentWithdrawRegularLocationBinding;
import app.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.NearCashAgentResponse;
import com.dallarel.android.view.withdraw.reguler.location.detail.AgentLocationDetailActivity;

import java.util.List;
import timber.log.Timber;

/**
 * Implements NearCashAgentView as well as the map and location callbacks; presenter.setValue(this)
 * in onCreateView hands this fragment to the view model.
 */
public class  NearCashAgentMapFragment extends Fragment
        implements OnMapReadyCallback, NearCashAgentView,
        AgentAdapter.AgentClickListener, GoogleApiClient.ConnectionCallbacks, LocationListener, GoogleApiClient.OnConnectionFailedListener {

    public NearbyAgentViewModel presenter;
    public FragmentWithdrawRegularLocationBinding binding;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    /**
     * Rebuilt from the latest fix in onLocationChanged and onMapReady, and used here to place the
     * initial camera.
     */
    public LatLng currentLatLng;
    public BottomSheetBehavior bottomSheetBehavior;
    public AgentAdapter agentAdapter;

    public GoogleApiClient apiClient;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationSettingsRequest settingsRequest;
    public SettingsClient settingsClient;
    public LocationCallback locationCallback;
    /**
     * Most recent fix that was not exactly 0,0, and null until one arrives. onMapReady uses it to
     * center the map and onItemAgentClick uses it as the route origin.
     */
    public Location lastLocation;
    /**
     * Newest location of the latest callback batch, stored before the 0,0 check in
     * onLocationChanged.
     */
    private Location updatedLocation;

    /**
     * LocationRequest intervals in milliseconds: updates are wanted about every 30 s, and are
     * accepted no more often than every 5 s.
     */
    public long updateInterval = 30000;
    public long fastestInterval = 5000;
    /**
     * Stays null until onConnected builds it, and requestLocationUpdates passes it to the fused
     * client.
     */
    public LocationRequest locationRequest;
    /**
     * Shared by onLocationChanged and onMapReady, so the camera jumps to the user once and later
     * fixes don't pull back a map the user has panned.
     */
    public boolean needsInitialCamera = true;
    /**
     * Set when the user cancels the settings-resolution dialog (result for 214), and cleared on a
     * settings success or an OK result. While set, onConnected does not reopen that dialog.
     */
    private boolean locationPromptDeclined = false;

    /**
     * The arguments bundle is empty, and no code here reads fragment arguments.
     */
    public static NearCashAgentMapFragment newInstance() {
        Bundle args = new Bundle();

        NearCashAgentMapFragment fragment = new NearCashAgentMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from requestLocationPermission and from every onResume while permission is held, so an
     * earlier client is disconnected before a new one is built. The connection ends in
     * onConnected, which uses the settingsClient built here and the locationCallback assigned
     * below.
     */
    public synchronized void setupLocationClient() {

        if (apiClient != null) apiClient.disconnect();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        settingsClient = LocationServices.getSettingsClient(getActivity());

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API);
        apiClient = builder.build();

        connectLocationClient();
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest location of a batch is forwarded, and the 0,0 check in
                // onLocationChanged decides whether it is kept.
                updatedLocation = locationResult.getLastLocation();
                onLocationChanged(updatedLocation);
            }
        };
    }

    /**
     * When Play services are missing or unusable, the library's error dialog is shown and the
     * client is not connected, so no location updates start. Request code 988 is not handled by
     * onActivityResult here.
     */
    public final void connectLocationClient() {

        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getActivity());

        if (result != ConnectionResult.SUCCESS)
        {
            googleAPI.showErrorDialogFragment(getActivity(), result, 988);
        }
        else
        {
            apiClient.connect();
        }
    }

    /**
     * Turns on the map's my-location layer when either fine or coarse permission is held. It does
     * nothing before onMapReady sets map or while the fragment has no activity.
     */
    @SuppressLint("MissingPermission")
    public final void enableMyLocation() {

        if (map != null)
        {
            if (getActivity() == null) return;

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Entry point of the location flow, called from onCreateView, retryLocation, an OK result for
     * 214 and a granted 1002 result. When permission is held it enables the layer, marks it
     * granted and rebuilds the client. Otherwise both rationale branches request fine location
     * with code 1002, which onRequestPermissionsResult answers.
     */
    public final void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
            enableMyLocation();
            presenter.setLocationGranted(true);
            setupLocationClient();
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                presenter.setLocationGranted(false);
                requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1002);
            } else {
                presenter.setLocationGranted(false);
                requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1002);
            }
        }
    }

    /**
     * Returns true when either fine or coarse location is granted; the rationale check returns
     * false just like the fall-through.
     */
    public boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
            return true;
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return false;
            }

            return false;
        }
    }

    /**
     * Code 516 brings the user back to onActivityResult, which reopens these settings for as long
     * as the GPS provider stays off.
     */
    public final void openLocationSettings() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 516);
    }

    /**
     * Needs locationRequest from onConnected and locationCallback from setupLocationClient.
     * Callbacks are delivered on the looper of the calling thread.
     */
    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    /**
     * Row clicks reach onItemAgentClick through the click listener set here.
     */
    public final void setupRecyclerView() {
        agentAdapter = new AgentAdapter();
        binding.recyclerView.setAdapter(agentAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        agentAdapter.setClickListener(this);
    }

    /**
     * The recycler view itself acts as the bottom sheet. The card view hides while the sheet is
     * dragged or expanded, and returns on collapse only when the adapter has more than one item;
     * for example, a single agent leaves it hidden.
     */
    public final void setupBottomSheet() {

        // Lets the card's own layout animate size changes of its children.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) binding.cardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.recyclerView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Starting the delayed transition before the visibility change is what
                        // animates that change.
                        TransitionManager.beginDelayedTransition(binding.cardView, new AutoTransition());
                        binding.cardView.setVisibility(View.GONE);
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        TransitionManager.beginDelayedTransition(binding.cardView, new AutoTransition());
                        binding.cardView.setVisibility(View.GONE);
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        TransitionManager.beginDelayedTransition(binding.cardView, new AutoTransition());

                        // Reads the adapter when the sheet collapses, so setupRecyclerView must
                        // have set it by then.
                        if (binding.recyclerView.getAdapter().getItemCount() > 1) {
                            binding.cardView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * The client is rebuilt on each resume because onPause stops updates. Without permission, any
     * running updates are removed.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Within {onResume}, we connect to {GoogleApiClient}.
        if (hasLocationPermission()) {
            presenter.setLocationGranted(true);
            setupLocationClient();
        } else {
            presenter.setLocationGranted(false);

            if (fusedLocationClient != null && locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Within {onPause}, we remove location updates.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Replaces every marker with the given agents and collapses the sheet to a 120 dp peek. Agents
     * missing a location or either coordinate get no marker, but the adapter receives the whole
     * list, so the list can show agents that have no pin.
     */
    @Override
    public void showAgents(List<NearCashAgentResponse.Data.Agent> agents) {

        if (map != null) map.clear();
        if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setPeekHeight(AppUtils.dpToPx(120));

        for (NearCashAgentResponse.Data.Agent agent : agents)
        {
            if (agent.getAgentLocation() == null) continue;

            if (agent.getAgentLocation().getLatitude() != null &&
                    agent.getAgentLocation().getLongitude() != null)
            {
                MarkerOptions options = new MarkerOptions();
                // The agent's coordinates are converted with Double.valueOf before they become the
                // marker position.
                options.position(new LatLng(Double.valueOf(agent.getAgentLocation().getLatitude()), Double.valueOf(agent.getAgentLocation().getLongitude())));
                options.title(agent.getFullname());
                options.snippet(agent.getAddress());
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_marker));

                map.addMarker(options);
            }
            else
            {
                continue;
            }
        }

        agentAdapter.setAgents(agents);
    }

    @Override
    public void hideAgentSheet() {
        // Hides the card view only; the bottom sheet's state is left as it is.
        binding.cardView.setVisibility(View.GONE);
    }

    /**
     * Request code 214 returns from the settings-resolution dialog. OK reruns the permission flow,
     * which rebuilds the client and reaches onConnected again. Any other result marks the prompt
     * as declined and stops updates. Code 516 returns from the system location settings screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 214) {
            Timber.d("on_result: request_check_setting");
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    Timber.d("Start updating location");
                    locationPromptDeclined = false;
                    requestLocationPermission();
                    break;
                }
                default: {
                    Timber.d("reject permission to enable gps");
                    locationPromptDeclined = true;

                    if (fusedLocationClient != null && locationCallback != null) {
                        fusedLocationClient.removeLocationUpdates(locationCallback);
                    }
                    break;
                }
            }
        } else if (requestCode == 516) {

            LocationManager mgr = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (mgr != null) {
                // Checks the GPS provider specifically. For example, a user who enabled only
                // network location is sent back to the settings screen.
                if (!mgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    openLocationSettings();
                } else {
                    requestLocationUpdates();
                }
            } else {
                openLocationSettings();
            }
        }
    }

    /**
     * Runs when the client connects: builds a high-accuracy request and asks SettingsClient
     * whether the device settings satisfy it. On success updates start. On a resolvable failure a
     * system dialog is shown unless it was declined earlier.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(updateInterval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        settingsRequest = builder.build();

        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(locationSettingsResponse -> {
            locationPromptDeclined = false;
            requestLocationUpdates();
        });
        task.addOnFailureListener(e -> {
            // The failure's status code picks the branch. SETTINGS_CHANGE_UNAVAILABLE is only
            // logged, and other codes are ignored.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // A declined prompt is not offered again on every resume.
                    if (locationPromptDeclined) break;
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // Started from this fragment, so the result reaches its onActivityResult
                        // with code 214 (the host activity forwards no result).
                        startIntentSenderForResult(rae.getResolution().getIntentSender(), 214, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException sie) {
                        Timber.d("PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Timber.d("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                    break;
            }
        });

        task.addOnCanceledListener(() -> Timber.d("checkLocationSettings -> onCanceled"));
    }

    /**
     * Updates stay stopped until the next onResume or the permission flow rebuilds the client.
     */
    @Override
    public void onConnectionSuspended(int i) {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * As with a suspension, updates stay stopped until the client is rebuilt.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Order matters: the binding must exist before the presenter is bound into it. The map lookup
     * needs the map fragment declared in this layout, and the permission flow may already build
     * the location client. The sheet and list are set up after that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_regular_location, container, false);

        MyApplication app = MyApplication.from(getActivity());
        ApiService api = app.getComponent();

        presenter = new NearbyAgentViewModel(app, api);
        binding.setViewModel(presenter);
        presenter.setValue(this);

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        requestLocationPermission();

        setupBottomSheet();
        setupRecyclerView();
        return binding.getRoot();
    }

    /**
     * Passes the user's last valid fix as origin and the agent's coordinates as destination, along
     * with the agent, under the keys origin, destination and agent.
     */
    @Override
    public void onItemAgentClick(NearCashAgentResponse.Data.Agent agent) {
        final LatLng origin = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        final LatLng destination = new LatLng(Double.valueOf(agent.getAgentLocation().getLatitude()), Double.valueOf(agent.getAgentLocation().getLongitude()));

        Intent intent = new Intent(getActivity(), AgentLocationDetailActivity.class);
        intent.putExtra("origin", origin);
        intent.putExtra("destination", destination);
        intent.putExtra("agent", agent);
        startActivity(intent);
    }

    /**
     * Reached from the fused callback. A valid fix is stored and moves the camera once. Agents are
     * then loaded for the visible region's center rather than for the fix itself, so each update
     * reloads agents while the map exists. Before the map is ready the fix is only stored, and
     * onMapReady uses it later.
     */
    @Override
    public void onLocationChanged(Location location) {

        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());

        // A fix at exactly 0,0 is treated as invalid, so updates are requested again.
        if (lat.equalsIgnoreCase("0.0") && lon.equalsIgnoreCase("0.0")) {
            requestLocationUpdates();
        } else {

            lastLocation = location;

            if (map != null) {
                enableMyLocation();

                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                if (needsInitialCamera) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                    needsInitialCamera = false;
                }

                Projection projection = map.getProjection();
                VisibleRegion currentVisibleRegion = projection.getVisibleRegion();
                final LatLngBounds latLngBounds = currentVisibleRegion.latLngBounds;
                final LatLng center = latLngBounds.getCenter();

                double radius = computeVisibleRadius(map);

                presenter.loadAgents(center.latitude, center.longitude, radius);
            }
        }
    }

    /**
     * Returns a radius in meters that covers the visible region: half the diagonal built from the
     * region's width and height.
     */
    public final double computeVisibleRadius(GoogleMap map) {

        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();

        // Approximate width and height of the visible region.

        float[] distanceWidth = new float[1];
        float[] distanceHeight = new float[1];

        LatLng farRight = visibleRegion.farRight;
        LatLng farLeft = visibleRegion.farLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLng nearLeft = visibleRegion.nearLeft;

        // Width: distance between the right and left edge longitudes, each taken at an averaged
        // latitude.
        Location.distanceBetween(
                (farRight.latitude + nearLeft.latitude) / 2,
                farRight.longitude,
                (farLeft.latitude + nearRight.latitude) / 2,
                farLeft.longitude,
                distanceWidth
        );

        // Height: distance from the far edge to the near edge, each taken at a midpoint longitude.
        Location.distanceBetween(
                farLeft.latitude,
                (farLeft.longitude + farRight.longitude) / 2,
                nearRight.latitude,
                (nearRight.longitude + nearLeft.longitude) / 2,
                distanceHeight
        );

        // Half the diagonal; for example, a region 3000 m wide and 4000 m high gives
        // sqrt(9,000,000 + 16,000,000) = 5000, so the radius is 2500.
        return Math.sqrt(Math.pow(distanceWidth[0], 2) + Math.pow(distanceHeight[0], 2)) / 2;
    }

    /**
     * The map may be ready before or after the first fix. With permission it enables the location
     * layer, reloads agents when a user gesture starts moving the camera, and, if a fix already
     * exists, centers once and loads agents.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // This return also skips registering the gesture listener below. Loading then depends
            // on onLocationChanged alone.
            return;
        }

        map.setMyLocationEnabled(true);

        map.setOnCameraMoveStartedListener(reason -> {

            // Moves started by moveCamera are ignored. The region read here is the one on screen
            // when the gesture begins.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
            {
                Projection cp = map.getProjection();
                VisibleRegion currentVR = cp.getVisibleRegion();
                final LatLngBounds llb = currentVR.latLngBounds;
                final LatLng ll = llb.getCenter();

                presenter.loadAgents(ll.latitude, ll.longitude, computeVisibleRadius(map));
            }
        });

        // With no fix yet, onLocationChanged performs the first centering and load.
        if (lastLocation == null) return;

        currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        if (needsInitialCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
            needsInitialCamera = false;
        }

        Projection projection = googleMap.getProjection();
        VisibleRegion currentVisibleRegion = projection.getVisibleRegion();
        final LatLngBounds latLngBounds = currentVisibleRegion.latLngBounds;
        final LatLng center = latLngBounds.getCenter();

        presenter.loadAgents(center.latitude, center.longitude, computeVisibleRadius(map));
    }

    /**
     * Empty results mean the request was interrupted, so nothing is done. Only the first result is
     * read because only fine location is requested under code 1002.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 1002)
        {
            if (grantResults.length == 0) return;

            if (grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                // After a denial, a true rationale means the app may still ask, so the need is
                // explained. False means the user chose not to be asked again, so only the app
                // settings screen can grant it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermissionRationaleDialog();
                }
                else
                {
                    showSettingsPermissionDialog();
                }
                return;
            }
            else
            {
                // Rerunning the flow now takes the granted branch, which enables the layer and
                // builds the location client.
                requestLocationPermission();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Renders a fixed HTML instruction text. The button dismisses the dialog and opens this app's
     * settings page through AppUtils.
     */
    public final void showSettingsPermissionDialog() {

        String instruction = "Anda harus memberikan izin lokasi sebelum dapat melihat lokasi agen"
                + "<br/><br/>"
                + "<br/>"
                + "Buka Pengaturan ExamplePay <b>-></b> Pilih menu Ijin <b>-></b> Aktifkan lokasi";

        Spanned shareSpanned = Html.fromHtml(instruction);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity())
                .title("Ijinkan Penggunaan Lokasi")
                .content(shareSpanned)
                .positiveText("Aktifkan Manual")
                .onPositive((materialDialog, which) -> {
                    materialDialog.dismiss();
                    AppUtils.openAppSettings(getActivity());
                });

        dialog.show();
    }

    /**
     * Only dismisses; a new permission request happens through another requestLocationPermission
     * call, such as retryLocation.
     */
    public final void showPermissionRationaleDialog() {

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity())
                .content("Anda harus memberikan izin lokasi sebelum dapat melihat lokasi agen")
                .positiveText("Oke")
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                    {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Restarts the whole permission and location flow from the beginning.
     */
    @Override
    public void retryLocation() {
        requestLocationPermission();
    }
}
