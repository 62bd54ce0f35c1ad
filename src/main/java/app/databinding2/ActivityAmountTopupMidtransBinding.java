package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TopUpViewModel;

/**
 * activity_amount_topup_midtrans as the data binding compiler makes it: the amounts, and the
 * top-up button, enabled once an amount is chosen (isSelected, slot 0) and coloured by the view
 * model's status colour (slot 1, the view model); 0x4 invalidateAll.
 */
public class ActivityAmountTopupMidtransBinding extends RecyclerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallarel.android.R.id.recyclerView, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button topUpButton;

    public OnClickListenerImpl mRecyclerViewModelSubmitTopUp;
    public long mDirtyFlags = -1L;

    public ActivityAmountTopupMidtransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAmountTopupMidtransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        this.topUpButton = (Button) bindings[2];
        this.topUpButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setRecyclerViewModel((TopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecyclerViewModel(@Nullable TopUpViewModel RecyclerViewModel) {
        updateRegistration(1, RecyclerViewModel);
        this.mRecyclerViewModel = RecyclerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 1) {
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
        TopUpViewModel recyclerViewModel = this.mRecyclerViewModel;
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        ObservableField<Boolean> isSelected = recyclerViewModel != null ? recyclerViewModel.isSelected : null;
        updateRegistration(0, isSelected);
        this.topUpButton.setEnabled(safeUnbox(isSelected != null ? isSelected.get() : null));
        if (recyclerViewModel != null) {
            this.topUpButton.setBackgroundColor(safeUnbox(recyclerViewModel.getStatusColor()));
        }
        this.topUpButton.setOnClickListener(recyclerViewModel == null ? null : ((mRecyclerViewModelSubmitTopUp == null) ? (mRecyclerViewModelSubmitTopUp = new OnClickListenerImpl()) : mRecyclerViewModelSubmitTopUp).setValue(recyclerViewModel));
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TopUpViewModel value;

        public OnClickListenerImpl setValue(TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.submitTopUp();
        }
    }
}
