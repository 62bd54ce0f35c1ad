package drone.detail.items;

import android.widget.TextView;

import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;
import com.dallarel.core.data.entity.drone.DroneDataLabel;
import com.dallarel.core.data.entity.drone.DroneDataSpecification;

/**
 * One label and value row of a drone specification; the specification must not be null.
 */
public final class DroneInfoItem extends a {

    public final DroneDataSpecification specification;

    public DroneInfoItem(DroneDataSpecification specification) {
        super();
        this.specification = specification;
    }


    @Override
    public void a(b_2 viewHolder, int position) {
        TextView label_tv = (TextView) viewHolder.a(R.id.label_tv);
        DroneDataLabel droneDataLabel = specification.getLabel();
        String name = droneDataLabel != null ? droneDataLabel.getName() : null;
        label_tv.setText(name != null ? name : "-");

        TextView value_tv = (TextView) viewHolder.a(R.id.value_tv);
        String value = specification.getValue();
        value_tv.setText(value != null ? value : "-");
    }

    @Override
    public int c() {
        return R.layout.layout_item_drone_info;
    }
}
