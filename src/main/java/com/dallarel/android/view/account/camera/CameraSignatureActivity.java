/*
 * Runs a back-camera screen that takes one photo, crops it to the rectangle of the
 * SignatureOverlayView, saves it as a JPEG in the app's external Pictures directory, and returns
 * its path to the caller. The screen has two states: a live preview with the shutter layout, or
 * the still image with the action layout. onResume, onBackPressed, the retake button and the
 * capture callback each switch between them. The Fotoapparat instance is built once in onCreate,
 * started in onStart, after a permission grant and on retake, and stopped in onStop. The capturing
 * flag blocks a second shutter press while a capture is still running.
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

import app.camera.error.CameraSignatureErrorRunnable;

import com.dallarel.android.R;
import com.dallarel.android.util.view.SignatureOverlayView;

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

public class CameraSignatureActivity extends AppCompatActivity {

    /**
     * Tags this activity's permission request so onRequestPermissionsResult can recognise the
     * answer; results with any other code are ignored.
     */
    private static final int PERMS_REQUEST_CODE = 1004;
    public CameraView cameraView;
    public Fotoapparat fotoapparat;
    /**
     * takePhoto returns at once while this is true; the retake button and onBackPressed clear it.
     */
    public boolean captured = false;
    public ImageView previewImage;
    /**
     * True from the start of takePhoto to the end of its callback; the shutter button ignores
     * presses while it is set, so a second takePicture cannot start over the first.
     */
    public boolean capturing = false;
    public LinearLayout actionLayout, shutterLayout;
    public SignatureOverlayView overlayView;
    /**
     * Null until the first capture. Once it exists on disk, onResume and onBackPressed treat the
     * screen as being in the review state.
     */
    public File imageFile;
    /**
     * The cropped result, which the capture callback hands to previewImage.
     */
    public Bitmap bitmap;

    // Lets code outside this class set the capturing flag.
    public static boolean setCapturing(CameraSignatureActivity activity, boolean capturing) {
        activity.capturing = capturing;
        return capturing;
    }

    /**
     * The views must be found before createFotoapparat, because the builder renders into
     * cameraView. The permission request comes next, so a grant can start a camera that already
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_signature);
        cameraView = findViewById(R.id.camera_view);
        previewImage = findViewById(R.id.photo_preview_iv);
        shutterLayout = findViewById(R.id.shutter_layout);
        actionLayout = findViewById(R.id.action_take_picture_layout);
        overlayView = findViewById(R.id.square_overlay);
        fotoapparat = createFotoapparat();
        requestCameraPermission();
        setupClickListeners();
    }

    /**
     * Runs after onStart and overrides the visibility that hasCameraPermission set there: a saved
     * file restores the review state, otherwise the live preview is shown.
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
     * The camera starts only when both entries are granted. The entries follow the order of the
     * requested array, CAMERA then WRITE_EXTERNAL_STORAGE. An empty result is ignored, and the
     * camera then stays off until the next onStart.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMS_REQUEST_CODE) {
            if (grantResults.length < 1) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                fotoapparat.start();
                cameraView.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Restarts the preview each time the activity returns to the foreground, but only when both
     * permissions are held. The check also sets camera and preview visibility as a side effect.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (hasCameraPermission()) {
            fotoapparat.start();
        }
    }

    /**
     * Stops the camera under the same permission check that guarded starting it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (hasCameraPermission()) {
            fotoapparat.stop();
        }
    }

    public final void requestCameraPermission() {
        // Returns without prompting only when WRITE_EXTERNAL_STORAGE and CAMERA are both granted.
        // Otherwise it asks for CAMERA and WRITE_EXTERNAL_STORAGE, and the answer arrives in
        // onRequestPermissionsResult.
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
     * Renders from the back lens into cameraView at the highest photo resolution, so cameraView
     * must already be assigned. Camera errors are only logged.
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
     * Needs both permissions. Besides returning the result, it shows cameraView when they are
     * granted and previewImage when they are not.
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
     * Preview frames passed here are dropped, because the body is empty.
     */
    public class EmptyPhotoListener implements FrameProcessor {
        @Override
        public void process(Frame photo) {

        }
    }

    public final void setupClickListeners() {
        findViewById(R.id.back_image_button).setOnClickListener(v -> finish());

        // The capturing guard stops a double tap from starting two captures while the first is
        // still being processed.
        findViewById(R.id.capture_image_btn).setOnClickListener(v -> {
            if (capturing) {
                return;
            }
            takePhoto();

        });

        // Retake clears both flags, shows the live preview and restarts the camera. The old file
        // stays on disk until the next capture truncates it under the same name.
        findViewById(R.id.take_photo_btn).setOnClickListener(v -> {
            capturing = false;
            captured = false;
            shutterLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);

            fotoapparat.start();
        });

        // Hands back the saved file's absolute path under the extra image_path with RESULT_OK, in
        // a fresh Intent.
        findViewById(R.id.use_photo_btn).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("image_path", imageFile.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * While a captured file exists, Back deletes it and returns to the live preview instead of
     * leaving. Once the file is gone, Back finishes the activity as usual.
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
     * The capture is asynchronous: all UI and file work happens in the whenDone callback. If the
     * photo is null, that path returns before capturing is cleared.
     */
    public final void takePhoto() {
        if (captured) {
            return;
        }

        capturing = true;

        fotoapparat.takePicture().toBitmap().whenDone(photo -> {
            if (photo == null) {
                runOnUiThread(new CameraSignatureErrorRunnable(this));
                Timber.e("Couldn't capture photo.");
                return;
            }


            shutterLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);


            // The rect is in overlay-view pixels, so the photo is first brought to the overlay's
            // own size before the crop.
            RectF viewRect = overlayView.getRect();
            int x = (int) viewRect.left;
            int y = (int) viewRect.top;
            int width = (int) viewRect.width();
            int height = (int) viewRect.height();
            // Scaling to the overlay's height by width and then rotating 90 degrees gives exactly
            // the overlay's width by height. For example, a 1080x1920 overlay gives a 1920x1080
            // scale, which rotates to 1080x1920, so the rect coordinates apply directly.
            Matrix matrix = new Matrix();
            matrix.postRotate(90f);


            // Rotate the scaled photo upright, then crop it to the overlay's frame.
            Bitmap src = Bitmap.createScaledBitmap(photo.bitmap, overlayView.getHeight(), overlayView.getWidth(), true);
            src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            // Bitmap.createBitmap throws IllegalArgumentException unless x plus width and y plus
            // height fit inside the rotated bitmap. That holds while the rect lies within the
            // overlay view.
            src = Bitmap.createBitmap(src, x, y, width, height);
            bitmap = src;

            File path = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The name is fixed, so every capture overwrites the previous signature file.
            imageFile = new File(path + "/IMG_SIGN.jpg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 is the JPEG maximum. The whole image is encoded in memory before the
            // file is touched.
            src.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // createNewFile returns false when the file already exists, and FileOutputStream
            // truncates it anyway. Errors in these steps are printed and the steps continue, except
            // a file that can't be opened: that goes back to the camera, as take_photo_btn does.
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                findViewById(R.id.take_photo_btn).performClick();
                return;
            }

            try {
                fos.write(bytes.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The preview shows the in-memory bitmap, not the file. Clearing capturing here lets
            // the shutter button work again.
            previewImage.setImageBitmap(bitmap);
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            capturing = false;
        });
    }
}
