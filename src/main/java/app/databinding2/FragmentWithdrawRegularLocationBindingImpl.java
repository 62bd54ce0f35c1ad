package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.map.NearbyAgentViewModel;

/**
 * fragment_withdraw_regular_location as the data binding compiler makes it: the map with the
 * user's address, the nearby agents' list as a bottom sheet, the progress, empty and location
 * permission states. Slots 0-5 observe address and the five visibilities; 0x40 is the view model
 * replaced and 0x80 invalidateAll.
 */
public class FragmentWithdrawRegularLocationBindingImpl extends FragmentWithdrawRegularLocationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallarel.android.R.id.recyclerView, 12);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final LinearLayout permissionLayout;
    @NonNull
    public final Button permissionButton;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView addressText;

    public OnClickListenerImpl mViewModelOnPermissionLocationBtnClick;
    public long mDirtyFlags = -1L;

    public FragmentWithdrawRegularLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawRegularLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[12],
                (ImageView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[6], (CardView) bindings[2]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        this.titleView.setTag(null);
        this.progressView = (ProgressBar) bindings[7];
        this.progressView.setTag(null);
        this.emptyView = (TextView) bindings[8];
        this.emptyView.setTag(null);
        this.permissionLayout = (LinearLayout) bindings[9];
        this.permissionLayout.setTag(null);
        this.permissionButton = (Button) bindings[10];
        this.permissionButton.setTag(null);
        ((View) bindings[11]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
            setViewModel((NearbyAgentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NearbyAgentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0xc0L)) != 0;
    }

    private void visibility(long dirtyFlags, int localFieldId, ObservableInt field, View view) {
        if (dirty(dirtyFlags, localFieldId)) {
            updateRegistration(localFieldId, field);
            if (field != null) {
                view.setVisibility(field.get());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearbyAgentViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelAddress = viewModel != null ? viewModel.getAddress() : null;
        if (dirty(dirtyFlags, 0)) {
            updateRegistration(0, viewModelAddress);
            TextViewBindingAdapter.setText(this.addressText, viewModelAddress != null ? viewModelAddress.get() : null);
        }
        visibility(dirtyFlags, 1, viewModel != null ? viewModel.getProgressVisibility() : null, this.progressView);
        visibility(dirtyFlags, 2, viewModel != null ? viewModel.getPermissionVisibility() : null, this.permissionLayout);
        visibility(dirtyFlags, 3, viewModel != null ? viewModel.getContentVisibility() : null, this.container);
        visibility(dirtyFlags, 4, viewModel != null ? viewModel.getEmptyVisibility() : null, this.emptyView);
        visibility(dirtyFlags, 5, viewModel != null ? viewModel.getListVisibility() : null, this.recyclerView);
        if ((dirtyFlags & 0xc0L) != 0) {
            this.permissionButton.setOnClickListener(viewModel == null ? null : ((mViewModelOnPermissionLocationBtnClick == null) ? (mViewModelOnPermissionLocationBtnClick = new OnClickListenerImpl()) : mViewModelOnPermissionLocationBtnClick).setValue(viewModel));
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private NearbyAgentViewModel value;

        public OnClickListenerImpl setValue(NearbyAgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPermissionLocationBtnClick(arg0);
        }
    }
}
