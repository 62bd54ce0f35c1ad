// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a taken photo as a bitmap.
package io.fotoapparat.result

import android.graphics.Bitmap

data class BitmapPhoto(@JvmField val bitmap: Bitmap, @JvmField val rotationDegrees: Int)
