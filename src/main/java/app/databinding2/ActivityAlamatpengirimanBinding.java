package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.checkout.AddressFormViewModel;

/**
 * Binding of activity_alamatpengiriman: the shipping address form, bound to an AddressFormViewModel.
 */
public class ActivityAlamatpengirimanBinding extends ItemDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.EditText addressInput;
    @NonNull
    public final android.widget.TextView provinceText;
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.TextView districtText;
    @NonNull
    public final android.widget.EditText postalCodeInput;
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.EditText alternatePhoneInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public long mDirtyFlags = -1L;

    public ActivityAlamatpengirimanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAlamatpengirimanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.addressInput = (android.widget.EditText) bindings[2];
        this.provinceText = (android.widget.TextView) bindings[3];
        this.cityText = (android.widget.TextView) bindings[4];
        this.districtText = (android.widget.TextView) bindings[5];
        this.postalCodeInput = (android.widget.EditText) bindings[6];
        this.phoneInput = (android.widget.EditText) bindings[7];
        this.alternatePhoneInput = (android.widget.EditText) bindings[8];
        this.saveButton = (androidx.appcompat.widget.AppCompatButton) bindings[9];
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
            setItem((AddressFormViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AddressFormViewModel item) {
        updateRegistration(0, item);
        this.item = item;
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
        AddressFormViewModel m = this.item;
        updateRegistration(1, m != null ? m.name : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, m != null && m.name != null ? m.name.get() : null);
        updateRegistration(2, m != null ? m.address : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(addressInput, m != null && m.address != null ? m.address.get() : null);
        updateRegistration(3, m != null ? m.province : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(provinceText, m != null && m.province != null ? m.province.get() : null);
        updateRegistration(4, m != null ? m.city : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(cityText, m != null && m.city != null ? m.city.get() : null);
        updateRegistration(5, m != null ? m.district : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(districtText, m != null && m.district != null ? m.district.get() : null);
        updateRegistration(6, m != null ? m.postalCode : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(postalCodeInput, m != null && m.postalCode != null ? m.postalCode.get() : null);
        updateRegistration(7, m != null ? m.phone : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneInput, m != null && m.phone != null ? m.phone.get() : null);
        updateRegistration(8, m != null ? m.alternatePhone : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(alternatePhoneInput, m != null && m.alternatePhone != null ? m.alternatePhone.get() : null);
        provinceText.setOnClickListener(m != null ? m::onProvinceClick : null);
        cityText.setOnClickListener(m != null ? m::onCityClick : null);
        districtText.setOnClickListener(m != null ? m::onDistrictClick : null);
        saveButton.setOnClickListener(m != null ? m::onSaveClick : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, () -> { if (item != null) item.name.set(nameInput.getText().toString()); });
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, () -> { if (item != null) item.address.set(addressInput.getText().toString()); });
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(postalCodeInput, null, null, null, () -> { if (item != null) item.postalCode.set(postalCodeInput.getText().toString()); });
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, () -> { if (item != null) item.phone.set(phoneInput.getText().toString()); });
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(alternatePhoneInput, null, null, null, () -> { if (item != null) item.alternatePhone.set(alternatePhoneInput.getText().toString()); });
    }
}
