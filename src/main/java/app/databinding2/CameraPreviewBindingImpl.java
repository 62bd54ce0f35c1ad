/*
 * Concrete binding for the camera preview layout, which has no bound variables. The static
 * VIEW_IDS table tells mapBindings which view id goes into which of the eleven slots. The array
 * constructor hands ten of them to CameraPreviewBinding and keeps the root RelativeLayout itself.
 * After that, each pass only clears mDirtyFlags, and setVariable and onFieldChange never touch a
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;
import com.dallarel.android.util.view.Viewport;

public class CameraPreviewBindingImpl extends CameraPreviewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These slot numbers must match the indices cast in the array constructor. Index 0 is not
        // listed here and is read as the root RelativeLayout.
        VIEW_IDS.put(R.id.frame_container_layout, 1)
;        VIEW_IDS.put(R.id.camera_overlay, 2)
;        VIEW_IDS.put(R.id.photo_preview_iv, 3)
;        VIEW_IDS.put(R.id.preview_close_iv, 4)
;        VIEW_IDS.put(R.id.button_layout, 5)
;        VIEW_IDS.put(R.id.shutter_layout, 6)
;        VIEW_IDS.put(R.id.capture_image_btn, 7)
;        VIEW_IDS.put(R.id.action_take_picture_layout, 8)
;        VIEW_IDS.put(R.id.take_photo_btn, 9)
;        VIEW_IDS.put(R.id.use_photo_btn, 10)
;    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout mboundView0;

    public CameraPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public CameraPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // localFieldCount is 0 because nothing is observed. The slots are passed in the base
        // constructor's parameter order, not in slot order: 8, 5, 2, 7, 4, 1, 3, 6, 9, 10.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[5]
            , (Viewport) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the other ten views are located through
        // VIEW_IDS.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so that hasPendingBindings reports true until the next pass resets it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as handled and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
