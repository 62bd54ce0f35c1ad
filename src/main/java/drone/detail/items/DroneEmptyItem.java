/*
 * Groupie row that inflates layout_item_drone_info_empty as is; bind changes nothing, so every
 * instance looks the same wherever it is placed.
 */
package drone.detail.items;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class DroneEmptyItem extends Item {

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Static layout, nothing to bind.
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_drone_info_empty;
    }
}
