package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.edit.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of activity_reset_password: the new password and its confirmation, two-way, their
 * errors on the two TextInputLayouts, and the confirm button calling onConfirm.
 */
public class ActivityResetPasswordBinding extends TextInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextInputLayout mboundView1;
    @NonNull
    public final TextInputLayout mboundView3;
    @NonNull
    public final AppCompatButton mboundView5;

    public long mDirtyFlags = -1L;

    public ActivityResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextInputEditText) bindings[2], (TextInputEditText) bindings[4]);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // 27 is the variable id the app's form bindings take
        if (27 == variableId) {
            setInputModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInputModel(@Nullable ResetPasswordViewModel inputModel) {
        this.inputModel = inputModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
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
        ResetPasswordViewModel model = inputModel;
        // slot 0 newPassword, 1 confirmPassword, 2 newPasswordError, 3 confirmPasswordError
        ObservableField<?>[] fields = new ObservableField<?>[4];
        String[] values = new String[4];
        for (int slot = 0; slot < 4; slot++) {
            if ((dirtyFlags & (0x30L | (1L << slot))) == 0) continue;
            if (model != null) {
                fields[slot] = slot == 0 ? model.newPassword : slot == 1 ? model.confirmPassword
                        : slot == 2 ? model.newPasswordError : model.confirmPasswordError;
            }
            updateRegistration(slot, fields[slot]);
            values[slot] = fields[slot] != null ? (String) fields[slot].get() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) TextViewBindingAdapter.setText(this.inputOne, values[0]);
        if ((dirtyFlags & 0x32L) != 0) TextViewBindingAdapter.setText(this.inputTwo, values[1]);
        if ((dirtyFlags & 0x34L) != 0) ResetPasswordViewModel.setErrorText(this.mboundView1, values[2]);
        if ((dirtyFlags & 0x38L) != 0) ResetPasswordViewModel.setErrorText(this.mboundView3, values[3]);
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView5.setOnClickListener(model == null ? null : model::onConfirm);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, confirmPasswordListener);
        }
    }

    public InverseBindingListener newPasswordListener = () -> {
        ResetPasswordViewModel model = inputModel;
        if (model != null && model.newPassword != null) {
            model.newPassword.set(TextViewBindingAdapter.getTextString(inputOne));
        }
    };

    public InverseBindingListener confirmPasswordListener = () -> {
        ResetPasswordViewModel model = inputModel;
        if (model != null && model.confirmPassword != null) {
            model.confirmPassword.set(TextViewBindingAdapter.getTextString(inputTwo));
        }
    };
}
