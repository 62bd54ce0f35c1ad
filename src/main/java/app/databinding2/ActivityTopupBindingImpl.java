package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.topup.history2.TopUpHistoryViewModel;

/**
 * activity_topup as the data binding compiler makes it. Slots 0-2 observe the balance, error and
 * empty messages; 0x8 is the view model replaced and 0x10 invalidateAll.
 */
public class ActivityTopupBindingImpl extends ActivityTopupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallarel.android.R.id.recyclerView, 11);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button promoButton;
    @NonNull
    public final Button topUpButton;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button retryButton;

    public OnClickListenerImpl mViewModelOnPromo;
    public OnClickListenerImpl1 mViewModelOnTopup;
    public OnClickListenerImpl2 mViewModelOnRetry;

    public long mDirtyFlags = -1L;

    public ActivityTopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.balanceText.setTag(null);
        this.promoButton = (Button) bindings[2];
        this.promoButton.setTag(null);
        this.topUpButton = (Button) bindings[3];
        this.topUpButton.setTag(null);
        this.loadingView.setTag(null);
        this.errorView.setTag(null);
        this.errorText = (TextView) bindings[6];
        this.errorText.setTag(null);
        this.retryButton = (Button) bindings[7];
        this.retryButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.emptyHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
            setViewModel((TopUpHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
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
        TopUpHistoryViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelBalance = viewModel != null ? viewModel.balance : null;
        ObservableField<String> viewModelErrorMessage = viewModel != null ? viewModel.errorMessage : null;
        ObservableField<String> viewModelEmptyMessage = viewModel != null ? viewModel.emptyMessage : null;
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, viewModelBalance);
            TextViewBindingAdapter.setText(this.balanceText, viewModelBalance != null ? "Rp " + viewModelBalance.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, viewModelErrorMessage);
            TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage != null ? viewModelErrorMessage.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, viewModelEmptyMessage);
            TextViewBindingAdapter.setText(this.emptyHint, viewModelEmptyMessage != null ? viewModelEmptyMessage.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            OnClickListenerImpl promo = null;
            OnClickListenerImpl1 topUp = null;
            OnClickListenerImpl2 retry = null;
            if (viewModel != null) {
                promo = ((mViewModelOnPromo == null) ? (mViewModelOnPromo = new OnClickListenerImpl()) : mViewModelOnPromo).setValue(viewModel);
                topUp = ((mViewModelOnTopup == null) ? (mViewModelOnTopup = new OnClickListenerImpl1()) : mViewModelOnTopup).setValue(viewModel);
                retry = ((mViewModelOnRetry == null) ? (mViewModelOnRetry = new OnClickListenerImpl2()) : mViewModelOnRetry).setValue(viewModel);
            }
            this.promoButton.setOnClickListener(promo);
            this.topUpButton.setOnClickListener(topUp);
            this.retryButton.setOnClickListener(retry);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TopUpHistoryViewModel value;

        public OnClickListenerImpl setValue(TopUpHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPromo(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TopUpHistoryViewModel value;

        public OnClickListenerImpl1 setValue(TopUpHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTopup(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TopUpHistoryViewModel value;

        public OnClickListenerImpl2 setValue(TopUpHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRetry(arg0);
        }
    }
}
