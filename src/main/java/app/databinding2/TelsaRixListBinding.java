/*
 * Base binding for a list screen bound to a ListTelsaRixViewModel. The screen has a header, a
 * content area, a bottom bar, a progress bar and a swipe-refresh container. The constructor
 * receives every view of the layout in a fixed order and forwards the binding component, root and
 * observed-field count to ViewDataBinding. It keeps only the title, header, content, bottom,
 * progress and refresh views as final fields. No setter for the view model is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.view.telsarix.list.ListTelsaRixViewModel;

public abstract class TelsaRixListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Bindable view model; nothing in this class assigns it.
     */
    @Bindable
    public ListTelsaRixViewModel viewModel;

    /**
     * Arguments are matched by position, so swapping two views of the same type in the caller
     * compiles but stores the wrong view in a field.
     */
    public TelsaRixListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView categoryText, FrameLayout categoryButton, TextView categoryLabel, TextView categoryDivider, ImageView categoryArrowIcon, RelativeLayout headerLayout, TextView sortText, TextView filterText, ImageView filterIcon, RelativeLayout contentLayout, TextView itemText, LinearLayout bottomLayout, LinearLayout clearButton, ImageView addIcon, RecyclerView recyclerView, ProgressBar progressBar, View divider, SwipeRefreshLayout refreshLayout, TextView shopLabel, LinearLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
