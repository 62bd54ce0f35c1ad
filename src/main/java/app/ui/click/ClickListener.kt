package app.ui.click

import android.view.View

/** What DoubleClickHelper calls once its delay has counted the clicks on a view. */
interface ClickListener {
    fun onSingleClick(view: View)
    fun onDoubleClick(view: View)
}
