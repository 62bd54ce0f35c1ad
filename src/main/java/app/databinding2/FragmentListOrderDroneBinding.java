/*
 * Base binding for a refreshable list screen bound to a HubViewModel. A root relative layout holds
 * a title, a progress bar and a swipe-refresh container. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores four of the views as
 * final fields. No setModel is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hub.drone.model.HubViewModel;

public abstract class FragmentListOrderDroneBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Marked bindable, but nothing in this class assigns it, so it is set from outside this class.
     */
    @Bindable
    public HubViewModel model;

    public FragmentListOrderDroneBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView titleText, RecyclerView listView, ProgressBar progressBar, AppCompatButton addButton, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
