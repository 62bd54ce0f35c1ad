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

import app.gold.converter.GoldConverterViewModel;

/**
 * Concrete binding for activity_gold_buy_sell_confirmation: the title, summary, price per gram
 * and total from the view model's getters; the next button follows nextButtonEnable and calls
 * onNextClicked.
 */
public class ActivityGoldBuySellConfirmationBinding extends BuySellConfirmationBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final Button mboundView6;
    public long mDirtyFlags = -1L;

    public ActivityGoldBuySellConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityGoldBuySellConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: nextButtonEnable and the view model itself.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView6.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onNextClicked(v);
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
            setViewModel((GoldConverterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoldConverterViewModel ViewModel) {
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
        GoldConverterViewModel viewModel = mViewModel;
        ObservableField<Boolean> enabled = viewModel != null ? viewModel.getNextButtonEnable() : null;
        updateRegistration(0, enabled);
        if (viewModel == null) return;
        this.mboundView1.setText(viewModel.getTitleText());
        this.mboundView2.setText(viewModel.getSummaryText());
        this.mboundView3.setText(viewModel.getPriceText());
        this.mboundView4.setText(viewModel.getTotalPriceLabel());
        this.mboundView5.setText(viewModel.getTotalPriceDisplay());
        this.mboundView6.setEnabled(safeUnbox(enabled.get()));
    }
}
