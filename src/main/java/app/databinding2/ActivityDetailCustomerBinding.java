package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.customer.ui.CustomerItemViewModel;

/**
 * Concrete binding for activity_detail_customer: full name, username, phone, gender, birthday,
 * address, area and agriculture category (binding_1 to 8) and the edit button (binding_9); the
 * view model's notifyChange rebinds them all.
 */
public class ActivityDetailCustomerBinding extends CustomerDetailBinding {
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView fullNameText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final AppCompatButton editButton;
    public long mDirtyFlags = -1L;

    public ActivityDetailCustomerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    public ActivityDetailCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.fullNameText = (TextView) bindings[1];
        this.fullNameText.setTag(null);
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.genderText = (TextView) bindings[4];
        this.genderText.setTag(null);
        this.birthdayText = (TextView) bindings[5];
        this.birthdayText.setTag(null);
        this.addressText = (TextView) bindings[6];
        this.addressText.setTag(null);
        this.areaText = (TextView) bindings[7];
        this.areaText.setTag(null);
        this.categoryText = (TextView) bindings[8];
        this.categoryText.setTag(null);
        this.editButton = (AppCompatButton) bindings[9];
        this.editButton.setTag(null);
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
            setViewModel((CustomerItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CustomerItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final CustomerItemViewModel model = mViewModel;
        if (model != null) {
            fullNameText.setText(model.getFullName());
            usernameText.setText(model.getUsername());
            phoneText.setText(model.getPhone());
            genderText.setText(model.getGender());
            birthdayText.setText(model.getBirthday());
            addressText.setText(model.getFullAddress());
            areaText.setText(model.getAreaName());
            categoryText.setText(model.getCategoryName());
            editButton.setOnClickListener(model::onEdit);
        }
    }
}
