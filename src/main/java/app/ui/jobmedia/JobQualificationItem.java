package app.ui.jobmedia;

import android.widget.TextView;

import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;

public final class JobQualificationItem extends a {

    public final String value;

    /**
     * The argument is stored as value and shown in value_tv.
     */
    public JobQualificationItem(String notes) {
        this.value = notes;
    }


    @Override
    public void a(b_2 viewHolder, int position) {
        TextView note_tv1 = (TextView) viewHolder.a(R.id.value_tv);
        // A null or empty value shows "-".
        note_tv1.setText(value == null || value.isEmpty() ? "-" : value);
    }

    @Override
    public int c() {
        return R.layout.layout_item_job_qualification;
    }
}
