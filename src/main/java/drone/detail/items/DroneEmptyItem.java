package drone.detail.items;

import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;

/**
 * Row with fixed content and nothing to bind.
 */
public final class DroneEmptyItem extends a {

    @Override
    public void a(b_2 viewHolder, int position) {
        // Static layout, nothing to bind.
    }

    @Override
    public int c() {
        return R.layout.layout_item_drone_info_empty;
    }
}
