package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.agent.map.NearbyAgentViewModel;

/**
 * Base bound to a NearbyAgentViewModel.
 */
public abstract class FragmentWithdrawRegularLocationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CardView cardView;

    @Bindable
    public NearbyAgentViewModel mViewModel;

    public FragmentWithdrawRegularLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView categoryView, android.widget.TextView creditTextView
        , RecyclerView recyclerview, ImageView imageView, RelativeLayout root
        , TextView titleView, CardView agentCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        // recyclerView is recyclerview, container is the root argument, and cardView is
        // agentCardView. categoryView, creditTextView and imageView are not kept.
        this.recyclerView = recyclerview;
        this.container = root;
        this.titleView = titleView;
        this.cardView = agentCardView;
    }
    public abstract void setViewModel(@Nullable NearbyAgentViewModel viewModel);

}
