package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel.TransferBalanceViewModel;

/**
 * activity_transfer_balance as the data binding compiler makes it. Slots 0-10 observe the search
 * model's fields; 0x800 is the search model replaced and 0x1000 invalidateAll. The phone, amount
 * and note fields are two-way bound.
 */
public class ActivityTransferBalanceBindingImpl extends ActivityTransferBalanceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView10;
    @NonNull
    public final TextView phoneErrorText;
    @NonNull
    public final TextView amountErrorText;

    public OnClickListenerImpl mSearchModelOnPickContact;
    public CheckListenerImpl mSearchModelCheckPhoneNumber;
    public SubmitListenerImpl mSearchModelSubmitTransfer;
    public OnTextChangedImpl mSearchModelOnPhoneTextChanged;
    public OnTextChangedImpl1 mSearchModelOnAmountTextChanged;

    public long mDirtyFlags = -1L;

    public InverseBindingListener queryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(queryInput);
            TransferBalanceViewModel searchModel = ActivityTransferBalanceBindingImpl.this.searchModel;
            if (searchModel != null && searchModel.phoneNumber != null) {
                searchModel.phoneNumber.set(callbackArg_0);
            }
        }
    };

    public InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            TransferBalanceViewModel searchModel = ActivityTransferBalanceBindingImpl.this.searchModel;
            if (searchModel != null && searchModel.amount != null) {
                searchModel.amount.set(callbackArg_0);
            }
        }
    };

    public InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            TransferBalanceViewModel searchModel = ActivityTransferBalanceBindingImpl.this.searchModel;
            if (searchModel != null && searchModel.description != null) {
                searchModel.description.set(callbackArg_0);
            }
        }
    };

    public ActivityTransferBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTransferBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[9]
            , (AutoCompleteTextView) bindings[1]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.queryInput.setTag(null);
        this.primaryButton.setTag(null);
        this.labelText.setTag(null);
        this.resultsContainer.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.secondaryButton.setTag(null);
        this.phoneErrorText = (TextView) bindings[3];
        this.phoneErrorText.setTag(null);
        this.amountErrorText = (TextView) bindings[8];
        this.amountErrorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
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
            setSearchModel((TransferBalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable TransferBalanceViewModel SearchModel) {
        this.searchModel = SearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 10 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0x1800L)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferBalanceViewModel searchModel = this.searchModel;
        ObservableField<String> searchModelPhoneNumber = null;
        ObservableField<String> searchModelDescription = null;
        ObservableField<String> searchModelAmount = null;
        ObservableField<String> searchModelBalanceText = null;
        ObservableField<Boolean> searchModelPhoneValid = null;
        ObservableField<Boolean> searchModelAmountValid = null;
        ObservableField<String> searchModelPhoneError = null;
        ObservableField<String> searchModelAmountError = null;
        ObservableField<Drawable> searchModelPhoneButtonBackground = null;
        ObservableField<Drawable> searchModelAmountButtonBackground = null;
        ObservableInt searchModelResultVisibility = null;
        if (searchModel != null) {
            searchModelPhoneNumber = searchModel.phoneNumber;
            searchModelDescription = searchModel.description;
            searchModelAmount = searchModel.amount;
            searchModelBalanceText = searchModel.balanceText;
            searchModelPhoneValid = searchModel.phoneValid;
            searchModelAmountValid = searchModel.amountValid;
            searchModelPhoneError = searchModel.phoneError;
            searchModelAmountError = searchModel.amountError;
            searchModelPhoneButtonBackground = searchModel.phoneButtonBackground;
            searchModelAmountButtonBackground = searchModel.amountButtonBackground;
            searchModelResultVisibility = searchModel.resultVisibility;
        }
        if (dirty(dirtyFlags, 0)) {
            updateRegistration(0, searchModelPhoneNumber);
            TextViewBindingAdapter.setText(this.queryInput, searchModelPhoneNumber != null ? searchModelPhoneNumber.get() : null);
        }
        if (dirty(dirtyFlags, 1)) {
            updateRegistration(1, searchModelDescription);
            TextViewBindingAdapter.setText(this.secondInput, searchModelDescription != null ? searchModelDescription.get() : null);
        }
        if (dirty(dirtyFlags, 2)) {
            updateRegistration(2, searchModelAmount);
            TextViewBindingAdapter.setText(this.firstInput, searchModelAmount != null ? searchModelAmount.get() : null);
        }
        if (dirty(dirtyFlags, 3)) {
            updateRegistration(3, searchModelBalanceText);
            TextViewBindingAdapter.setText(this.labelText, searchModelBalanceText != null ? searchModelBalanceText.get() : null);
        }
        if (dirty(dirtyFlags, 4)) {
            updateRegistration(4, searchModelPhoneValid);
            this.primaryButton.setEnabled(safeUnbox(searchModelPhoneValid != null ? searchModelPhoneValid.get() : null));
        }
        if (dirty(dirtyFlags, 5)) {
            updateRegistration(5, searchModelAmountValid);
            this.secondaryButton.setEnabled(safeUnbox(searchModelAmountValid != null ? searchModelAmountValid.get() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            updateRegistration(6, searchModelPhoneError);
            TextViewBindingAdapter.setText(this.phoneErrorText, searchModelPhoneError != null ? searchModelPhoneError.get() : null);
        }
        if (dirty(dirtyFlags, 7)) {
            updateRegistration(7, searchModelAmountError);
            TextViewBindingAdapter.setText(this.amountErrorText, searchModelAmountError != null ? searchModelAmountError.get() : null);
        }
        if (dirty(dirtyFlags, 8)) {
            updateRegistration(8, searchModelPhoneButtonBackground);
            ViewBindingAdapter.setBackground(this.primaryButton, searchModelPhoneButtonBackground != null ? searchModelPhoneButtonBackground.get() : null);
        }
        if (dirty(dirtyFlags, 9)) {
            updateRegistration(9, searchModelAmountButtonBackground);
            ViewBindingAdapter.setBackground(this.secondaryButton, searchModelAmountButtonBackground != null ? searchModelAmountButtonBackground.get() : null);
        }
        if (dirty(dirtyFlags, 10)) {
            updateRegistration(10, searchModelResultVisibility);
            if (searchModelResultVisibility != null) {
                this.resultsContainer.setVisibility(searchModelResultVisibility.get());
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            OnClickListenerImpl pick = null;
            CheckListenerImpl check = null;
            SubmitListenerImpl submit = null;
            OnTextChangedImpl phoneChanged = null;
            OnTextChangedImpl1 amountChanged = null;
            if (searchModel != null) {
                pick = ((mSearchModelOnPickContact == null) ? (mSearchModelOnPickContact = new OnClickListenerImpl()) : mSearchModelOnPickContact).setValue(searchModel);
                check = ((mSearchModelCheckPhoneNumber == null) ? (mSearchModelCheckPhoneNumber = new CheckListenerImpl()) : mSearchModelCheckPhoneNumber).setValue(searchModel);
                submit = ((mSearchModelSubmitTransfer == null) ? (mSearchModelSubmitTransfer = new SubmitListenerImpl()) : mSearchModelSubmitTransfer).setValue(searchModel);
                phoneChanged = ((mSearchModelOnPhoneTextChanged == null) ? (mSearchModelOnPhoneTextChanged = new OnTextChangedImpl()) : mSearchModelOnPhoneTextChanged).setValue(searchModel);
                amountChanged = ((mSearchModelOnAmountTextChanged == null) ? (mSearchModelOnAmountTextChanged = new OnTextChangedImpl1()) : mSearchModelOnAmountTextChanged).setValue(searchModel);
            }
            this.mboundView10.setOnClickListener(pick);
            this.primaryButton.setOnClickListener(check);
            this.secondaryButton.setOnClickListener(submit);
            TextViewBindingAdapter.setTextWatcher(this.queryInput, null, phoneChanged, null, queryInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, amountChanged, null, firstInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TransferBalanceViewModel value;

        public OnClickListenerImpl setValue(TransferBalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPickContact(arg0);
        }
    }

    public static class CheckListenerImpl implements View.OnClickListener {
        private TransferBalanceViewModel value;

        public CheckListenerImpl setValue(TransferBalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.checkPhoneNumber();
        }
    }

    public static class SubmitListenerImpl implements View.OnClickListener {
        private TransferBalanceViewModel value;

        public SubmitListenerImpl setValue(TransferBalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.submitTransfer();
        }
    }

    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private TransferBalanceViewModel value;

        public OnTextChangedImpl setValue(TransferBalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPhoneTextChanged(arg0, arg1, arg2, arg3);
        }
    }

    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        private TransferBalanceViewModel value;

        public OnTextChangedImpl1 setValue(TransferBalanceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onAmountTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
