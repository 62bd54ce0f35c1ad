package app.drone.job.list;

import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;

/**
 * Row with fixed content, so binding does nothing.
 */
public final class JobDividerItem extends a {

    public JobDividerItem() {
    }


    @Override
    public void a(b_2 viewHolder, int position) {
        // Static layout, nothing to bind.
    }

    @Override
    public int c() {
        return R.layout.layout_item_job_divider;
    }
}
