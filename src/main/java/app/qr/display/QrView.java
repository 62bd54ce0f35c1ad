/*
 * Contract for the QR display presenter: intent handling, teardown and the dot-free amount.
 */
package app.qr.display;

import android.content.Intent;

public interface QrView {

    QrPresenter getPresenter();

    void onIntentReceived(Intent intent);

    void release();

    String getCleanAmount();
}
