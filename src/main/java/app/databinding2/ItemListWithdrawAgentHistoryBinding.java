package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.withdraw.history.WithdrawHistoryItemViewModel;

/**
 * item_list_withdraw_agent_history as the data binding compiler makes it: one withdrawal with the
 * customer's name, phone and username, the amount and the date (slots 0-4); 0x20 is the header
 * replaced and 0x40 invalidateAll.
 */
public class ItemListWithdrawAgentHistoryBinding extends HeaderInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView dateText;

    public long mDirtyFlags = -1L;

    public ItemListWithdrawAgentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemListWithdrawAgentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[5],
                (LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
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
            setHeader((WithdrawHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable WithdrawHistoryItemViewModel Header) {
        this.header = Header;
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
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private void bind(long dirtyFlags, int localFieldId, ObservableField<String> field, TextView view) {
        if ((dirtyFlags & ((1L << localFieldId) | 0x60L)) != 0) {
            updateRegistration(localFieldId, field);
            TextViewBindingAdapter.setText(view, field != null ? field.get() : null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawHistoryItemViewModel header = this.header;
        bind(dirtyFlags, 0, header != null ? header.fullName : null, this.titleText);
        bind(dirtyFlags, 1, header != null ? header.phoneNumber : null, this.phoneText);
        bind(dirtyFlags, 2, header != null ? header.userName : null, this.userNameText);
        bind(dirtyFlags, 3, header != null ? header.amountText : null, this.subtitleText);
        bind(dirtyFlags, 4, header != null ? header.dateText : null, this.dateText);
    }
}
