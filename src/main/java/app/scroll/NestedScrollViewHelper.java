/*
 * Reports the scroll position of a NestedScrollView to the sliding panel library. It gives the
 * distance scrolled from the top or the distance left to the bottom, and 0 for any other view.
 */
package app.scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class NestedScrollViewHelper extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean onTop) {
        if (scrollableView instanceof NestedScrollView) {
            NestedScrollView nestedScrollView = (NestedScrollView) scrollableView;
            if (onTop) {
                return scrollableView.getScrollY();
            } else {
                // Child bottom 1500, height 800 and scrollY 400, for example, give 1500 - (800 +
                // 400) = 300 pixels still left to scroll.
                return nestedScrollView.getChildAt(0).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
            }
        }
        return 0;
    }
}
