/*
 * Sets how far a camera preview is rotated so it matches the way the screen is turned. It combines
 * the camera's mounting angle from CameraInfo with the display rotation and passes the result to
 * Camera.setDisplayOrientation.
 */
package app.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Helper-метод для установки ориентации дисплея камеры
 */

public final class CameraDisplayUtils {

    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int degrees;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;

            default:
                degrees = 0;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front camera mounted at 270 with the display at 90 gives (270+90)%360 =
            // 0, which stays 0 below. With the display at 0 it gives 270, then (360-270)%360 = 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror

        } else {  // back-facing
            // Adding 360 keeps the value non-negative before the modulo. Example: mounted at 90
            // with the display at 270 gives (90-270+360)%360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(result);

    }

}
