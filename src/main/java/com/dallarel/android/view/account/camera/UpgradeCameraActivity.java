/*
 * Runs a back-camera capture screen. The photo is cropped to the IdCardOverlayView rectangle,
 * saved as IMG_KTP.jpg in the app's external Pictures directory, and its path returned in the
 * launching intent. The screen switches between two states: a live preview with the shutter
 * layout, or the still image with the action layout. onResume, onBackPressed, the retake button
 * and the capture callback drive the switch. Fotoapparat is built once in onCreate, started in
 * onStart, after a grant and on retake, and stopped in onStop. Two flags gate capture: capturing
 * while a capture is running, and captured once any result has arrived, until retake or Back
 * clears it.
 */
package com.dallarel.android.view.account.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.camera.error.UpgradeCameraErrorRunnable;

import com.dallarel.android.R;
import com.dallarel.android.util.view.IdCardOverlayView;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.LensPositionSelectorsKt;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.view.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import timber.log.Timber;

public class UpgradeCameraActivity extends AppCompatActivity {

    /**
     * Matches this activity's permission result; results with any other code are ignored.
     */
    private static final int PERMS_REQUEST_CODE = 1004;
    public CameraView cameraView;
    public Fotoapparat fotoapparat;
    /**
     * Set as soon as the capture callback runs, even for a null photo. takePhoto refuses to run
     * while it is set; only take_photo_btn and onBackPressed clear it.
     */
    public boolean captured = false;
    public ImageView previewImage;
    /**
     * Held from the start of takePhoto until the callback's last step, so the shutter button
     * ignores presses in between.
     */
    public boolean capturing = false;
    public LinearLayout actionLayout, shutterLayout;
    public IdCardOverlayView overlayView;
    /**
     * Points at IMG_KTP.jpg after the first capture. Whether that file exists decides the state
     * chosen by onResume and onBackPressed.
     */
    public File imageFile;
    /**
     * The cropped bitmap shown in previewImage once the save succeeds.
     */
    public Bitmap bitmap;

    // Lets code outside this class set the capturing flag.
    public static boolean setCapturing(UpgradeCameraActivity activity, boolean capturing) {
        activity.capturing = capturing;
        return capturing;
    }

    /**
     * The views are looked up before createFotoapparat, which renders into cameraView. The
     * permission request follows, so onRequestPermissionsResult can start the camera that was just
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_camera);
        cameraView = findViewById(R.id.camera_view);
        previewImage = findViewById(R.id.photo_preview_iv);
        shutterLayout = findViewById(R.id.shutter_layout);
        actionLayout = findViewById(R.id.action_take_picture_layout);
        overlayView = findViewById(R.id.square_overlay);
        fotoapparat = createFotoapparat();
        requestCameraPermission();
        setupClickListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result is ignored. The entries follow the requested order, CAMERA then
        // WRITE_EXTERNAL_STORAGE, and both must be granted before the camera starts.
        if (requestCode == PERMS_REQUEST_CODE) {
            if (grantResults.length < 1) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                fotoapparat.start();
                cameraView.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Runs after onStart, so it overrides the visibility set by hasCameraPermission and restores
     * the review state whenever a saved file exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (imageFile != null && imageFile.exists()) {
            cameraView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            shutterLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            shutterLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the preview on every return to the foreground, but only with both permissions.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (hasCameraPermission()) {
            fotoapparat.start();
        }
    }

    /**
     * Stops the camera under the same check that guarded starting it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (hasCameraPermission()) {
            fotoapparat.stop();
        }
    }

    public final void setupClickListeners() {

        findViewById(R.id.back_image_button).setOnClickListener(v -> finish());

        // Ignores presses while a capture is in flight, so only one takePicture runs at a time.
        findViewById(R.id.capture_image_btn).setOnClickListener(v -> {
            if (capturing) {
                return;
            }
            takePhoto();
        });

        // Retake clears both flags, shows the live preview and restarts the camera. The old file
        // remains until the next capture truncates it.
        findViewById(R.id.take_photo_btn).setOnClickListener(v -> {
            captured = false;
            capturing = false;
            shutterLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);

            fotoapparat.start();
        });

        // Reuses getIntent(), so the result carries every extra the caller launched with, plus
        // image_path holding the saved file's absolute path.
        findViewById(R.id.use_photo_btn).setOnClickListener(v -> {
            Intent intent = getIntent();
            intent.putExtra("image_path", imageFile.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    /**
     * With a captured file on disk, Back deletes it and returns to the live preview instead of
     * leaving. Without one, it finishes normally.
     */
    @Override
    public void onBackPressed() {
        if (imageFile != null && imageFile.exists()) {
            captured = false;
            shutterLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            boolean delete = imageFile.delete();
            if (delete) {
                Timber.d("delete file ktp");
            } else {
                Timber.d("failed delete file ktp");
            }
        } else {
            super.onBackPressed();
        }
    }

