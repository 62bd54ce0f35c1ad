package com.dallarel.android.util.ext

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

/** Tints this drawable in place: SRC_IN keeps its alpha shape and replaces its colour. */
fun Drawable.tintDrawable(color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
