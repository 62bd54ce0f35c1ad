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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gold.main.GoldInfoViewModel;

/**
 * Concrete binding for fragment_gold_main: the user's gold and the buy and sell prices with their
 * change, from the view model's getters, and the buy and sell buttons.
 */
public class FragmentGoldMainBinding extends SwipeRefreshBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final Button mboundView9;
    @NonNull
    public final Button mboundView10;
    public long mDirtyFlags = -1L;

    public FragmentGoldMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentGoldMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the price label and the view model itself.
        super(bindingComponent, root, 2, (SwipeRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onBuyClick();
        });
        this.mboundView10.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onSellClick();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (27 == variableId) {
            setViewModel((GoldInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoldInfoViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return;
            mDirtyFlags = 0;
        }
        GoldInfoViewModel viewModel = mViewModel;
        ObservableField<String> priceLabel = viewModel != null ? viewModel.getPriceLabel() : null;
        updateRegistration(0, priceLabel);
        if (viewModel == null) return;
        this.mboundView2.setText(viewModel.getWeightText());
        this.mboundView3.setText(viewModel.getAmountText());
        this.mboundView4.setText(viewModel.getStatusLabel());
        this.mboundView4.setVisibility(viewModel.getStatusLabel() == null ? View.GONE : View.VISIBLE);
        this.mboundView5.setText(priceLabel.get());
        this.mboundView6.setText(viewModel.getPriceText());
        this.mboundView7.setText(viewModel.getBalanceText());
        this.mboundView8.setText(viewModel.getChangeLabel() + viewModel.getChangePercentText());
        this.mboundView8.setTextColor(viewModel.getChangeColor());
        this.mboundView8.setCompoundDrawablesWithIntrinsicBounds(viewModel.getChangeArrowRes(), 0, 0, 0);
    }
}
