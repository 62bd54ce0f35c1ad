package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlnPostpaidDetailPointHistoryViewModel;

/**
 * The detail of points claimed for electricity or phone credit (activity_pln_postpaid_detail_point_history):
 * the scrolling report, the product and the token, and its view model.
 */
public abstract class ActivityPlnPostpaidDetailPointHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final TextView skuText;
    @NonNull
    public final TextView supplierText;
    @Bindable
    protected PlnPostpaidDetailPointHistoryViewModel viewModel;

    protected ActivityPlnPostpaidDetailPointHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            ScrollView rootLayout, TextView skuText, TextView supplierText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.skuText = skuText;
        this.supplierText = supplierText;
    }

    public abstract void setViewModel(@Nullable PlnPostpaidDetailPointHistoryViewModel viewModel);

    @Nullable
    public PlnPostpaidDetailPointHistoryViewModel getViewModel() {
        return viewModel;
    }
}
