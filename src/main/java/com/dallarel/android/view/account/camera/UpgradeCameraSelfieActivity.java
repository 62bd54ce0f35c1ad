/*
 * Runs a front-camera capture screen that saves the whole photo as IMG_SELFIE.jpg in the app's
 * external Pictures directory and returns its path. The views come from a data-binding object.
 * bindViews builds the camera, asks for permissions and wires the buttons, in that order. One
 * PhotoResult is both saved to the file and decoded to a bitmap. The decode's callback switches
 * the screen to review and loads the preview from the file through Glide. As with the capture
 * flow, onResume, onBackPressed and the retake button switch between the live and review states,
 * and the capturing and captured flags gate the shutter.
 */
package com.dallarel.android.view.account.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.databinding2.CameraBinding;
import app.camera.error.UpgradeCameraSelfieErrorRunnable;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.util.view.SelfieOverlayView;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.selector.LensPositionSelectorsKt;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.view.CameraView;

import java.io.File;
import timber.log.Timber;
import com.bumptech.glide.signature.ObjectKey;

public class UpgradeCameraSelfieActivity extends AppCompatActivity {

    private static final int PERMS_REQUEST_CODE = 1004;
    public CameraView cameraView;
    /**
     * Set as soon as the capture callback runs, even for a null photo. takePhoto refuses while it
     * is set, until retake or Back clears it.
     */
    public boolean captured = false;
    public ImageView previewImage;
    /**
     * True from the start of takePhoto to the end of its callback; the shutter button ignores
     * presses meanwhile.
     */
    public boolean capturing = false;
    public LinearLayout actionLayout, shutterLayout;
    public SelfieOverlayView overlayView;
    /**
     * Assigned before the save starts, so onResume and onBackPressed see the review state once the
     * file exists.
     */
    public File imageFile;

    public Fotoapparat fotoapparat;

    /**
     * The inflated layout. bindViews reads every view from it, so it must be set first.
     */
    public CameraBinding binding;

    // Lets code outside this class set the capturing flag.
    public static boolean setCapturing(UpgradeCameraSelfieActivity activity, boolean capturing) {
        activity.capturing = capturing;
        return capturing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the Appsee session with the key from string resources, before the views are
        // bound.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_camera_selfie);
        Appsee.start(getString(R.string.api_key_appsee));
        bindViews();
    }

    /**
     * The view fields must be filled before createFotoapparat, which renders into cameraView. The
     * permission request comes after, so a grant can start the camera already built.
     */
    public final void bindViews() {

        cameraView = binding.cameraView;
        previewImage = binding.photoPreviewIv;
        shutterLayout = binding.shutterLayout;
        actionLayout = binding.actionTakePictureLayout;
        overlayView = binding.selfieOverlay;

        fotoapparat = createFotoapparat();
        requestCameraPermission();
        setupClickListeners();

    }

    public final void setupClickListeners() {
        binding.backImageButton.setOnClickListener(v -> finish());

        // Ignores presses while a capture is running.
        binding.captureImageBtn.setOnClickListener(v -> {
            if (capturing) {
                return;
            }
            takePhoto();
        });

        // Retake clears both flags, shows the live preview and restarts the camera. The old file
        // stays until the next capture writes over it.
        binding.takePhotoBtn.setOnClickListener(v -> {
            capturing = false;
            captured = false;
            shutterLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);

            fotoapparat.start();
        });

        // Returns the saved file's absolute path under image_path with RESULT_OK, in a fresh
        // Intent.
        binding.usePhotoBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("image_path", imageFile.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }


    /**
     * Uses the front lens, unlike the back-camera screens, at the highest photo resolution. Errors
     * are only logged.
     */
    public final Fotoapparat createFotoapparat() {
        FotoapparatBuilder builder = Fotoapparat.with(this);
        builder.into(cameraView);
        builder.lensPosition(LensPositionSelectorsKt.front());
        builder.photoResolution(ResolutionSelectorsKt.highestResolution());
        builder.frameProcessor(new EmptyPhotoListener());
        builder.cameraErrorCallback(error -> {
            Timber.e(error);
        });
        return builder.build();
    }

    /**
     * Both permissions are needed. It also shows cameraView when they are granted and previewImage
     * when they are not.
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
     * Takes one picture and uses its PhotoResult twice: saveToFile writes the full image to disk,
     * and toBitmap decodes it for the callback below.
     */
    public final void takePhoto() {
        if (captured) {
            return;
        }
        capturing = true;

        PhotoResult tvViewModel = fotoapparat.takePicture();
        // The fixed name means every selfie replaces the last one.
        imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_SELFIE.jpg");
        tvViewModel.saveToFile(imageFile);

        tvViewModel.toBitmap().whenDone(photo -> {
            // Set before the null check, so a failed capture also blocks takePhoto. Capturing
            // stays true on that path too.
            captured = true;
            if (photo == null) {
                runOnUiThread(new UpgradeCameraSelfieErrorRunnable(this));
                Timber.e("Couldn't capture photo.");
                return;
            }

            shutterLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);

            RectF viewRect = overlayView.getRect();
            int x = (int) viewRect.left;
            int y = (int) viewRect.top;
            int width = (int) viewRect.width();
            int height = (int) viewRect.height();

            Timber.d("WIDTH : " + width);
            Timber.d("HEIGHT : " + height);

            Timber.d("X : " + x);
            Timber.d("Y: " + y);

            // The preview comes from the saved file rather than the decoded bitmap. If the file
            // does not exist yet, previewImage is left as it was.
            if (imageFile != null && imageFile.exists()) {
                // A fresh signature and no caching so the new photo is always shown.
                Glide.with(this).load(imageFile).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(previewImage);
            }

            // Re-enables the shutter button whether or not the preview was loaded.
            capturing = false;
        });
    }

    /**
     * Returns without prompting when both permissions are already held. Otherwise it asks for
     * CAMERA and WRITE_EXTERNAL_STORAGE under PERMS_REQUEST_CODE.
     */
    public final void requestCameraPermission() {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result is ignored. Both entries, in requested order, must be granted before the
        // camera starts.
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
     * Runs after onStart and overrides its visibility changes: a saved file restores the review
     * state, otherwise the live preview is shown.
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
     * While the saved file exists, Back deletes it and returns to the live preview instead of
     * finishing.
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

    /**
     * Starts the preview on each return to the foreground, only with both permissions.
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

    /**
     * A frame processor whose empty body drops every preview frame.
     */
    public class EmptyPhotoListener implements FrameProcessor {
        @Override
        public void process(Frame photo) {

        }
    }
}
