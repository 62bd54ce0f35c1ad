package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.gold.history.MonthHeaderViewModel;

/**
 * One month of gold history: its header over the month's transactions, bound to a
 * MonthHeaderViewModel variable named viewModel.
 */
public abstract class GoldMonthBinding extends ViewDataBinding {
    @NonNull
    public final TextView monthText;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected MonthHeaderViewModel mViewModel;

    public GoldMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView monthText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = monthText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MonthHeaderViewModel viewModel);
}
