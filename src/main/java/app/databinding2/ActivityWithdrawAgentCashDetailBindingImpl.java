package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.withdraw.nominal.WithdrawNominalViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * activity_withdraw_agent_cash_detail as the data binding compiler makes it: the customer's name
 * and phone, the amount (two-way, with its change callback), the error, and the continue button
 * enabled by amountEnabled. Slots 0-6 observe the item's fields, slot 7 the item; 0x100
 * invalidateAll.
 */
public class ActivityWithdrawAgentCashDetailBindingImpl extends ActivityWithdrawAgentCashDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallarel.android.R.id.recyclerView, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView fullNameText;
    @NonNull
    public final TextView errorText;

    public OnTextChangedImpl mItemOnAmountChanged;
    public OnClickListenerImpl mItemOnContinueButtonClick;
    public long mDirtyFlags = -1L;

    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            WithdrawNominalViewModel item = ActivityWithdrawAgentCashDetailBindingImpl.this.item;
            if (item != null && item.amountText != null) {
                item.amountText.set(callbackArg_0);
            }
        }
    };

    public ActivityWithdrawAgentCashDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawAgentCashDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (ImageView) bindings[2], (AppCompatButton) bindings[9], (TextView) bindings[3],
                (RecyclerView) bindings[10], (NestedScrollView) bindings[1], (TextInputEditText) bindings[7],
                (LinearLayout) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.fullNameText = (TextView) bindings[4];
        this.fullNameText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        ((View) bindings[6]).setTag(null);
        this.searchInput.setTag(null);
        this.errorText = (TextView) bindings[8];
        this.errorText.setTag(null);
        this.button.setTag(null);
        ((View) bindings[11]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setItem((WithdrawNominalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WithdrawNominalViewModel Item) {
        updateRegistration(7, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 6 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        if (localFieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private static boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0x180L)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawNominalViewModel item = this.item;
        ObservableField<String> itemNameField = item != null ? item.nameField : null;
        ObservableField<String> itemFullNameField = item != null ? item.fullNameField : null;
        ObservableField<String> itemPhoneField = item != null ? item.phoneField : null;
        ObservableField<String> itemAmountText = item != null ? item.amountText : null;
        ObservableField<String> itemErrorMessage = item != null ? item.errorMessage : null;
        ObservableField<Boolean> itemAmountEnabled = item != null ? item.amountEnabled : null;
        ObservableInt itemErrorVisibility = item != null ? item.errorVisibility : null;
        if (dirty(dirtyFlags, 0)) {
            updateRegistration(0, itemNameField);
            TextViewBindingAdapter.setText(this.nameText, itemNameField != null ? itemNameField.get() : null);
        }
        if (dirty(dirtyFlags, 1)) {
            updateRegistration(1, itemFullNameField);
            TextViewBindingAdapter.setText(this.fullNameText, itemFullNameField != null ? itemFullNameField.get() : null);
        }
        if (dirty(dirtyFlags, 2)) {
            updateRegistration(2, itemPhoneField);
            TextViewBindingAdapter.setText(this.phoneText, itemPhoneField != null ? itemPhoneField.get() : null);
        }
        if (dirty(dirtyFlags, 3)) {
            updateRegistration(3, itemAmountText);
            TextViewBindingAdapter.setText(this.searchInput, itemAmountText != null ? itemAmountText.get() : null);
        }
        if (dirty(dirtyFlags, 4)) {
            updateRegistration(4, itemErrorMessage);
            TextViewBindingAdapter.setText(this.errorText, itemErrorMessage != null ? itemErrorMessage.get() : null);
        }
        if (dirty(dirtyFlags, 5)) {
            updateRegistration(5, itemAmountEnabled);
            this.button.setEnabled(safeUnbox(itemAmountEnabled != null ? itemAmountEnabled.get() : null));
            if (item != null) {
                ViewBindingAdapter.setBackground(this.button, item.getButtonDrawable());
            }
        }
        if (dirty(dirtyFlags, 6)) {
            updateRegistration(6, itemErrorVisibility);
            if (itemErrorVisibility != null) {
                this.errorText.setVisibility(itemErrorVisibility.get());
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            OnTextChangedImpl amountChanged = null;
            OnClickListenerImpl continueClick = null;
            if (item != null) {
                amountChanged = ((mItemOnAmountChanged == null) ? (mItemOnAmountChanged = new OnTextChangedImpl()) : mItemOnAmountChanged).setValue(item);
                continueClick = ((mItemOnContinueButtonClick == null) ? (mItemOnContinueButtonClick = new OnClickListenerImpl()) : mItemOnContinueButtonClick).setValue(item);
            }
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, amountChanged, null, searchInputandroidTextAttrChanged);
            this.button.setOnClickListener(continueClick);
        }
    }

    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private WithdrawNominalViewModel value;

        public OnTextChangedImpl setValue(WithdrawNominalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onAmountChanged(arg0, arg1, arg2, arg3);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private WithdrawNominalViewModel value;

        public OnClickListenerImpl setValue(WithdrawNominalViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onContinueButtonClick(arg0);
        }
    }
}
