/*
 * Groupie list row that renders one Rating, with its notes as text and its score as stars in a
 * RatingBar. bind reads both fields from the Rating each time it runs, so the row shows the
 * object's values at bind time.
 */
package app.ui.jobmedia;

import android.widget.RatingBar;
import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;

import com.dallarel.android.R;
import com.dallarel.core.data.entity.drone.Rating;

public final class JobReviewItem extends Item {

    public final Rating rating;

    public JobReviewItem(Rating rating) {
        super();
        this.rating = rating;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView review_tv = (TextView) viewHolder._$_findCachedViewById(R.id.review_tv);
        String notes = rating.getNotes();
        // Only null notes become "-"; an empty string is shown as empty.
        review_tv.setText(notes != null ? notes : "-");
        RatingBar rating_bar = (RatingBar) viewHolder._$_findCachedViewById(R.id.rating_bar);
        Integer score = rating.getRating();
        // A null score shows zero stars.
        rating_bar.setRating(score != null ? score.intValue() : 0);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_job_review;
    }
}
