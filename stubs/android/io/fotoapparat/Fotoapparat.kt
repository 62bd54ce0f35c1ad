// Plain stand-in for Fotoapparat (io.fotoapparat, a camera library not served here), with only the
// members this app calls: it opens no camera, and a picture taken is a plain grey image the size
// of the preview view.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.result.PhotoResult

class Fotoapparat internal constructor(private val builder: FotoapparatBuilder) {
    var started = false
        private set

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    /** The stand-in has no camera: the photo is a solid grey bitmap of the preview's size. */
    fun takePicture(): PhotoResult {
        val view = builder.view
        val photo = Bitmap.createBitmap(maxOf(view?.width ?: 0, 1), maxOf(view?.height ?: 0, 1), Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.GRAY)
        return PhotoResult(photo)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): FotoapparatBuilder = FotoapparatBuilder(context)
    }
}
