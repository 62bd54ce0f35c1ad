/*
 * Groupie list row showing a fixed divider layout; bind leaves the view untouched, so the row
 * carries no data and fits any list position.
 */
package app.drone.job.list;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class JobDividerItem extends Item {

    public JobDividerItem() {
    }


    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Static layout, nothing to bind.
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_job_divider;
    }
}
