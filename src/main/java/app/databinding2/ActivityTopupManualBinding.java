package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.nominal.TopUpViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * activity_topup_manual as the data binding compiler makes it: the amount field, the amounts to
 * pick, the message of the amount check (slot 1) and the top-up button, whose click goes to the
 * search model (slot 0); 0x4 invalidateAll.
 */
public class ActivityTopupManualBinding extends SearchListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallarel.android.R.id.recyclerView, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button topUpButton;

    public OnClickListenerImpl mSearchOnTopUp;
    public long mDirtyFlags = -1L;

    public ActivityTopupManualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTopupManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[5], (NestedScrollView) bindings[1],
                (TextView) bindings[3], (TextInputEditText) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.queryInput.setTag(null);
        this.messageText.setTag(null);
        this.topUpButton = (Button) bindings[4];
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
            setSearch((TopUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearch(@Nullable TopUpViewModel Search) {
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        TopUpViewModel search = this.mSearch;
        ObservableField<String> message = null;
        String messageValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (search != null) message = search.getMessage_();
            updateRegistration(1, message);
            if (message != null) messageValue = message.get();
            TextViewBindingAdapter.setText(this.messageText, messageValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.topUpButton.setOnClickListener(search == null ? null : ((mSearchOnTopUp == null) ? (mSearchOnTopUp = new OnClickListenerImpl()) : mSearchOnTopUp).setValue(search));
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TopUpViewModel value;

        public OnClickListenerImpl setValue(TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTopUp(arg0);
        }
    }
}
