/*
 * Shows the Y value of a highlighted chart entry in a marker view, placed centered above the
 * touched point by the offset that getOffset returns.
 */
package com.dallarel.android.view.gold.price.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallarel.android.R;

public class ChartMarkerView extends MarkerView {

    public TextView priceText;
    public MPPointF offset;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        this.priceText = (TextView) this.findViewById(R.id.price_marker_chart_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // %s prints the float in its default form, so a Y of 1250.5 shows as 1250.5. The text is
        // set before calling super, which lays out the marker with the new content.
        this.priceText.setText(String.format("%s", e.getY()));

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally above the selected point
        if (this.offset == null) {
            // Computed on the first call and then reused: a 120 by 40 px marker gives (-60, -40),
            // which moves its left edge half a width left and its bottom edge onto the point.
            this.offset = new MPPointF(-(this.getWidth() / 2), -this.getHeight());
        }

        return this.offset;
    }
}
