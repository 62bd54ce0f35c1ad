/*
 * Holds the camera preview, the capture and back image buttons, the selfie overlay, the photo
 * preview and the take-photo and use-photo texts of a camera screen. It has no bound variable and
 * no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.util.view.SelfieOverlayView;

import io.fotoapparat.view.CameraView;

public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView captureImageBtn;
    @NonNull
    public final LinearLayout shutterLayout;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView backImageButton;
    @NonNull
    public final LinearLayout actionTakePictureLayout;
    @NonNull
    public final TextView takePhotoBtn;
    @NonNull
    public final SelfieOverlayView selfieOverlay;
    @NonNull
    public final TextView usePhotoBtn;
    @NonNull
    public final ImageView photoPreviewIv;

    /**
     * The frame layout is not stored. The three image views must arrive in the order capture, back,
     * preview, and the two text views in the order take, use.
     */
    public CameraBinding(Object obj, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout, CameraView cameraView2, ImageView imageView, ImageView imageView2, ImageView imageView3, SelfieOverlayView selfieOverlayView, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        super(obj, view, i);
        // The first linear layout argument becomes the take-picture action layout; the second,
        // further down the argument list, becomes the shutter layout.
        this.actionTakePictureLayout = linearLayout;
        this.cameraView = cameraView2;
        this.captureImageBtn = imageView;
        this.backImageButton = imageView2;
        this.photoPreviewIv = imageView3;
        this.selfieOverlay = selfieOverlayView;
        this.shutterLayout = linearLayout2;
        this.takePhotoBtn = textView;
        this.usePhotoBtn = textView2;
    }
}
