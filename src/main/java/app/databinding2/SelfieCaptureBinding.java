/*
 * Binds the selfie camera layout without any data expressions. The constructor only finds ten
 * views by id plus the root and hands them to CameraBinding. With no variables or observed fields,
 * dirtyFlags only records whether a pass is pending: invalidateAll sets it and executeBindings
 * clears it.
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
import com.dallarel.android.util.view.SelfieOverlayView;

import io.fotoapparat.view.CameraView;

public class SelfieCaptureBinding extends CameraBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Each view id maps to a slot from 1 to 10 in the array of 11 that mapBindings fills. Slot
        // 0 holds the root layout.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.camera_view, 1);
        sparseIntArray.put(R.id.selfie_overlay, 2);
        sparseIntArray.put(R.id.photo_preview_iv, 3);
        sparseIntArray.put(R.id.back_image_button, 4);
        sparseIntArray.put(R.id.button_layout, 5);
        sparseIntArray.put(R.id.shutter_layout, 6);
        sparseIntArray.put(R.id.capture_image_btn, 7);
        sparseIntArray.put(R.id.action_take_picture_layout, 8);
        sparseIntArray.put(R.id.take_photo_btn, 9);
        sparseIntArray.put(R.id.use_photo_btn, 10);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public SelfieCaptureBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sparseIntArray));
    }

    public SelfieCaptureBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange is never given a slot to
        // route.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[8],
                (FrameLayout) bindings[5],
                (CameraView) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (SelfieOverlayView) bindings[2],
                (LinearLayout) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit 0x1 makes hasPendingBindings report true until the next
            // executeBindings clears it.
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value, since no expression in this layout
        // reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
