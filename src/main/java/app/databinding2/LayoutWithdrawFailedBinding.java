package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.withdraw.status.viewmodel.WithdrawFailedViewModel;

/**
 * layout_withdraw_failed as the data binding compiler makes it: the reason (slot 0) and the
 * button's word (slot 1) from the WithdrawFailedViewModel; 0x4 is the item replaced and 0x8
 * invalidateAll.
 */
public class LayoutWithdrawFailedBinding extends ImageLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button closeButton;

    public OnClickListenerImpl mItemOnCloseBtnClick;
    public long mDirtyFlags = -1L;

    public LayoutWithdrawFailedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutWithdrawFailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.closeButton = (Button) bindings[3];
        this.closeButton.setTag(null);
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
            setItem((WithdrawFailedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WithdrawFailedViewModel Item) {
        this.mItem = Item;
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
        WithdrawFailedViewModel item = this.mItem;
        ObservableField<String> itemTitle = item != null ? item.getTitle() : null;
        ObservableField<String> itemMessage = item != null ? item.getMessage() : null;
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, itemTitle);
            TextViewBindingAdapter.setText(this.labelText, itemTitle != null ? itemTitle.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, itemMessage);
            TextViewBindingAdapter.setText(this.closeButton, itemMessage != null ? itemMessage.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeButton.setOnClickListener(item == null ? null : ((mItemOnCloseBtnClick == null) ? (mItemOnCloseBtnClick = new OnClickListenerImpl()) : mItemOnCloseBtnClick).setValue(item));
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private WithdrawFailedViewModel value;

        public OnClickListenerImpl setValue(WithdrawFailedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseBtnClick(arg0);
        }
    }
}
