/*
 * Spaces the items of a grid RecyclerView evenly by setting each item's offsets from its column,
 * which is its adapter position modulo spanCount. With includeEdge the outer edges get spacing
 * too; without it only the gaps between items do. A non-zero bottomSpacing replaces the bottom
 * offset.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int bottomSpacing = 0;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingDecoration(int spanCount, int spacing, int bottomSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position

        // This assumes every item takes one span, since the column comes from the position alone.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: left/right are 30/10, 20/20 and 10/30. Each
            // inner gap and both outer edges come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top offset; later rows rely on the bottom offset of the
            // row above.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            if (bottomSpacing == 0) {
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.bottom = bottomSpacing; // item bottom
            }
        } else {
            // Example with spanCount 3 and spacing 30: left/right are 0/20, 10/10 and 20/0. Inner
            // gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Every row except the first gets the gap above it.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
            if (bottomSpacing != 0) {
                outRect.bottom = bottomSpacing; // item bottom
            }
        }
    }
}