    public final void requestCameraPermission() {
        // Skips the prompt only when WRITE_EXTERNAL_STORAGE and CAMERA, the two it asks for, are
        // both granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // You can use the API that requires the permission.
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMS_REQUEST_CODE);
    }

    /**
     * Back lens at the highest photo resolution, drawn into cameraView, which must be assigned
     * first. Camera errors are only logged.
     */
    public final Fotoapparat createFotoapparat() {
        FotoapparatBuilder builder = Fotoapparat.with(this);
        builder.into(cameraView);
        builder.lensPosition(LensPositionSelectorsKt.back());
        builder.photoResolution(ResolutionSelectorsKt.highestResolution());
        builder.frameProcessor(new EmptyPhotoListener());
        builder.cameraErrorCallback(error -> {
            Timber.e(error);
        });
        return builder.build();
    }

    /**
     * Needs both permissions. It also shows cameraView when they are granted, or previewImage when
     * they are not, before returning.
     */
    public final boolean hasCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            return true;
        } else {
            cameraView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Receives preview frames and ignores them.
     */
    public class EmptyPhotoListener implements FrameProcessor {
        @Override
        public void process(Frame photo) {

        }
    }

    public final void takePhoto() {
        // Refuses a new capture while a previous result is still held; the retake button or Back
        // clears it.
        if (captured) {
            Timber.d("cant take photos");
            return;
        }

        capturing = true;

        fotoapparat.takePicture().toBitmap().whenDone(photo -> {
            // Set before the null check, so a failed capture also blocks takePhoto until a retake.
            // In that case capturing also stays true.
            captured = true;
            if (photo == null) {
                runOnUiThread(new UpgradeCameraErrorRunnable(this));
                Timber.e("Couldn't capture photo.");
                return;
            }

            shutterLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);

            // Overlay-view pixels: the photo is brought to the overlay's size first so this rect
            // can crop it directly.
            RectF viewRect = overlayView.getRect();
            int x = (int) viewRect.left;
            int y = (int) viewRect.top;
            int width = (int) viewRect.width();
            int height = (int) viewRect.height();
            // Scaling to overlay height by width and then rotating 90 degrees gives overlay width
            // by height. For example, a 720x1280 overlay gives a 1280x720 scale, which rotates to
            // 720x1280.
            Matrix matrix = new Matrix();
            matrix.postRotate(90f);

            // Rotate the scaled photo upright, then crop it to the overlay's frame.
            Bitmap src = Bitmap.createScaledBitmap(photo.bitmap, overlayView.getHeight(), overlayView.getWidth(), true);
            src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            // Bitmap.createBitmap throws IllegalArgumentException unless the rect fits inside the
            // rotated bitmap, which holds while it lies within the overlay.
            src = Bitmap.createBitmap(src, x, y, width, height);
            bitmap = src;

            File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The fixed name means each capture replaces the previous file.
            imageFile = new File(path + "/IMG_KTP.jpg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Maximum JPEG quality, encoded in memory before the file is created.
            src.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // Each failure below logs and returns, skipping the preview update. A file that can't
            // be created or opened goes back to the camera, as take_photo_btn does; a write or close
            // failure leaves capturing set while the action layout is already showing.
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                Timber.e(e);
                Timber.d("create new file failed");
                findViewById(R.id.take_photo_btn).performClick();
                return;
            }

            FileOutputStream fos;

            try {
                fos = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                Timber.e(e);
                Timber.d("fos failed");
                findViewById(R.id.take_photo_btn).performClick();
                return;
            }

            try {
                fos.write(bytes.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
                Timber.e(e);
                Timber.d("write new file failed");
                try {
                    // Closes the stream even though the write failed; a failure of that close is
                    // dropped.
                    fos.close();
                } catch (IOException ignored) {
                }
                return;
            }

            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                Timber.e(e);
                Timber.d("close new file failed");
                return;
            }

            // Shows the in-memory bitmap only after the file has been written and closed, then
            // re-enables the shutter button.
            previewImage.setImageBitmap(bitmap);
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            capturing = false;
        });
    }
}
