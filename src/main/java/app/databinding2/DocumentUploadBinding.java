/*
 * Binds the three-step document upload layout. The constructor fills a 21-slot view array through
 * mapBindings, using sViewsWithIds to put each id-bearing view at a fixed index, then passes the
 * typed views to the base class by index. setVariable accepts only id 27. executeBindings writes
 * to no view and only clears the dirty bits that invalidateAll set, so hasPendingBindings turns
 * false after the first rebind. Every read and write of mDirtyFlags holds the binding's monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.edit.UpgradeAccountUploader;

import com.dallarel.android.R;
import com.dallarel.android.util.view.stepper.VerticalStepperItemView;

public class DocumentUploadBinding extends DocumentUploadBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so these twenty ids fill slots 1 to 20, which matches the 21 slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepper_0, 1);
        sViewsWithIds.put(R.id.stepper_0_before, 2);
        sViewsWithIds.put(R.id.id_card_photo_btn, 3);
        sViewsWithIds.put(R.id.stepper_0_after, 4);
        sViewsWithIds.put(R.id.stepper_0_photo, 5);
        sViewsWithIds.put(R.id.edit_id_card_photo_btn, 6);
        sViewsWithIds.put(R.id.stepper_1, 7);
        sViewsWithIds.put(R.id.stepper_1_before, 8);
        sViewsWithIds.put(R.id.self_photo_btn, 9);
        sViewsWithIds.put(R.id.stepper_1_after, 10);
        sViewsWithIds.put(R.id.stepper_1_photo, 11);
        sViewsWithIds.put(R.id.edit_self_photo_btn, 12);
        sViewsWithIds.put(R.id.stepper_2, 13);
        sViewsWithIds.put(R.id.stepper_2_before, 14);
        sViewsWithIds.put(R.id.signature_photo_btn, 15);
        sViewsWithIds.put(R.id.stepper_2_after, 16);
        sViewsWithIds.put(R.id.stepper_2_photo, 17);
        sViewsWithIds.put(R.id.edit_signature_photo_btn, 18);
        sViewsWithIds.put(R.id.upload_document_btn, 19);
        sViewsWithIds.put(R.id.foot_note_layout, 20);
    }
	// views
    @NonNull
    public final RelativeLayout rootLayout;
    // status bit map
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DocumentUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DocumentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The casts must follow the base
        // constructor's parameter order, and each index must agree with the table above; for
        // example, slot 6 is edit_id_card_photo_btn and slot 19 is upload_document_btn.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[18]
            , (LinearLayout) bindings[20]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[15]
            , (VerticalStepperItemView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[5]
            , (VerticalStepperItemView) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[11]
            , (VerticalStepperItemView) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[17]
            , (AppCompatButton) bindings[19]
            );
        // Slot 0 is the root layout. Its tag is cleared here, like the bound views' tags, and
        // setRootTag then links this binding to root.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate bit and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
            // Only id 27 is accepted. Any other id returns false, which tells the caller the
            // variable does not belong to this layout.
            if (27 == variableId) {
                setUploadModel((UpgradeAccountUploader) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUploadModel(@Nullable UpgradeAccountUploader UploadModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole bind step; no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
