/*
 * Binds the PIN entry layout with its send and resend buttons; it has no data variables. The
 * constructor maps four slots, with index 0 the root and 1 to 3 the views named in sViewsWithIds,
 * passes the three typed views to the base class and then invalidates. executeBindings only clears
 * the dirty bits, so this class writes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dallarel.android.R;

public class PinVerificationBinding extends RegisterConfirmationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the second constructor casts.
        sViewsWithIds.put(R.id.txt_pin_entry, 1);
        sViewsWithIds.put(R.id.sendButton, 2);
        sViewsWithIds.put(R.id.resendCodeButton, 3);
    }
	// views
    @NonNull
    public final LinearLayout rootLayout;
    // status bit map
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PinVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root and 1 to 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PinVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order to fit the base constructor: slot 3 resendCodeButton, slot
        // 2 sendButton, slot 1 txt_pin_entry.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[2]
            , (PinEntryEditText) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mark the whole layout as needing a pass.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all that is needed for hasPendingBindings to return false.
            mDirtyFlags = 0;
        }
    }
}
