/*
 * Concrete binding for a header layout made of a root LinearLayout and a header TextView, which it
 * hands to HeaderItemBase. A WithdrawFailedViewModel is accepted through setVariable and field
 * changes still set the dirty flags. Yet executeBindings only clears those flags, so no view is
 * ever written from the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

public class HeaderItemBinding extends HeaderItemBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header view is found by its id rather than by a binding tag and is placed in slot 1
        // of the bindings array.
        sViewsWithIds.put(R.id.tx_header, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the tagged root LinearLayout and slot 1 is the header TextView
        // mapped by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, the slot that onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 27; any other id returns false and changes nothing.
        if (27 == variableId) {
            setViewModel((app.withdraw.status.viewmodel.WithdrawFailedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Nothing in this layout is bound to the view model.
    public void setViewModel(@Nullable app.withdraw.status.viewmodel.WithdrawFailedViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.withdraw.status.viewmodel.WithdrawFailedViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(app.withdraw.status.viewmodel.WithdrawFailedViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings reports false until
        // the next change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
