/*
 * Abstract binding for a refreshable list. It stores a RecyclerView, a ProgressBar, an action
 * button and a SwipeRefreshLayout, each under the same name as its constructor argument, plus a
 * public GoldTransactionHistoryViewModel variable. No getter is declared for that variable, and a
 * concrete subclass must implement setScreenModel to apply it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.gold.history.GoldTransactionHistoryViewModel;

public abstract class ScreenListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    public GoldTransactionHistoryViewModel screenModel;

    public ScreenListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemList, ProgressBar progressBar, AppCompatButton actionButton, SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setScreenModel(@Nullable GoldTransactionHistoryViewModel screenModel);
}
