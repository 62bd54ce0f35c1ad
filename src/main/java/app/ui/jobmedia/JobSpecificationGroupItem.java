package app.ui.jobmedia;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GridSpacingDecoration;

import b.q.a.c_2;
import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;

/**
 * Row holding a nested two-column grid that shows the given adapter.
 */
public final class JobSpecificationGroupItem extends a {

    public final c_2<b_2> groupAdapter;

    public JobSpecificationGroupItem(c_2<b_2> groupAdapter) {
        super();
        this.groupAdapter = groupAdapter;
    }

    /**
     * A new layout manager is built on every bind, because one layout manager can serve only one
     * RecyclerView.
     */
    @Override
    public void a(b_2 viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);

        RecyclerView group_specification_rv = (RecyclerView) viewHolder.a(R.id.group_specification_rv);
        group_specification_rv.setAdapter(groupAdapter);

        RecyclerView group_specification_rv2 = (RecyclerView) viewHolder.a(R.id.group_specification_rv);
        group_specification_rv2.setLayoutManager(gridLayoutManager);

        ((RecyclerView) viewHolder.a(R.id.group_specification_rv)).addItemDecoration(new GridSpacingDecoration(2, 16, false));
        // With nested scrolling off, scroll gestures go to the outer list instead of being taken
        // by this grid.
        ViewCompat.setNestedScrollingEnabled((RecyclerView) viewHolder.a(R.id.group_specification_rv), false);
    }

    @Override
    public int c() {
        return R.layout.layout_group_job_specification;
    }
}
