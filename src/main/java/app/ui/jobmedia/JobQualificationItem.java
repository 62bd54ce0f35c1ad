/*
 * Groupie list row holding a single value string that bind writes into value_tv of the
 * qualification layout.
 */
package app.ui.jobmedia;

import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class JobQualificationItem extends Item {

    public final String value;

    public JobQualificationItem(String notes) {
        this.value = notes;
    }


    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView value_tv = (TextView) viewHolder._$_findCachedViewById(R.id.value_tv);
        // A null or empty value is replaced by "-"; for example "" shows "-", while " " is shown
        // unchanged.
        value_tv.setText(value == null || value.isEmpty() ? "-" : value);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_job_qualification;
    }
}
