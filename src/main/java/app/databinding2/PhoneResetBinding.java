/*
 * Binds a forgot password screen that has no variables or observables: it only locates the root
 * LinearLayout, the phone input and the reset button once so the superclass can expose them.
 * invalidateAll sets a single bit, and executeBindings just clears it, so a pass never writes to
 * the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

public class PhoneResetBinding extends ActivityForgotPasswordBinding {
    public long dirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both views are found by id and stored in slots 1 and 2 of the three-slot array; slot 0
        // is the root.
        viewIdMap.put(R.id.phoneEditText, 1);
        viewIdMap.put(R.id.resetPasswordButton, 2);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PhoneResetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public PhoneResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so there is no slot for onFieldChange to route and it always
        // returns false.
        super(bindingComponent, root, 0,
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (androidx.appcompat.widget.AppCompatButton) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
