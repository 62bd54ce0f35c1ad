package app.databinding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.payment.checkout.PinEntryViewModel;

import com.dallarel.android.R;
import com.dallarel.android.customview.CustomPinEntryEditText;

/**
 * Binding of activity_pin: the step's title and description, the phone the code went to, the code
 * field, the PIN field with its indicator, the inline error, the resend link and the submit button,
 * all from pinViewModel; the code and PIN fields write back into otpCode and pinInput.
 */
public class ActivityPinBindingImpl extends ActivityPinBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_entry, 4);
    }

    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descText;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final TextView resendText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final LinearLayout pinSection;
    private final TextWatcher otpWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if (mPinViewModel != null) mPinViewModel.otpCode.set(s.toString());
        }
    };
    private final TextWatcher pinWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if (mPinViewModel != null) mPinViewModel.pinInput.set(s.toString());
        }
    };

    private long mDirtyFlags = -1L;

    public ActivityPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14, (AppCompatButton) bindings[8], (EditText) bindings[3],
                (CustomPinEntryEditText) bindings[4], (ImageView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.phoneInput.setTag(null);
        this.iconImage.setTag(null);
        this.errorText = (TextView) bindings[6];
        this.errorText.setTag(null);
        this.resendText = (TextView) bindings[7];
        this.resendText.setTag(null);
        this.submitButton.setTag(null);
        this.phoneText = (TextView) bindings[9];
        this.phoneText.setTag(null);
        this.pinSection = (LinearLayout) bindings[10];
        this.pinSection.setTag(null);
        this.phoneInput.addTextChangedListener(otpWatcher);
        this.pinEntry.addTextChangedListener(pinWatcher);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            setPinViewModel((PinEntryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPinViewModel(@Nullable PinEntryViewModel pinViewModel) {
        this.mPinViewModel = pinViewModel;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PinEntryViewModel viewModel = mPinViewModel;
        if (viewModel == null) return;
        updateRegistration(0, viewModel.pinTitle);
        updateRegistration(1, viewModel.descText);
        updateRegistration(2, viewModel.phoneText);
        updateRegistration(3, viewModel.phoneVisibility);
        updateRegistration(4, viewModel.pinInput);
        updateRegistration(5, viewModel.errorMessage);
        updateRegistration(6, viewModel.errorVisibility);
        updateRegistration(7, viewModel.resendLabel);
        updateRegistration(8, viewModel.resendVisibility);
        updateRegistration(9, viewModel.continueLabel);
        updateRegistration(10, viewModel.otpLabel);
        // pinIndicator is not watched: getPinDrawable below sets it on every pass, from pinInput.
        updateRegistration(11, viewModel.otpCode);
        updateRegistration(12, viewModel.otpSectionVisibility);
        updateRegistration(13, viewModel.pinSectionVisibility);
        TextViewBindingAdapter.setText(titleText, viewModel.pinTitle.get());
        TextViewBindingAdapter.setText(descText, viewModel.descText.get());
        TextViewBindingAdapter.setText(phoneText, viewModel.phoneText.get());
        phoneText.setVisibility(visibility(viewModel.phoneVisibility.get()));
        TextViewBindingAdapter.setText(phoneInput, viewModel.otpCode.get());
        phoneInput.setHint(viewModel.otpLabel.get());
        phoneInput.setVisibility(visibility(viewModel.otpSectionVisibility.get()));
        TextViewBindingAdapter.setText(pinEntry, viewModel.pinInput.get());
        pinSection.setVisibility(visibility(viewModel.pinSectionVisibility.get()));
        submitButton.setVisibility(visibility(viewModel.pinSectionVisibility.get()));
        iconImage.setImageDrawable(viewModel.getPinDrawable().get());
        TextViewBindingAdapter.setText(errorText, viewModel.errorMessage.get());
        errorText.setVisibility(viewModel.errorVisibility.get());
        TextViewBindingAdapter.setText(resendText, viewModel.resendLabel.get());
        resendText.setVisibility(visibility(viewModel.resendVisibility.get()));
        resendText.setOnClickListener(viewModel::onResendClick);
        TextViewBindingAdapter.setText(submitButton, viewModel.continueLabel.get());
        submitButton.setEnabled(viewModel.checkPinLength().get());
        submitButton.setOnClickListener(v -> viewModel.onPinSubmitted());
    }

    private static int visibility(@Nullable Integer value) {
        return value == null ? View.GONE : value;
    }
}
