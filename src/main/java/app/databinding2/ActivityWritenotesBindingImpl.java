package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.checkout.PaymentInputViewModel;

/**
 * Binding of activity_writenotes: the note field and its save button, bound to a PaymentInputViewModel.
 */
public class ActivityWritenotesBindingImpl extends ActivityWritenotesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.EditText noteInput;
    @NonNull
    public final android.widget.Button saveButton;
    public long mDirtyFlags = -1L;

    public ActivityWritenotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWritenotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.noteInput = (android.widget.EditText) bindings[1];
        this.saveButton = (android.widget.Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setViewModel((PaymentInputViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentInputViewModel mViewModel) {
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        PaymentInputViewModel m = this.mViewModel;
        updateRegistration(1, m != null ? m.text : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(noteInput, m != null && m.text != null ? m.text.get() : null);
        saveButton.setOnClickListener(m != null ? m::onTapSimpan : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, () -> {
            if (mViewModel != null && mViewModel.text != null) mViewModel.text.set(noteInput.getText().toString());
        });
    }
}
