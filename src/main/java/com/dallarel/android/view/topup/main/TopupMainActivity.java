/*
 * Shows the user's top-up history as a paged list with swipe-to-refresh, and opens the promo
 * screen only after a device location has been obtained. History flows from TopUpHistoryPresenter
 * into the adapter through showHistory, and the loading, error and list states switch the three
 * views. The location path runs in this order: openPromo checks permission, then starts a
 * 15-second timeout and builds the Google API client. onConnected then checks location settings,
 * requestLocationUpdates streams fixes into onLocationChanged, and the fix goes to the presenter.
 * The view callback onLocationUpdated then opens the promo screen. Paths that stop waiting for a
 * fix hide the progress dialog and remove the shared locationCallback from fusedLocationClient.
 * Returns from child screens and WishlistEvent posts refresh the history.
 */
package com.dallarel.android.view.topup.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActivityTopupBinding;
import app.event.WishlistEvent;
import app.scroll.EndlessScrollListener;
import app.topup.history2.TopUpHistoryAdapter;
import app.topup.history2.TopUpHistoryPresenter;
import app.topup.history2.TopUpHistoryView;
import app.topup.history2.TopUpHistoryViewModel;
import app.util.ReportConfig;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.topup.chooseNominal.TopUpManualActivity;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;
import com.dallarel.android.view.topup.detail.DetailHistoryTopupActivity;
import com.dallarel.android.view.topup.promo.TopUpPromoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;

