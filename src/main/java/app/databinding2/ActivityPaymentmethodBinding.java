/*
 * Binds a PaymentSaveViewModel to a layout made of a root LinearLayout and one AppCompatButton.
 * setViewModel and onFieldChange set bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2.
 * Either way requestRebind later runs executeBindings, which copies the model's enabled value and
 * tap handler onto the button.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.BR;

import app.checkout.PaymentSaveViewModel;

/**
 * The mapper's binding for activity_paymentmethod, the checkout's payment method screen: exposes no
 * views, only the PaymentSaveViewModel variable, whose save button (enabled as the model says)
 * hands the choice back.
 */
public class ActivityPaymentmethodBinding extends ViewDataBinding  {

    // variables
    @Bindable
    public PaymentSaveViewModel viewModel;

    public ActivityPaymentmethodBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public LinearLayout mboundView0;
    public AppCompatButton mboundView1;
    /**
     * Starts with every bit set, so a binding is pending even before the constructor calls
     * invalidateAll, which narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityPaymentmethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills a two-slot array from tagged views: slot 0 is the root
        // LinearLayout and slot 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    public ActivityPaymentmethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable app.checkout.PaymentSaveViewModel viewModel) {
        // Registers the new model in local field slot 0 before storing it, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        if (BR.viewModel == variableId) {
            setViewModel((PaymentSaveViewModel) variable);
            return true;
        }
        return false;
    }

    /** Slot 0 is the view model, slot 1 its enabled field. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every notification, whatever its slot or fieldId, is treated as a model change and
            // leads to a full pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentSaveViewModel viewModel = this.viewModel;
        // Nothing is written when no bit is set or the model is null, so a null model leaves the
        // button's last state and listener in place.
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        // Re-registering slot 1 on every pass keeps observing the enabled field even if the model
        // replaces it with a new observable.
        updateRegistration(1, viewModel.enabled);
        // A null enabled value counts as false, so the button stays disabled until the model sets
        // true.
        this.mboundView1.setEnabled(Boolean.TRUE.equals(viewModel.enabled.get()));
        this.mboundView1.setOnClickListener(viewModel::onTapSimpan);
    }
}
