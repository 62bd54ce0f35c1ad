/*
 * Runs the first screen of the app: it logs a screen view and campaign hit, binds an
 * IntroPresenter, and asks for the phone-state permission. Once that permission is granted, device
 * info is collected and the presenter's emulator check starts. The presenter then drives this
 * activity through the IntroView methods (loading dialog, error, invite or proceed). A stored
 * non-empty "Token" preference skips ahead to MainActivity. The permission request and its result
 * share request code 1001.
 */
package com.dallarel.android.view.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ClaimCallback;
import app.data.ApiService;
import app.databinding2.IntroductionBinding;
import app.intro.presenter.IntroPresenter;
import app.util.DeviceInfo;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import timber.log.Timber;
import common.util.prefs.PrefsHelper;

public class IntroductionActivity extends AppCompatActivity implements ClaimCallback, IntroPresenter.IntroView {

    public IntroductionBinding binding;
    /**
     * Created in onCreate with this activity as its view and callback, and disposed in onDestroy.
     */
    public IntroPresenter presenter;
    public ProgressDialog progressDialog;
    /**
     * Taken from the application in onCreate before trackCampaign runs, which needs it to be set.
     */
    public Tracker tracker;

    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables can be used from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        MyApplication myApplication = (MyApplication) getApplication();
        ApiService api = myApplication.getComponent();
        tracker = myApplication.getGlobalTracker();

        trackCampaign();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        presenter = new IntroPresenter(this, this, api);
        binding.setModel(presenter);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss it with back; only hideLoading closes it.
        progressDialog.setCancelable(false);

        requestPermission();
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Matches the 1001 used in requestPermission. If the request is denied, or the result
        // array is empty because the request was interrupted, nothing runs and the screen stays as
        // it is.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }
        }
    }

    @Override
    public void requestPermission() {
        if (!hasPhoneStatePermission()) {

            // The rationale dialog appears only when the platform says to explain, for example
            // after an earlier denial. Its accept button then makes the same request as the direct
            // branch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                new AlertDialog.Builder(this)
                        .setTitle("Phone State Permission")
                        .setMessage(R.string.reason_permission_read_phone_state)
                        .setPositiveButton(R.string.accept, ((dialog1, which) -> {
                            dialog1.dismiss();
                            ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.READ_PHONE_STATE,
                            }, 1001);
                        })).show();
            } else {
                // you do not have this permission request it
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                }, 1001);
            }

        } else {
            // Already have permission
            if (!PrefsHelper.getString(this, "Token", "").equals("")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            // Collecting must come before describeDevice, which reports what was collected.
            DeviceInfo.collectDeviceInfo(this);
            presenter.getMessage().set(DeviceInfo.describeDevice());
            Timber.d(DeviceInfo.describeDevice());
        }
    }

    public final void proceedAfterPermission() {
        DeviceInfo.collectDeviceInfo(this);
        presenter.getMessage().set(DeviceInfo.describeDevice());
        Timber.d(DeviceInfo.describeDevice());

        // Starts the presenter's flow, which calls back into showLoading, showError, proceed and
        // the other IntroView methods.
        presenter.checkEmulator();
    }

    public final boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    // Intro Implementation

    @Override
    public void showLoading() {
        // The guard keeps repeated calls from showing the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showInvalidInvite() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void proceed() {
        // Check if token is already retrieved.
        if (!PrefsHelper.getString(this, "Token", "").equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            presenter.handleDeepLink(this.getIntent());
        }
    }

    @Override
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showError() {
        // Not cancelable, so the only way out is Ok, which ends the process through System.exit.
        new AlertDialog.Builder(this)
                .setTitle("Perangkat tidak valid")
                .setMessage("Anda tidak dapat menggunakan aplikasi examplepay di perangkat ini, silahkan gunakan perangkat lain")
                .setCancelable(false)
                .setPositiveButton("Ok", ((dialog1, which) -> {
                    dialog1.dismiss();
                    System.exit(0);
                    finish();
                })).show();

    }

    public final void trackCampaign() {
        // The plain screen view is always sent first. After it comes exactly one campaign hit,
        // chosen by the launch data below.
        tracker.setScreenName("screen_introduction");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());


        Uri uri = this.getIntent().getData();

        // Three cases: a data URI with utm_source=newsletter sends that URI's own campaign
        // parameters. A URI without utm_source sends a fixed URL marking the source as not found.
        // No URI at all sends a fixed URL marking a direct download.
        if (uri != null) {

            String utmSource = uri.getQueryParameter("utm_source");

            if (utmSource != null) {
                HitBuilders.ScreenViewBuilder campaignBuilder = new HitBuilders.ScreenViewBuilder();
                campaignBuilder.setCampaignParamsFromUrl(uri.toString());
                tracker.send(campaignBuilder.build());
            } else {
                HitBuilders.ScreenViewBuilder campaignBuilder = new HitBuilders.ScreenViewBuilder();
                campaignBuilder.setCampaignParamsFromUrl("http://examplepay.example/index.html?utm_source=utm_source_notfound&utm_medium=utm_source_null");
                tracker.send(campaignBuilder.build());
            }

        } else {
            HitBuilders.ScreenViewBuilder campaignBuilder = new HitBuilders.ScreenViewBuilder();
            campaignBuilder.setCampaignParamsFromUrl("http://examplepay.example/index.html?utm_source=direct_download&utm_medium=uri_null");
            tracker.send(campaignBuilder.build());
        }
    }

}
