/*
 * Runnable for a failed capture on the signature camera screen: it clears the activity's capturing
 * flag, then shows a short toast saying the picture could not be taken.
 */
package app.camera.error;

import android.widget.Toast;

import com.dallarel.android.view.account.camera.CameraSignatureActivity;

/**
 * Keeps only the activity it reports to, which is also the Context used for the toast.
 */
public class CameraSignatureErrorRunnable implements Runnable {
    public final CameraSignatureActivity activity;

    public CameraSignatureErrorRunnable(CameraSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CameraSignatureActivity.setCapturing(activity, false);
        Toast.makeText(activity, "Gagal mengambil gambar", Toast.LENGTH_SHORT).show();
    }
}
