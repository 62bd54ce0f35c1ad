/*
 * Groupie row that shows a caller-supplied GroupAdapter as a two-column vertical grid inside its
 * own RecyclerView. bind attaches the adapter and a fresh grid layout manager each time, adds
 * spacing only once, and turns off nested scrolling so the inner grid does not scroll separately
 * from the outer list.
 */
package app.ui.jobmedia;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GridSpacingDecoration;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class JobSpecificationGroupItem extends Item {

    public final GroupAdapter<GroupieViewHolder> groupAdapter;

    public JobSpecificationGroupItem(GroupAdapter<GroupieViewHolder> groupAdapter) {
        super();
        this.groupAdapter = groupAdapter;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        // Span count 2 gives two columns; the final false keeps items in normal, not reversed,
        // order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);

        RecyclerView group_specification_rv = (RecyclerView) viewHolder._$_findCachedViewById(R.id.group_specification_rv);
        group_specification_rv.setAdapter(groupAdapter);

        RecyclerView group_specification_rv2 = (RecyclerView) viewHolder._$_findCachedViewById(R.id.group_specification_rv);
        group_specification_rv2.setLayoutManager(gridLayoutManager);

        // Recycled views keep their decorations, so without this check each rebind would stack
        // another GridSpacingDecoration and widen the gaps.
        if (group_specification_rv.getItemDecorationCount() == 0) {
            ((RecyclerView) viewHolder._$_findCachedViewById(R.id.group_specification_rv)).addItemDecoration(new GridSpacingDecoration(2, 16, false));
        }
        ViewCompat.setNestedScrollingEnabled((RecyclerView) viewHolder._$_findCachedViewById(R.id.group_specification_rv), false);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_group_job_specification;
    }
}