public class TopupMainActivity extends BaseActivity implements TopUpHistoryView,
        GoogleApiClient.ConnectionCallbacks,
        LocationListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Matched in onRequestPermissionsResult; only fine location is requested with it.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002;

    public TopUpHistoryPresenter presenter;
    public TopUpHistoryAdapter adapter;
    public ActivityTopupBinding binding;
    public EndlessScrollListener scrollListener;

    /**
     * Result of the settings-resolution dialog started in onConnected.
     */
    private static final int REQUEST_CHECK_SETTINGS = 214;
    /**
     * Result of the system location settings screen opened by openLocationSettings.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 516;
    /**
     * These location fields stay null until initLocationClient runs, which is why each
     * removeLocationUpdates call checks them first.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public SettingsClient settingsClient;
    public GoogleApiClient googleApiClient;
    /**
     * Created by startLocationTimeout and cancelled on the first fix, on connection loss, or on
     * destroy.
     */
    public CountDownTimer locationTimer;
    /**
     * Any result from the promo screen refreshes the history, whatever its result code.
     */
    public int promoRequestCode = 555;
    public LocationCallback locationCallback;
    /**
     * Holds the most recent fix delivered to locationCallback.
     */
    public Location lastLocation;

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onLocationUpdated() {
        // Removing updates here stops further fixes from arriving while the promo screen is open.
        hideProgressDialog();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        Intent intent = new Intent(TopupMainActivity.this, TopUpPromoActivity.class);
        startActivityForResult(intent, promoRequestCode);
    }

    @Override
    public void openTopUp() {
        startActivityForResult(new Intent(TopupMainActivity.this, TopUpManualActivity.class), ReportConfig.Defaults.initial);
    }

    @Override
    public void clearHistory() {
        adapter.clear();
        scrollListener.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK, openPromo runs the whole flow again. Because permission is already granted, it
        // restarts the timeout and rebuilds the client, and initLocationClient disconnects the
        // previous client. On any other result the dialog is hidden and updates are removed.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            Timber.d("on_result: request_check_setting");
            if (resultCode == RESULT_OK) {
                Timber.d("Start updating location");
                startLocationTimeout();
                openPromo();
            } else {
                Timber.d("reject permission to enable gps");
                hideProgressDialog();
                if (fusedLocationClient != null && locationCallback != null) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
            }
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            // Re-checks the GPS provider after the user leaves the system settings. If it is still
            // off, the settings screen opens again. A null LocationManager counts as GPS off.
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean statusOfGPS = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!statusOfGPS) {
                openLocationSettings();
            } else {
                requestLocationUpdates();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                presenter.onRefresh();
            }
        } else if (requestCode == ReportConfig.Defaults.initial) {
            if (resultCode == RESULT_OK) {
                presenter.onRefresh();
            }
        } else if (requestCode == promoRequestCode) {
            presenter.onRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationRequest = LocationRequest.create();
        // Fixes are requested every 30000 ms, never faster than every 5000 ms, at high accuracy.
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        locationSettingsRequest = builder.build();

        // On success, updates start right away. On failure, only the two status codes below are
        // handled, and any other code hides the loading dialog.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        // Settings are already adequate, so updates start at once; the timeout started in
        // openPromo is already running.
        task.addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> requestLocationUpdates());
        task.addOnFailureListener(e -> {
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Ask the user to fix the settings; the answer arrives in onActivityResult().
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.startResolutionForResult(TopupMainActivity.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sie) {
                        // Only logged. The progress dialog then stays up until the 15-second
                        // timeout hides it.
                        Timber.d("PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    String errorMessage = "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.";
                    Timber.d(errorMessage);
                    hideProgressDialog();
                    break;
                default:
                    hideProgressDialog();
                    break;
            }
        });
        task.addOnCanceledListener(() -> Timber.d("checkLocationSettings -> onCanceled"));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Same cleanup as the timeout: stop the timer, hide the dialog, stop updates.
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        hideProgressDialog();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Treated the same as a failed connection; there is no retry.
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        hideProgressDialog();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topup);
        // The field is typed TopUpHistoryPresenter but holds a TopUpHistoryViewModel, whose
        // getViewModel feeds the binding.
        presenter = new TopUpHistoryViewModel(this);
        binding.setViewModel(presenter.getViewModel());
        initPresenter();
        setupActionBar();
        // Creates the adapter and scrollListener that showHistory, clearHistory and getItemCount
        // use, so it runs before the presenter receives the intent.
        setupRecyclerView(binding.recyclerView);
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.onRefresh());
        presenter.onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The EventBus registration from onStart is undone here rather than in onStop, so events
        // still arrive while the screen is in the background.
        presenter.onReload();
        EventBus.getDefault().unregister(this);
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any fix stops the timeout. For a retry after a 0.0/0.0 fix, the timer is already
        // cancelled at this point.
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());
        // a 0,0 position is taken as no fix yet, so ask again
        if (lat.equalsIgnoreCase("0.0") && lon.equalsIgnoreCase("0.0")) {
            requestLocationUpdates();
        } else {
            presenter.onLocationReceived(location);
        }
    }

    @Override
    public void onProviderDisabled(String s) { }

    @Override
    public void onProviderEnabled(String s) { }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop whenever the screen leaves the foreground, but the timeout keeps running.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, while unregistering happens only in
        // onDestroy. The check prevents registering twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) { }

    @Override
    public void showError() {
        // showError, showList and showLoading each set all three views. Only the loading state
        // disables swipe-to-refresh.
        binding.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    public synchronized void initLocationClient() {
        // Each call rebuilds all location clients and replaces locationCallback. Any earlier
        // GoogleApiClient is disconnected before the new one replaces it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        builder.addApi(LocationServices.API);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = builder.build();
        connectGoogleApi();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Forwards the newest fix through the same path as LocationListener updates.
                lastLocation = locationResult.getLastLocation();
                onLocationChanged(lastLocation);
            }
        };
    }

    public final void connectGoogleApi() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // If Play services is unavailable, the client never connects, so onConnected never runs.
        // The progress dialog then waits for the timeout.
        if (result == ConnectionResult.SUCCESS) {
            googleApiClient.connect();
        } else {
            googleAPI.showErrorDialogFragment(this, result, 988);
        }
    }

    public final void hideEmptyHint() {
        binding.emptyHint.setVisibility(View.GONE);
    }

    public void showList() {
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
    }

    public void openAppSettings() {
        // Opens this app's own details page in system settings. It is reached from the location
        // rationale dialog.
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
    }

    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates() {
        // Either fine or coarse permission is enough. With neither granted, it returns without
        // requesting anything.
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }
        // Callbacks are delivered on the looper of the thread that calls this method.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    public final void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.success_status_text)));
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setTitle("");
            Drawable toolbar = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
            toolbar.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(toolbar);
        }
    }

    public final void setupRecyclerView(RecyclerView listView) {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(manager);
        // Pages come from loadHistory(true). Swipe-to-refresh is enabled only while the first item
        // is visible. The empty hint hides while the list scrolls down (scrollDy > 0) and shows
        // otherwise.
        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.loadHistory(true);
            }

            @Override
            public void onFirstItemVisible(boolean isFirstItemVisible) {
                binding.swipeRefresh.setEnabled(isFirstItemVisible);
                if (scrollListener.getScrollDy() > 0) {
                    hideEmptyHint();
                } else {
                    showEmptyHint();
                }
            }
        };

        adapter = new TopUpHistoryAdapter();
        listView.setAdapter(adapter);
        listView.addOnScrollListener(scrollListener);
        adapter.setListener(new TopUpHistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(TopUpHistory.Data.History history) {
                // Null items are ignored.
                if (history == null) {
                    return;
                }
                Intent intent = new Intent(TopupMainActivity.this, DetailHistoryTopupActivity.class);
                // The status is matched case-insensitively. "waiting confirmation" or "pending"
                // opens the confirmation screen; any other status opens the detail screen. Both
                // use request code 3.
                if (history.getStatus().equalsIgnoreCase("waiting confirmation") || history.getStatus().equalsIgnoreCase("pending")) {
                    intent = new Intent(TopupMainActivity.this, TopUpConfirmationActivity.class);
                }
                intent.putExtra("data", history);
                startActivityForResult(intent, 3);
            }
        });
    }

    @Override
    public void showHistory(List<TopUpHistory.Data.History> data, int recordsTotal) {
        // Appends the items, passing the server's total record count along with them. clearHistory
        // empties the adapter and resets the scroll listener so paging restarts.
        adapter.addItems(data, recordsTotal);
        showList();
    }

    @Override
    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.errorView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setRefreshing(false);
    }

    public final void showMessageDialog(final String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Oke", (dialog, which) -> dialog.dismiss()).create();
        alertDialog.show();
    }

    public final void showEmptyHint() {
        binding.emptyHint.setVisibility(View.VISIBLE);
    }

    public final void showLocationRationale() {
        String willing = "Anda harus memberikan izin lokasi sebelum melanjutkan topup menggunakan kode voucher";
        String adv = "<br/>Buka Pengaturan ExampleApp <b>-></b> Pilih menu Ijin <b>-></b> Aktifkan lokasi";
        // fromHtml renders the line breaks and bold arrows. The text says location permission is
        // required and lists the steps to enable it in app settings.
        Spanned spanned = Html.fromHtml(willing + "<br/><br/>" + adv);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(TopupMainActivity.this);
        dialog.title("Ijinkan Penggunaan Lokasi");
        dialog.content(spanned);
        dialog.positiveText("Aktifkan Manual");
        dialog.onPositive((materialDialog, dialogAction) -> {
            materialDialog.dismiss();
            // Used when the system will no longer show the permission prompt, so the user has to
            // grant it in app settings.
            openAppSettings();
        });
        dialog.show();
    }

    @SuppressLint("NewApi")
    @Override
    public void openPromo() {
        // Without either permission, fine location is requested on API 23 and up, and both
        // rationale branches make the same request. Below API 23 nothing happens. With permission,
        // the timeout starts before the client is built.
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
                }
            }
        } else {
            startLocationTimeout();
            initLocationClient();
        }
    }

    public final void startLocationTimeout() {
        // Cancelling the previous timer leaves only one timeout running. Each call shows the
        // progress dialog again.
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        showProgressDialog("Loading...", false);
        // A 15000 ms timeout. The 1000 ms ticks do nothing; only onFinish acts, leaving the Google
        // API client connected.
        locationTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) { }
            @Override
            public void onFinish() {
                hideProgressDialog();
                if (fusedLocationClient != null && locationCallback != null) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
            }
        };
        locationTimer.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result means the request was interrupted. It returns without calling
                // super.
                if (grantResults.length == 0) {
                    return;
                }
                // Only index 0 is read because only fine location was requested. For a denial, the
                // dialog depends on whether the system would still show the prompt: a plain
                // message if so, otherwise the settings dialog. That branch also skips super.
                boolean retry = grantResults[0] == PackageManager.PERMISSION_DENIED;
                if (retry) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showMessageDialog("Anda harus memberikan izin lokasi sebelum melanjutkan topup menggunakan kode voucher");
                    } else {
                        showLocationRationale();
                    }
                    return;
                } else {
                    // Runs again with permission now granted, so it continues to the location
                    // timeout and client setup.
                    openPromo();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCustomerEvent(WishlistEvent event) {
        presenter.onRefresh();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadBalanceTopUpEvent(WishlistEvent event){
        presenter.onRefresh();
    }
}
