/*
 * Runs a camera barcode scanner (ZXingScannerView) and handles each decoded text in one of two
 * ways, chosen by the "scan_payment" intent extra: either it returns the text to the caller, or it
 * sends it to the server as a payment code. onCreate restores the scanner settings, builds the
 * scanner view and asks for camera permission. onResume starts the camera only when permission is
 * held, and onPause stops it. Throughout, permissionLayout and contentFrame are shown one at a
 * time. On the payment path, handleResult calls requestPaymentCode, whose observer either opens
 * another screen or shows an error dialog; the dialog's listener resumes the preview so scanning
 * can continue.
 */
package com.dallarel.android.view.withdraw.agen.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.callback.OnSuccessListener;
import app.util.AppUtils;

import com.appsee.Appsee;
import com.google.zxing.Result;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.response.PaymentCodeResponse;
import com.dallarel.android.model.response.PaymentCodeResponseData;
import com.dallarel.android.util.error.NoConnectivityException;
import com.dallarel.android.view.scan.pay.PayInfoActivity;
import com.dallarel.android.view.scan.staticqr.ScanAddNominalActivity;

import io.reactivex.Observable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import common.util.prefs.PrefsHelper;

public class ScanCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    public boolean flashOn;
    public boolean autoFocusOn;
    /**
     * Indices into ZXingScannerView.ALL_FORMATS rather than format values; null or empty means
     * every format, as applyScanFormats fills it.
     */
    public ArrayList<Integer> selectedFormats;
    /**
     * -1 is kept as the default and passed unchanged to startCamera; it survives recreation
     * through the saved state.
     */
    public int cameraId = -1;
    public LinearLayout permissionLayout;
    public ViewGroup contentFrame;
    /**
     * Set by initRetryAction and handed to every error dialog so the scanner can resume after the
     * dialog.
     */
    public OnSuccessListener listener;
    /**
     * Held so onDestroy can dispose a payment request that is still pending.
     */
    private DisposableObserver<PaymentCodeResponse> paymentCallback;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // Keys match those written in onSaveInstanceState. This must run before initViews, because
        // applyScanFormats reads selectedFormats.
        if (state != null) {
            flashOn = state.getBoolean("FLASH_STATE", false);
            autoFocusOn = state.getBoolean("AUTO_FOCUS_STATE", true);
            selectedFormats = state.getIntegerArrayList("SELECTED_FORMATS");
            cameraId = state.getInt("CAMERA_ID", -1);
        } else {
            flashOn = false;
            autoFocusOn = true;
            selectedFormats = null;
            cameraId = -1;
        }
        setContentView(R.layout.activity_scan_code);

        Appsee.start(getString(R.string.api_key_appsee));
        // The order matters: initViews needs the content view set above, and
        // requestCameraPermission toggles the views that initViews looks up.
        initPresenter();
        initViews();
        requestCameraPermission();

        findViewById(R.id.about_btn).setOnClickListener(v -> finish());
        findViewById(R.id.permission_btn).setOnClickListener(v -> onPermissionButtonClick());
        initRetryAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is hidden; onResume starts it again if permission
        // is still held.
        scannerView.stopCamera();
        dismissScanResults();
        dismissFormatSelector();
    }

    @Override
    public void onDestroy() {
        // Ends a pending payment request so its observer cannot show dialogs or start screens
        // after the activity is gone.
        if (paymentCallback != null) {
            paymentCallback.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            // 1003 is the code used by both requestCameraPermission and onPermissionButtonClick.
            // An empty grantResults, as from a cancelled request, falls into the denied branch.
            case 1003: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionLayout.setVisibility(View.GONE);
                    contentFrame.setVisibility(View.VISIBLE);
                } else {
                    permissionLayout.setVisibility(View.VISIBLE);
                    contentFrame.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (updateCameraPermissionState()) {
            // The handler is registered before the camera starts so every decoded frame reaches
            // handleResult.
            scannerView.setResultHandler(this);
            scannerView.startCamera(cameraId);
            scannerView.setFlash(flashOn);
            scannerView.setAutoFocus(autoFocusOn);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("FLASH_STATE", flashOn);
        state.putBoolean("AUTO_FOCUS_STATE", autoFocusOn);
        state.putIntegerArrayList("SELECTED_FORMATS", selectedFormats);
        state.putInt("CAMERA_ID", cameraId);
    }

    public final void requestCameraPermission() {
        // Here, 1003 is the request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1003);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1003);
            }
        } else {
            permissionLayout.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
        }
    }

    public void dismissFormatSelector() {
        dismissFragment("format_selector");
    }

    public void dismissScanResults() {
        dismissFragment("scan_results");
    }

    public void dismissFragment(String tag) {
        // The cast assumes any fragment under this tag is a DialogFragment; a missing tag is a
        // no-op.
        DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    public final void initViews() {
        permissionLayout = findViewById(R.id.permission_layout);
        contentFrame = findViewById(R.id.content_frame);
        // The scanner is created in code and added to contentFrame. applyScanFormats runs after it
        // is assigned, so its null check passes and the formats are applied.
        scannerView = new ZXingScannerView(this);
        applyScanFormats();
        contentFrame.addView(scannerView);
    }

    public final void onPermissionButtonClick() {
        // Here, 1003 is the request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1003);
            } else {
                AppUtils.openAppSettings(this);
            }
        } else {
            permissionLayout.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when CAMERA is granted. It also sets the view visibility, so onResume
     * needs nothing else before deciding whether to start the camera.
     */
    public final boolean updateCameraPermissionState() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                permissionLayout.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
            } else {
                permissionLayout.setVisibility(View.VISIBLE);
                contentFrame.setVisibility(View.GONE);
            }
            Timber.d("camera permission is NOT granted");
            return false;
        } else {
            Timber.d("camera permission is granted");
            permissionLayout.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            return true;
        }
    }

    public void applyScanFormats() {
        List formats = new ArrayList<>();
        // If ALL_FORMATS has n entries, a null or empty list becomes [0, 1, …, n-1], so every
        // format is scanned; this filled list is what onSaveInstanceState later stores. A list of
        // [0, 2] selects only the formats at positions 0 and 2. Each index must be within
        // ALL_FORMATS.
        if (selectedFormats == null || selectedFormats.isEmpty()) {
            selectedFormats = new ArrayList<>();
            for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
                selectedFormats.add(i);
            }
        }
        for (int index : selectedFormats) {
            formats.add(ZXingScannerView.ALL_FORMATS.get(index));
        }
        if (scannerView != null) {
            scannerView.setFormats(formats);
        }
    }

    public final void initRetryAction() {
        // The scanner stops delivering results after each handleResult, so this is what restarts
        // scanning after an error dialog.
        listener = () -> {
            scannerView.resumeCameraPreview(this);
        };
    }

    public final void requestPaymentCode(String code) {
        // A null token skips the request and goes straight to the session-expired handling, with
        // no progress dialog.
        String token = PrefsHelper.getString(this, "Token");
        if (token == null) {
            handleSessionExpired(true);
            return;
        }
        showProgressDialog(getString(R.string.loading), false);
        // The progress dialog shown above is hidden by both onNext and onError of this observer.
        paymentCallback = fetchPaymentCode(token, code).subscribeWith(createPaymentCallback());
    }

    public final DisposableObserver<PaymentCodeResponse> createPaymentCallback() {
        return new DisposableObserver<PaymentCodeResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // NoConnectivityException is checked first. SocketTimeoutException is not a
                // SocketException, so both are tested for the timeout message.
                hideProgressDialog();
                Timber.e(e);
                if (e instanceof NoConnectivityException) {
                    showErrorDialog(getString(R.string.no_internet_connection));
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    showErrorDialog(getString(R.string.error_connect_timeout));
                } else {
                    showErrorDialog(getString(R.string.api_default_error));
                }

            }

            @Override
            public void onNext(@NonNull PaymentCodeResponse response) {
                hideProgressDialog();
                // Checks run in this order: null response, then status "error" (case-insensitive,
                // with the server's own message), then missing data, then empty type. A null
                // status becomes "" and so passes.
                if (null == response) {
                    showErrorDialog(getString(R.string.error_qr_code_not_valid));
                    return;
                }
                String status = TextUtils.isEmpty(response.getStatus()) ? "" : response.getStatus();
                if (status.equalsIgnoreCase("error")) {
                    showErrorDialog(response.getMessage());
                    return;
                }
                PaymentCodeResponseData data = response.getData();
                if (null == data) {
                    showErrorDialog(getString(R.string.error_qr_code_not_valid));
                    return;
                }
                String type = data.getType();
                if (TextUtils.isEmpty(type)) {
                    showErrorDialog(getString(R.string.error_qr_code_not_valid));
                    return;
                }
                // Type is lower-cased before matching, so "INVOICE" opens PayInfoActivity with
                // extra "data" and "Payment" opens ScanAddNominalActivity with extra
                // "payment_data". "offline_hub" is rejected, and any other type silently resumes
                // scanning.
                switch (type.toLowerCase()) {
                    case "invoice":
                        Intent payInfoIntent = new Intent(ScanCodeActivity.this, PayInfoActivity.class);
                        payInfoIntent.putExtra("data", data);
                        startActivity(payInfoIntent);
                        break;
                    case "offline_hub":
                        showErrorDialog(getString(R.string.error_qr_code_not_valid));
                        break;
                    case "payment":
                        Intent addNominalIntent = new Intent(ScanCodeActivity.this, ScanAddNominalActivity.class);
                        addNominalIntent.putExtra("payment_data", data);
                        startActivity(addNominalIntent);
                        break;
                    default:
                        scannerView.resumeCameraPreview(ScanCodeActivity.this);
                        break;
                }

            }
        };
    }

    public final void showErrorDialog(String message) {
        // Every error uses the same fixed title and OK button; listener lets the dialog resume the
        // scanner preview.
        showAlertDialog("Gagal", message, "OK", null, listener);
    }

    public final Observable<PaymentCodeResponse> fetchPaymentCode(String token, String code) {
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the observer can touch dialogs and views.
        return MyApplication.requireInstance().getComponent().getPaymentCode(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void handleResult(Result rawResult) {
        // Payment mode: null text or text of three characters or fewer is ignored and scanning
        // resumes. For example, "ABC" is skipped while "ABCD" is sent. Text containing "/" gets an
        // error dialog instead of a request.
        if (getIntent().getBooleanExtra("scan_payment", false)) {
            if (null == rawResult.getText()) {
                scannerView.resumeCameraPreview(this);
                return;
            }
            if (rawResult.getText().length() <= 3) {
                scannerView.resumeCameraPreview(this);
                return;
            }
            if (rawResult.getText().contains("/")) {
                showErrorDialog(getString(R.string.error_qr_code_not_valid));
                return;
            }
            requestPaymentCode(rawResult.getText());
        } else {
            try {
                // The notification sound is optional; any failure to play it is only logged, and
                // the result is still returned.
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
                Timber.e(e);
            }
            Intent intent = new Intent();
            // The caller receives the raw text under "qr_token" with RESULT_OK, and the screen
            // closes.
            intent.putExtra("qr_token", rawResult.getText());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
