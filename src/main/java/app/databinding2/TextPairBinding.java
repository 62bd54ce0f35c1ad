/*
 * Shows a ConfirmationItem as two text views, filled from its key and value observable fields. The
 * item sits in registration slot 1, and its key and value in slots 0 and 2, with dirty bits 2, 1
 * and 4. Bit 8 requests a full refresh. executeBindings re-reads and re-registers only the field
 * whose mask is hit and sets only the matching text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.melsato.confirmation.ConfirmationItem;

public class TextPairBinding extends SelectionContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * The -1 start value is replaced by bit 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable ConfirmationItem item) {
        // Slot 1 rather than 0, because slot numbers must match the cases in onFieldChange: 0 for
        // key, 1 for the item, 2 for value.
        this.updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFirstTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return this.onViewModelChanged((ConfirmationItem) object, fieldId);
            case 2:
                return this.onSecondTextChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onFirstTextChanged(ObservableField<String> key, int fieldId) {
        // Only field id 0 counts; any other id returns false, so no rebind follows.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onViewModelChanged(ConfirmationItem item, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onSecondTextChanged(ObservableField<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String key = null;
        String value = null;
        long dirtyFlags = 0L;
        // Copy and clear under the lock, so a change that lands during this pass keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmationItem item = this.item;
        // 15 covers all four bits. 11 = 8 + 2 + 1 re-reads the key on a refresh, a new item or a
        // key change, and 14 = 8 + 4 + 2 does the same for value. A value-only change (dirtyFlags
        // 4) therefore leaves firstText untouched.
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 11L) != 0L) {
                ObservableField<String> keyField = null;
                if (item != null) {
                    keyField = item.key;
                }
                // Re-registering moves slot 0 to the current item's key, or releases it when the
                // item is null, in which case the text view is cleared.
                this.updateRegistration(0, keyField);
                key = keyField != null ? keyField.get() : null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> valueField = null;
                if (item != null) {
                    valueField = item.value;
                }
                this.updateRegistration(2, valueField);
                value = valueField != null ? valueField.get() : null;
            }
        }
        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, key);
        }
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in both masks, so both fields are re-read and re-registered on the
            // next pass.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            this.setItem((ConfirmationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 to 2); the superclass holds the layout from
        // index 0.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
