/*
 * Shows a payment QR on screen. onIntentReceived reads the code and bill extras, formats the bill
 * into amountText and encodes the code as a square QR bitmap, which goes to the hosting context
 * through QrBitmapListener. Encoding failures are logged and reported with a toast instead of
 * reaching the listener. getCleanAmount strips dots from the displayed amount, and release
 * disposes the subscriptions that were reset when the intent arrived.
 */
package app.qr.display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.login.LoginPresenter;
import app.util.AppUtils;

import com.google.gson.Gson;

import com.google.zxing.BarcodeFormat;
import timber.log.Timber;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QrPresenter extends LoginPresenter implements QrView {

    public ObservableField<String> amountText = new ObservableField<>("");
    public QrBitmapListener listener;

    public QrPresenter(Context context) {
        super(context);
        new Gson();
        setContext(context);
        // The context must implement QrBitmapListener, otherwise this cast throws
        // ClassCastException.
        listener = (QrBitmapListener) context;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        resetDisposables();
        onReady();
        String code = intent.getStringExtra("code");
        String bill = intent.getStringExtra("bill");
        intent.getStringExtra("info");
        amountText.set(AppUtils.formatThousands(bill));
        generateQr(code);
    }

    public final void generateQr(String code) {
        try {
            // Both sides are 400 dp converted to pixels, so the image scales with screen density.
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, AppUtils.dpToPx(400), AppUtils.dpToPx(400));
            listener.onBitmapReady(bitmap);
        } catch (Exception e) {
            Timber.e(e);
            Toast.makeText(
                    getContext(),
                    "Failed when generating QR Code",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void release() {
        disposeSubscriptions();
    }

    @Override
    public String getCleanAmount() {
        String text = amountText.get();
        return text.replace(".", "");
    }

    @Override
    public QrPresenter getPresenter() {
        return this;
    }

    public final void onReady() {
    }
}
