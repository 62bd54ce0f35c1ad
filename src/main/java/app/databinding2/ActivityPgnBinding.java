package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_pgn to a PgnViewModel, as the data-binding compiler writes it; views in slots 1-3. */
public class ActivityPgnBinding extends AutoCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPgnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPgnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.AutoCompleteTextView) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setModel((app.payment.pgn.PgnViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable app.payment.pgn.PgnViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.payment.pgn.PgnViewModel model = this.model;
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            updateRegistration(1, model.pgnNumber);
            updateRegistration(2, model.phoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstInput, model.pgnNumber.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondInput, model.phoneNumber.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, () -> {
                if (this.model != null) this.model.pgnNumber.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput));
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, () -> {
                if (this.model != null) this.model.phoneNumber.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput));
            });
            confirmButton.setOnClickListener(view -> {
                if (this.model != null) this.model.onPayNow(view);
            });
        }
    }
}
