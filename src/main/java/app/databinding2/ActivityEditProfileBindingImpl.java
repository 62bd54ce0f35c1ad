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

import app.account.edit.EditProfileViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The binding of activity_edit_profile: full name, username and phone two-way, the birthday shown
 * and picked on click, and the save button calling onSubmit.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextInputEditText) bindings[1], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3], (AppCompatButton) bindings[5], (TextInputEditText) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.saveButton.setTag(null);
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
            setModel((EditProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable EditProfileViewModel model) {
        this.mModel = model;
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
        EditProfileViewModel model = mModel;
        // slot 0 fullName, 1 username, 2 phone, 3 birthday
        TextInputEditText[] views = {nameInput, emailInput, phoneInput, addressInput};
        for (int slot = 0; slot < 4; slot++) {
            if ((dirtyFlags & (0x30L | (1L << slot))) == 0) continue;
            ObservableField<String> field = null;
            if (model != null) {
                field = slot == 0 ? model.getFullName() : slot == 1 ? model.getUsername()
                        : slot == 2 ? model.getPhone() : model.getBirthday();
            }
            updateRegistration(slot, field);
            TextViewBindingAdapter.setText(views[slot], field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.saveButton.setOnClickListener(model == null ? null : model::onSubmit);
            this.addressInput.setOnClickListener(model == null ? null : model::onBirthdayClick);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, inverse(0));
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, inverse(1));
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, inverse(2));
        }
    }

    /** Copies the text of the slot's field back into the model's observable. */
    private InverseBindingListener inverse(int slot) {
        return () -> {
            EditProfileViewModel model = mModel;
            if (model == null) return;
            ObservableField<String> field = slot == 0 ? model.getFullName()
                    : slot == 1 ? model.getUsername() : model.getPhone();
            TextInputEditText view = slot == 0 ? nameInput : slot == 1 ? emailInput : phoneInput;
            field.set(TextViewBindingAdapter.getTextString(view));
        };
    }
}
