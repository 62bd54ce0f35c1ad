/*
 * Abstract binding that keeps only a RecyclerView from its layout and leaves setViewModel, which
 * takes a ClaimPointViewModel, to a subclass; this class declares no field to hold that model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentClaimPointBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final RecyclerView listView;

    public FragmentClaimPointBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
    public abstract void setViewModel(@Nullable app.points.ClaimPointViewModel viewModel);

}
