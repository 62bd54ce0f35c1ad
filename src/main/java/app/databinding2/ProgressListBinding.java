/*
 * Abstract binding for a list screen. It holds the root RelativeLayout, an empty text, a
 * RecyclerView, a ProgressBar and a retry button, plus a public SkuListViewModel variable that a
 * concrete subclass applies in setStateModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melsato.provider.SkuListViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatButton retryButton;
    @Bindable
    public SkuListViewModel stateModel;

    /**
     * All five views are kept. The recyclerView argument is stored as itemList, and every other
     * argument keeps its name.
     */
    public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView emptyText, RecyclerView recyclerView, ProgressBar progressBar, AppCompatButton retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.itemList = recyclerView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public abstract void setStateModel(@Nullable SkuListViewModel stateModel);
}
