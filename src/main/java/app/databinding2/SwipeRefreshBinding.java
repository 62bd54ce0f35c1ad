/*
 * Declares the abstract binding for a layout rooted in a SwipeRefreshLayout, driven by a
 * GoldInfoViewModel in a public @Bindable field. The refresh layout is kept for callers, and a
 * subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gold.main.GoldInfoViewModel;

public abstract class SwipeRefreshBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    public GoldInfoViewModel mViewModel;

    public SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept as a final field so screens can reach the refresh layout directly, for example to
        // end its refreshing state.
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable GoldInfoViewModel viewModel);

}
