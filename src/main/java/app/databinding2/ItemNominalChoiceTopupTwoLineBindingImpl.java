package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.topup.nominal.TwoLineItemViewModel;

/**
 * item_nominal_choice_topup_two_line as the data binding compiler makes it. Slots 0-3 observe the
 * model's fields (background, text colour, total, amount), slot 4 the model; 0x20 is the model
 * replaced and 0x40 invalidateAll.
 */
public class ItemNominalChoiceTopupTwoLineBindingImpl extends ItemNominalChoiceTopupTwoLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public OnClickListenerImpl mViewModelOnItemClick;
    public long mDirtyFlags = -1L;

    public ItemNominalChoiceTopupTwoLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNominalChoiceTopupTwoLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.itemLayout.setTag(null);
        this.amountText.setTag(null);
        this.totalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
            setViewModel((TwoLineItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TwoLineItemViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 4 ? 0x20L : 1L << localFieldId;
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
        TwoLineItemViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7fL) == 0 || viewModel == null) {
            return;
        }
        ObservableInt backgroundRes = viewModel.getBackgroundRes();
        ObservableInt textColorRes = viewModel.getTextColorRes();
        ObservableField<String> totalAmountText = viewModel.getTotalAmountText();
        ObservableField<String> amountText = viewModel.getAmountText();
        updateRegistration(0, backgroundRes);
        updateRegistration(1, textColorRes);
        updateRegistration(2, totalAmountText);
        updateRegistration(3, amountText);
        this.itemLayout.setBackgroundResource(backgroundRes.get());
        int color = this.amountText.getResources().getColor(textColorRes.get());
        this.amountText.setTextColor(color);
        this.totalAmountText.setTextColor(color);
        TextViewBindingAdapter.setText(this.amountText, amountText.get());
        TextViewBindingAdapter.setText(this.totalAmountText, totalAmountText.get());
        this.itemLayout.setOnClickListener(((mViewModelOnItemClick == null) ? (mViewModelOnItemClick = new OnClickListenerImpl()) : mViewModelOnItemClick).setValue(viewModel));
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TwoLineItemViewModel value;

        public OnClickListenerImpl setValue(TwoLineItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
