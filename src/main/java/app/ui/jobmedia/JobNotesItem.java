/*
 * Groupie list row that shows one notes string in the note_tv view of the job-notes layout.
 */
package app.ui.jobmedia;

import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class JobNotesItem extends Item {

    public final String notes;

    public JobNotesItem(String notes) {
        this.notes = notes;
    }


    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView note_tv = (TextView) viewHolder._$_findCachedViewById(R.id.note_tv);
        // Null and empty notes both show "-", so the row never looks blank; any other string, even
        // whitespace, is shown as given.
        note_tv.setText(notes == null || notes.isEmpty() ? "-" : notes);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_job_notes;
    }
}
