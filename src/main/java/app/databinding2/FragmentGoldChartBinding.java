package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.gold.chart.GoldPriceViewModel;

import com.dallarel.android.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Concrete binding for fragment_gold_chart: the price header, the buy and sell prices with their
 * change and trend, and the loading, content and error states, from the GoldPriceViewModel
 * variable named chartViewModel.
 */
public class FragmentGoldChartBinding extends ChartBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineChart, 1);
        sViewsWithIds.put(R.id.chartList, 2);
        sViewsWithIds.put(R.id.goldScale, 3);
        sViewsWithIds.put(R.id.goldWeight, 4);
        sViewsWithIds.put(R.id.goldUnit, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout subLayout;
    @NonNull
    public final TextView mboundView9;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final ProgressBar mboundView12;
    @NonNull
    public final TextView mboundView13;
    public long mDirtyFlags = -1L;

    public FragmentGoldChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentGoldChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve observed fields: the eleven observable prices, trends and states, and the view
        // model itself.
        super(bindingComponent, root, 12, (LineChart) bindings[1], (TextView) bindings[7],
                (TextView) bindings[8], (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[0],
                (LinearLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subLayout = (LinearLayout) bindings[6];
        this.subLayout.setTag(null);
        this.chartTitle.setTag(null);
        this.chartValue.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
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
            setChartViewModel((GoldPriceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setChartViewModel(@Nullable GoldPriceViewModel ChartViewModel) {
        updateRegistration(11, ChartViewModel);
        this.mChartViewModel = ChartViewModel;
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
        GoldPriceViewModel model = mChartViewModel;
        if (model == null) return;
        ObservableField<String> buyPrice = model.getBuyPrice();
        ObservableField<String> sellPrice = model.getSellPrice();
        ObservableField<String> buyChange = model.getBuyChange();
        ObservableField<String> sellChange = model.getSellChange();
        ObservableField<Integer> buyTrendColor = model.getBuyTrendColor();
        ObservableField<Integer> sellTrendColor = model.getSellTrendColor();
        ObservableField<Drawable> buyTrendIcon = model.getBuyTrendIcon();
        ObservableField<Drawable> sellTrendIcon = model.getSellTrendIcon();
        ObservableInt loadingVisibility = model.getLoadingVisibility();
        ObservableInt contentVisibility = model.getContentVisibility();
        ObservableInt errorVisibility = model.getErrorVisibility();
        updateRegistration(0, buyPrice);
        updateRegistration(1, sellPrice);
        updateRegistration(2, buyChange);
        updateRegistration(3, sellChange);
        updateRegistration(4, buyTrendColor);
        updateRegistration(5, sellTrendColor);
        updateRegistration(6, buyTrendIcon);
        updateRegistration(7, sellTrendIcon);
        updateRegistration(8, loadingVisibility);
        updateRegistration(9, contentVisibility);
        updateRegistration(10, errorVisibility);
        this.chartTitle.setText(model.getPriceHeader());
        this.chartValue.setText(buyPrice.get());
        this.mboundView9.setText(buyChange.get());
        this.mboundView9.setTextColor(safeUnbox(buyTrendColor.get()));
        this.mboundView9.setCompoundDrawablesWithIntrinsicBounds(buyTrendIcon.get(), null, null, null);
        this.mboundView10.setText(sellPrice.get());
        this.mboundView11.setText(sellChange.get());
        this.mboundView11.setTextColor(safeUnbox(sellTrendColor.get()));
        this.mboundView11.setCompoundDrawablesWithIntrinsicBounds(sellTrendIcon.get(), null, null, null);
        // The view model shows contentVisibility while a range loads and loadingVisibility once
        // its prices are in (and hides it on an error): the progress and the chart.
        this.mboundView12.setVisibility(contentVisibility.get());
        this.subLayout.setVisibility(loadingVisibility.get());
        this.mboundView13.setVisibility(errorVisibility.get());
    }
}
