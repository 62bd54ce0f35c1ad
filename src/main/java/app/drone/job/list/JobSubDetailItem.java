package app.drone.job.list;

import android.widget.TextView;

import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;

public final class JobSubDetailItem extends a {

    public final String title;
    public final String note;

    public JobSubDetailItem(String title, String note) {
        this.title = title;
        this.note = note;
    }


    /**
     * A null title shows blank. A null or empty note shows "-".
     */
    @Override
    public void a(b_2 viewHolder, int position) {
        TextView title_tv = (TextView) viewHolder.a(R.id.title_tv);
        title_tv.setText(title != null ? title : "");

        TextView note_tv = (TextView) viewHolder.a(R.id.note_tv);
        note_tv.setText(note != null && !note.isEmpty() ? note : "-");
    }

    @Override
    public int c() {
        return R.layout.layout_item_sub_detail;
    }
}
