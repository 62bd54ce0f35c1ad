/*
 * Groupie list row that shows a title and a note from its two final fields; bind rewrites both
 * text views on every call, so a recycled view never keeps another row's text.
 */
package app.drone.job.list;

import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;

public final class JobSubDetailItem extends Item {

    public final String title;
    public final String note;

    public JobSubDetailItem(String title, String note) {
        this.title = title;
        this.note = note;
    }


    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView title_tv = (TextView) viewHolder._$_findCachedViewById(R.id.title_tv);
        // A null title shows as blank text.
        title_tv.setText(title != null ? title : "");

        TextView note_tv = (TextView) viewHolder._$_findCachedViewById(R.id.note_tv);
        // Unlike the title, a missing note falls back to a dash: null and "" both show "-".
        note_tv.setText(note != null && !note.isEmpty() ? note : "-");
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_sub_detail;
    }
}
