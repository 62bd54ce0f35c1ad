package app.databinding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.lib.core.databinding.PaymentNoteBinding;
import app.payment.qr.amount.AmountViewModel;

/**
 * Binding of activity_payment_note: 1 the note (two-way with the view model's text), 2 the
 * counter, 3 the save button (background and enabled state). Local fields: 0 text, 1 counter,
 * 2 button background, 3 submit enabled; dirty bit 4 the view model, 5 a full rebind.
 */
public class ActivityPaymentNoteBinding extends PaymentNoteBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public ActivityPaymentNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPaymentNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (EditText) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.labelTextEt.setTag(null);
        this.counterText.setTag(null);
        this.processBtn.setTag(null);
        setRootTag(root);
        // The inverse binding of the note: every edit goes to the view model's text.
        this.labelTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AmountViewModel model = viewModel;
                if (model != null && !s.toString().equals(model.getText().getValue())) {
                    model.getText().setValue(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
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
        setViewModel((AmountViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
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
        AmountViewModel model = this.viewModel;
        if (model == null || dirtyFlags == 0) {
            return;
        }
        updateLiveDataRegistration(0, model.getText());
        // The counter, background and enabled state follow the text: each is asked again when
        // the text changes, and shown when its posted value arrives.
        if ((dirtyFlags & 49) != 0) {
            updateLiveDataRegistration(1, model.updateCounter());
            updateLiveDataRegistration(2, model.updateButtonBackground());
            updateLiveDataRegistration(3, model.updateSubmitEnabled());
            String text = model.getText().getValue();
            if (!String.valueOf(text).equals(this.labelTextEt.getText().toString()) && text != null) {
                TextViewBindingAdapter.setText(this.labelTextEt, text);
            }
        }
        LiveData<String> counter = model.counterText;
        TextViewBindingAdapter.setText(this.counterText, counter.getValue());
        Integer background = model.buttonBackground.getValue();
        if (background != null) {
            this.processBtn.setBackgroundResource(background);
        }
        Boolean enabled = model.submitEnabled.getValue();
        this.processBtn.setEnabled(enabled != null && enabled);
    }
}
