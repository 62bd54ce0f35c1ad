package com.dallarel.android.customview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical LinearLayoutManager the app's paged lists use. Predictive item animations are off,
 * so a page appended while the list lays out does not trip RecyclerView's consistency check.
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
