/*
 * Shows a styled barcode scanner whose scanning is run by a journeyapps CaptureManager bound to a
 * DecoratedBarcodeView. The manager is configured from the launching intent and saved state, then
 * decode() starts scanning. Each lifecycle callback, including pause, resume, save and destroy, is
 * forwarded to it so the camera follows the screen.
 */
package com.dallarel.android.view.withdraw.agen.qrcode;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;

import com.appsee.Appsee;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dallarel.android.R;

@Deprecated
public class ScanQrCodeActivity extends AppCompatActivity {

    public CaptureManager barcodeCaptureManager;
    public DecoratedBarcodeView barcodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);

        Appsee.start(getString(R.string.api_key_appsee));
        // The action bar is styled only when one exists; the up arrow is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_24dp);
            setTitle("Scan Kode QR");
            getSupportActionBar().setElevation(0.0F);
            setTitleColor(getResources().getColor(R.color.colorPrimary));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        }

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanners);

        barcodeCaptureManager = new CaptureManager(this, barcodeView);
        // The intent and the saved state are handed over before decode() is called.
        barcodeCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeCaptureManager.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the manager release its resources once the activity itself is destroyed.
        barcodeCaptureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees key presses first; super handles them only when the view does not.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, and the item still passes to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeCaptureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeCaptureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the manager's state so initializeFromIntent can restore it on recreation.
        barcodeCaptureManager.onSaveInstanceState(outState);
    }
}
