/*
 * Groupie row that shows one DroneDataSpecification as a label and a value. The label text comes
 * from the name of the specification's nested DroneDataLabel, and the value from the specification
 * itself; either one falls back to "-" when missing.
 */
package drone.detail.items;

import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;
import com.dallarel.core.data.entity.drone.DroneDataLabel;
import com.dallarel.core.data.entity.drone.DroneDataSpecification;

public final class DroneInfoItem extends Item {

    public final DroneDataSpecification specification;

    public DroneInfoItem(DroneDataSpecification specification) {
        super();
        this.specification = specification;
    }


    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView label_tv = (TextView) viewHolder._$_findCachedViewById(R.id.label_tv);
        DroneDataLabel droneDataLabel = specification.getLabel();
        // A missing label object and a label with a null name both end as null here, so both show
        // "-".
        String name = droneDataLabel != null ? droneDataLabel.getName() : null;
        label_tv.setText(name != null ? name : "-");

        TextView value_tv = (TextView) viewHolder._$_findCachedViewById(R.id.value_tv);
        String value = specification.getValue();
        value_tv.setText(value != null ? value : "-");
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_drone_info;
    }
}
