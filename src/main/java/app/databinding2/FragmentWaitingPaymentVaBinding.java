package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.melsato.payment.waiting.WaitingPaymentPresenter;

/**
 * Binding of fragment_waiting_payment_va. Bound texts, in the order of their tags after the views the base class
 * takes: formattedDate, productName, paymentMethod, paymentNumber, totalAmount, countdownHours, countdownMinutes, countdownSeconds, instructions. Local fields 0-8 are those fields, 9 the model; any change
 * rebinds every text.
 */
public class FragmentWaitingPaymentVaBinding extends IconRowBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView[] texts = new TextView[9];
    public long mDirtyFlags = -1;

    public FragmentWaitingPaymentVaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentWaitingPaymentVaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], null, null, (android.widget.LinearLayout) bindings[3], (TextView) bindings[4]);
        for (int i = 0; i < 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        for (int i = 0; i < 9; i++) {
            texts[i] = (TextView) bindings[5 + i];
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 10;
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
        setRowModel((WaitingPaymentPresenter) variable);
        return true;
    }

    @Override
    public void setRowModel(@Nullable WaitingPaymentPresenter model) {
        updateRegistration(9, model);
        this.rowModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 9;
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
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return;
            }
            this.mDirtyFlags = 0;
        }
        WaitingPaymentPresenter model = this.rowModel;
            updateRegistration(0, model == null ? null : model.formattedDate);
            TextViewBindingAdapter.setText(this.texts[0], model == null || model.formattedDate.get() == null ? null : String.valueOf(model.formattedDate.get()));
            updateRegistration(1, model == null ? null : model.productName);
            TextViewBindingAdapter.setText(this.texts[1], model == null || model.productName.get() == null ? null : String.valueOf(model.productName.get()));
            updateRegistration(2, model == null ? null : model.paymentMethod);
            TextViewBindingAdapter.setText(this.texts[2], model == null || model.paymentMethod.get() == null ? null : String.valueOf(model.paymentMethod.get()));
            updateRegistration(3, model == null ? null : model.paymentNumber);
            TextViewBindingAdapter.setText(this.texts[3], model == null || model.paymentNumber.get() == null ? null : String.valueOf(model.paymentNumber.get()));
            updateRegistration(4, model == null ? null : model.totalAmount);
            TextViewBindingAdapter.setText(this.texts[4], model == null || model.totalAmount.get() == null ? null : String.valueOf(model.totalAmount.get()));
            updateRegistration(5, model == null ? null : model.countdownHours);
            TextViewBindingAdapter.setText(this.texts[5], model == null || model.countdownHours.get() == null ? null : String.valueOf(model.countdownHours.get()));
            updateRegistration(6, model == null ? null : model.countdownMinutes);
            TextViewBindingAdapter.setText(this.texts[6], model == null || model.countdownMinutes.get() == null ? null : String.valueOf(model.countdownMinutes.get()));
            updateRegistration(7, model == null ? null : model.countdownSeconds);
            TextViewBindingAdapter.setText(this.texts[7], model == null || model.countdownSeconds.get() == null ? null : String.valueOf(model.countdownSeconds.get()));
            updateRegistration(8, model == null ? null : model.instructions);
            TextViewBindingAdapter.setText(this.texts[8], model == null || model.instructions.get() == null ? null : String.valueOf(model.instructions.get()));
    }
}
