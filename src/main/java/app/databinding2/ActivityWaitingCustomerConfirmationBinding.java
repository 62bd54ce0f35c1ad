package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.withdraw.status.WithdrawStatusViewModel;

import com.gigamole.library.PulseView;

/**
 * activity_waiting_customer_confirmation as the data binding compiler makes it: the pulse while
 * the customer confirms, the manual confirmation button (its label from statusMessage, slot 0,
 * enabled by canConfirm, slot 1) and the cancel button; 0x4 is the progress model replaced and 0x8
 * invalidateAll.
 */
public class ActivityWaitingCustomerConfirmationBinding extends ProgressPulseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallarel.android.R.id.pv, 5);
    }

    @NonNull
    public final Button manualConfirmButton;
    @NonNull
    public final TextView cancelButton;

    public OnClickListenerImpl mProgressConfirmManually;
    public OnClickListenerImpl1 mProgressOnCancelWithdrawalBtnClick;
    public long mDirtyFlags = -1L;

    public ActivityWaitingCustomerConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWaitingCustomerConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[1], (PulseView) bindings[5], (CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        this.manualConfirmButton = (Button) bindings[3];
        this.manualConfirmButton.setTag(null);
        this.cancelButton = (TextView) bindings[4];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setProgress((WithdrawStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable WithdrawStatusViewModel Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawStatusViewModel progress = this.mProgress;
        ObservableField<String> progressStatusMessage = progress != null ? progress.getStatusMessage() : null;
        ObservableField<Boolean> progressCanConfirm = progress != null ? progress.getCanConfirm() : null;
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, progressStatusMessage);
            TextViewBindingAdapter.setText(this.manualConfirmButton, progressStatusMessage != null ? progressStatusMessage.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, progressCanConfirm);
            this.manualConfirmButton.setEnabled(safeUnbox(progressCanConfirm != null ? progressCanConfirm.get() : null));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            OnClickListenerImpl confirm = null;
            OnClickListenerImpl1 cancel = null;
            if (progress != null) {
                confirm = ((mProgressConfirmManually == null) ? (mProgressConfirmManually = new OnClickListenerImpl()) : mProgressConfirmManually).setValue(progress);
                cancel = ((mProgressOnCancelWithdrawalBtnClick == null) ? (mProgressOnCancelWithdrawalBtnClick = new OnClickListenerImpl1()) : mProgressOnCancelWithdrawalBtnClick).setValue(progress);
            }
            this.manualConfirmButton.setOnClickListener(confirm);
            this.cancelButton.setOnClickListener(cancel);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private WithdrawStatusViewModel value;

        public OnClickListenerImpl setValue(WithdrawStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.confirmManually();
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private WithdrawStatusViewModel value;

        public OnClickListenerImpl1 setValue(WithdrawStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCancelWithdrawalBtnClick(arg0);
        }
    }
}
