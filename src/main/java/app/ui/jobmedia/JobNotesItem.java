package app.ui.jobmedia;

import android.widget.TextView;

import b.q.a.l.a;
import b.q.a.l.b_2;

import com.dallarel.android.R;

/**
 * Note row; a null or empty string shows "-".
 */
public final class JobNotesItem extends a {

    public final String notes;

    public JobNotesItem(String notes) {
        this.notes = notes;
    }


    @Override
    public void a(b_2 viewHolder, int position) {
        TextView note_tv1 = (TextView) viewHolder.a(R.id.note_tv);
        note_tv1.setText(notes == null || notes.isEmpty() ? "-" : notes);
    }

    @Override
    public int c() {
        return R.layout.layout_item_job_notes;
    }
}
