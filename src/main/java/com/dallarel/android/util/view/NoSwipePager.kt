package com.dallarel.android.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A view pager implementation that optionally disables the swiping between pages.
 * By default, paging is disabled. To enable the paging, call setPagingEnabled(true).
 * <p>
 * To switch pages, use the setCurrentItem(item) method directly instead of relying on swiping pages.
 *  */
class NoSwipePager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    // Should we enable paging by swiping? Default is no.
    var pagingEnabled = false

    /**
     * When paging is disabled, super is never called, so the pager never intercepts a drag and
     * child views still receive their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    /**
     * Returning false here when disabled means the pager does not consume swipes.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    // Switches pages without the scroll animation
    override fun setCurrentItem(item: Int) {
        // Every single-argument call, including ones made from outside, jumps to the page with no
        // animation.
        super.setCurrentItem(item, false)
    }
}
