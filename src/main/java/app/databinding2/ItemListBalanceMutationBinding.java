package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.BalanceItemViewModel;

/**
 * item_list_balance_mutation as the data binding compiler makes it: slot 0 observes the view
 * model, whose notifyChange (field 0) rebinds every view.
 */
public class ItemListBalanceMutationBinding extends BalanceMutationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public OnClickListenerImpl mViewModelOnItemClick;
    public long mDirtyFlags = -1L;

    public ItemListBalanceMutationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListBalanceMutationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.noteText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((BalanceItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BalanceItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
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
        BalanceItemViewModel viewModel = this.viewModel;
        String viewModelDescriptionText = null;
        String viewModelDateText = null;
        String viewModelNoteText = null;
        String viewModelAmountText = null;
        int viewModelAmountColor = 0;
        int viewModelHasNoteViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnItemClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDescriptionText = viewModel.getDescriptionText();
                viewModelDateText = viewModel.getDateText();
                viewModelNoteText = viewModel.getNoteText();
                viewModelAmountText = viewModel.getAmountText();
                viewModelAmountColor = viewModel.getAmountColor();
                viewModelHasNoteViewVISIBLEViewGONE = viewModel.hasNote() ? View.VISIBLE : View.GONE;
                viewModelOnItemClickAndroidViewViewOnClickListener = (((mViewModelOnItemClick == null) ? (mViewModelOnItemClick = new OnClickListenerImpl()) : mViewModelOnItemClick).setValue(viewModel));
            }
            this.rootLayout.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionText);
            TextViewBindingAdapter.setText(this.dateText, viewModelDateText);
            TextViewBindingAdapter.setText(this.noteText, viewModelNoteText);
            this.noteText.setVisibility(viewModelHasNoteViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountText);
            this.amountText.setTextColor(viewModelAmountColor);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BalanceItemViewModel value;

        public OnClickListenerImpl setValue(BalanceItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
