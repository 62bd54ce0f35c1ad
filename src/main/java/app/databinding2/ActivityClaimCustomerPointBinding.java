package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.viewmodel.UserMenuModel;

/**
 * The mapper's binding for activity_claim_customer_point: a customer's points and the SPK label,
 * and the menus (phone credit, data package, electricity) that claim the points, from a
 * UserMenuModel.
 */
public class ActivityClaimCustomerPointBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView spkLabelText;
    @NonNull
    public final LinearLayout pulsaMenu;
    @NonNull
    public final LinearLayout paketDataMenu;
    @NonNull
    public final LinearLayout plnMenu;
    @Bindable
    public UserMenuModel mViewModel;
    public long mDirtyFlags = -1L;

    public ActivityClaimCustomerPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    public ActivityClaimCustomerPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.pointsText = (TextView) bindings[1];
        this.spkLabelText = (TextView) bindings[2];
        this.pulsaMenu = (LinearLayout) bindings[3];
        this.paketDataMenu = (LinearLayout) bindings[4];
        this.plnMenu = (LinearLayout) bindings[5];
        this.container.setTag(null);
        this.pointsText.setTag(null);
        this.spkLabelText.setTag(null);
        this.pulsaMenu.setTag(null);
        this.paketDataMenu.setTag(null);
        this.plnMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable UserMenuModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public UserMenuModel getViewModel() {
        return mViewModel;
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
            setViewModel((UserMenuModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserMenuModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        TextViewBindingAdapter.setText(this.pointsText, viewModel.getPoints());
        TextViewBindingAdapter.setText(this.spkLabelText, viewModel.getSpkLabel());
        this.pulsaMenu.setOnClickListener(viewModel::onPulsaClick);
        this.paketDataMenu.setOnClickListener(viewModel::onPaketDataClick);
        this.plnMenu.setOnClickListener(viewModel::onPlnClick);
    }
}
