/*
 * Concrete binding for a scrollable form with three label and input pairs, where the only bound
 * value is an Integer count that sets the root scroll view's visibility. The public constructor
 * maps the inflated tree into a seven-slot array. The array constructor then hands slots 1 to 6 to
 * the superclass, keeps slot 0 as the scroll view, and calls invalidateAll so the first
 * executeBindings applies the count. setCount and setVariable set dirty bits under the object
 * lock, and executeBindings consumes them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContactFormBinding extends NumberInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsIdMap;

    static {
        // Maps each named child id to its slot in the bindings array; slot 0 is not in this map
        // and is read by the array constructor as the root scroll view.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(com.dallarel.android.R.id.full_name_label_tv, 1);
        viewsIdMap.put(com.dallarel.android.R.id.full_name_et, 2);
        viewsIdMap.put(com.dallarel.android.R.id.address_label_tv, 3);
        viewsIdMap.put(com.dallarel.android.R.id.address_et, 4);
        viewsIdMap.put(com.dallarel.android.R.id.phone_label_tv, 5);
        viewsIdMap.put(com.dallarel.android.R.id.phone_et, 6);
    }

    // views
    @NonNull
    public final NestedScrollView scrollView;

    // values
    public long dirtyFlags = -1L;

    public ContactFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 7 is the size of the bindings array: the root at slot 0 plus the six mapped views at
        // slots 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsIdMap));
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        // The flag is written under the object lock because executeBindings reads and clears it
        // under the same lock, so a change made while a rebind runs is kept for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 22 is the same variable id that setVariable accepts, so observers of that property are
        // told about the new count.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Integer count = this.count;
        int countF314159265 = 0;

        // Masking with 3 runs the update when the count changed (1) or invalidateAll ran (2);
        // after construction the flags are 2, 2 & 3 is nonzero, and the view is refreshed.
        long countF3141592651 = dirtyFlags & 3;
        if (countF3141592651 != 0) {
            // safeUnbox turns a null count into 0, which is View.VISIBLE, so an unset count leaves
            // the scroll view visible.
            countF314159265 = ViewDataBinding.safeUnbox(count);
        }
        if (countF3141592651 != 0) {
            this.scrollView.setVisibility(countF314159265);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The binding is built with zero observed local fields, so no field change can arrive here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setCount((Integer) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ContactFormBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // Slots go to the superclass in the order its constructor declares them; a slot holding a
        // different view type makes the cast throw ClassCastException.
        super(bindingComponent, view, 0, (EditText) bindings[4], (TextView) bindings[3], (EditText) bindings[2], (TextView) bindings[1], (EditText) bindings[6], (TextView) bindings[5]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the binding tag on the root view once it has been captured.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Sets the flags to 2 and requests a rebind so the first executeBindings applies the
        // current count.
        invalidateAll();
    }

}
