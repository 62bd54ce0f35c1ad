package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickListener;
import app.payqr.request.PayQrPresenter;

/**
 * Binding of activity_pay_input_bill: 1 the subheader, 2 the amount error label, 3 the submit
 * button, 4 the form, 5 the amount field, 6 the open-amount field. Local fields: 0 amount text,
 * 1 amount error, 2 submit enabled, 3 the presenter; dirty bit 4 a full rebind. The amount field
 * shows the presenter's formatted amount; the open-amount field writes back to rawAmount.
 */
public class ActivityPayInputBillBinding extends CredentialsFormBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1;

    public ActivityPayInputBillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityPayInputBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[2],
                (AppCompatButton) bindings[3], (LinearLayout) bindings[4], (EditText) bindings[5],
                (EditText) bindings[6]);
        for (int i = 0; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.passwordInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (credentials != null) {
                    credentials.rawAmount.set(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 != variableId) {
            return false;
        }
        setCredentials((PayQrPresenter) variable);
        return true;
    }

    @Override
    public void setCredentials(@Nullable PayQrPresenter credentials) {
        updateRegistration(3, credentials);
        this.credentials = credentials;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PayQrPresenter presenter = this.credentials;
        if ((dirtyFlags & 16) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 25) != 0) {
            ObservableField<String> amount = presenter != null ? presenter.amountText : null;
            updateRegistration(0, amount);
            String text = amount != null ? amount.get() : null;
            // Written back only when it differs, so the caret the screen places is kept.
            if (text != null && !text.equals(this.usernameInput.getText().toString())) {
                TextViewBindingAdapter.setText(this.usernameInput, text);
            }
        }
        if ((dirtyFlags & 26) != 0) {
            ObservableField<String> error = presenter != null ? presenter.amountError : null;
            updateRegistration(1, error);
            TextViewBindingAdapter.setText(this.label, error != null ? error.get() : null);
        }
        if ((dirtyFlags & 28) != 0) {
            ObservableField<Boolean> enabled = presenter != null ? presenter.submitEnabled : null;
            updateRegistration(2, enabled);
            this.submitButton.setEnabled(enabled != null && Boolean.TRUE.equals(enabled.get()));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        PayQrPresenter presenter = this.credentials;
        if (presenter != null) {
            presenter.onSubmitClicked(view);
        }
    }
}
