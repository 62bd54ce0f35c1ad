/*
 * Abstract base for the camera preview binding. Its constructor accepts the capture, preview,
 * shutter and button views but forwards only the binding component, root and field count to
 * ViewDataBinding, so none of those views is kept as a field here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallarel.android.util.view.Viewport;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  public CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionTakePictureLayout, FrameLayout buttonLayout, Viewport cameraOverlay,
      ImageView captureImageBtn, ImageView pictureView, FrameLayout frameContainerLayout,
      ImageView photoPreviewIv, LinearLayout shutterLayout, TextView takePhotoBtn,
      TextView usePhotoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
