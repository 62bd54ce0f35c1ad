/*
 * Runnable for a failed capture on the upgrade camera screen: it clears the activity's capturing
 * flag, then shows a short toast saying the picture could not be taken.
 */
package app.camera.error;

import android.widget.Toast;

import com.dallarel.android.view.account.camera.UpgradeCameraActivity;

/**
 * Keeps only the activity it reports to, which is also the Context used for the toast.
 */
public class UpgradeCameraErrorRunnable implements Runnable {
    public final UpgradeCameraActivity activity;

    public UpgradeCameraErrorRunnable(UpgradeCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpgradeCameraActivity.setCapturing(activity, false);
        Toast.makeText(activity, "Gagal mengambil gambar", Toast.LENGTH_SHORT).show();
    }

}
