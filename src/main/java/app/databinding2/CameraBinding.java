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

/**
 * Base for the selfie camera screen. It has no bindable variable, so it only exposes the view
 * references.
 */
public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView flashButton;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final SelfieOverlayView selfieOverlay;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView switchButton;

    /**
     * The frame layout is not stored. The three image views must arrive in the order back, flash,
     * switch, and the two text views in the order hint, status.
     */
    public CameraBinding(Object obj, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout, CameraView cameraView2, ImageView imageView, ImageView imageView2, ImageView imageView3, SelfieOverlayView selfieOverlayView, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.headerLayout = linearLayout;
        this.cameraView = cameraView2;
        this.backButton = imageView;
        this.flashButton = imageView2;
        this.switchButton = imageView3;
        this.selfieOverlay = selfieOverlayView;
        this.bottomBar = linearLayout2;
        this.hintText = textView;
        this.statusText = textView2;
    }
}
