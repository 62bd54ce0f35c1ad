// Plain stand-in for Fotoapparat (io.fotoapparat, a camera library not served here), with only the
// members this app calls: it opens no camera, and a picture taken yields no photo.
package io.fotoapparat

import android.content.Context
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

    /** The stand-in has no camera: the result holds no photo. */
    fun takePicture(): PhotoResult = PhotoResult()

    companion object {
        @JvmStatic
        fun with(context: Context): FotoapparatBuilder = FotoapparatBuilder(context)
    }
}
