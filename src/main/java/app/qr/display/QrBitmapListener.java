/*
 * Callback through which a host screen receives the rendered QR bitmap.
 */
package app.qr.display;

import android.graphics.Bitmap;

public interface QrBitmapListener {

    void onBitmapReady(Bitmap bitmap);
}
