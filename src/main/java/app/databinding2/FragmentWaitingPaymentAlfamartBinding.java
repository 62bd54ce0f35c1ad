package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ppob.payment.waiting.WaitingPaymentPresenterImpl;

/**
 * Binding of fragment_waiting_payment_alfamart. Bound texts, in the order of their tags after the views the base class
 * takes: createdAt, productName, paymentMethodName, paymentCode, totalDisplay, hours, minutes, seconds, instructions. Local fields 0-8 are those fields, 9 the model; any change
 * rebinds every text.
 */
public class FragmentWaitingPaymentAlfamartBinding extends ProfileHeaderBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView[] texts = new TextView[9];
    public long mDirtyFlags = -1;

    public FragmentWaitingPaymentAlfamartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentWaitingPaymentAlfamartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setProfile((ppob.payment.waiting.WaitingPaymentPresenterImpl) variable);
        return true;
    }

    @Override
    public void setProfile(@Nullable ppob.payment.waiting.WaitingPaymentPresenterImpl model) {
        updateRegistration(9, model);
        this.mProfile = model;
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
        ppob.payment.waiting.WaitingPaymentPresenterImpl model = this.mProfile;
            updateRegistration(0, model == null ? null : model.createdAt);
            TextViewBindingAdapter.setText(this.texts[0], model == null || model.createdAt.get() == null ? null : String.valueOf(model.createdAt.get()));
            updateRegistration(1, model == null ? null : model.productName);
            TextViewBindingAdapter.setText(this.texts[1], model == null || model.productName.get() == null ? null : String.valueOf(model.productName.get()));
            updateRegistration(2, model == null ? null : model.paymentMethodName);
            TextViewBindingAdapter.setText(this.texts[2], model == null || model.paymentMethodName.get() == null ? null : String.valueOf(model.paymentMethodName.get()));
            updateRegistration(3, model == null ? null : model.paymentCode);
            TextViewBindingAdapter.setText(this.texts[3], model == null || model.paymentCode.get() == null ? null : String.valueOf(model.paymentCode.get()));
            updateRegistration(4, model == null ? null : model.totalDisplay);
            TextViewBindingAdapter.setText(this.texts[4], model == null || model.totalDisplay.get() == null ? null : String.valueOf(model.totalDisplay.get()));
            updateRegistration(5, model == null ? null : model.hours);
            TextViewBindingAdapter.setText(this.texts[5], model == null || model.hours.get() == null ? null : String.valueOf(model.hours.get()));
            updateRegistration(6, model == null ? null : model.minutes);
            TextViewBindingAdapter.setText(this.texts[6], model == null || model.minutes.get() == null ? null : String.valueOf(model.minutes.get()));
            updateRegistration(7, model == null ? null : model.seconds);
            TextViewBindingAdapter.setText(this.texts[7], model == null || model.seconds.get() == null ? null : String.valueOf(model.seconds.get()));
            updateRegistration(8, model == null ? null : model.instructions);
            TextViewBindingAdapter.setText(this.texts[8], model == null || model.instructions.get() == null ? null : String.valueOf(model.instructions.get()));
    }
}
