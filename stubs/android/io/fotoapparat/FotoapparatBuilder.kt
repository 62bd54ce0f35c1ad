// Plain stand-in for Fotoapparat (io.fotoapparat, a camera library not served here), with only the
// members this app calls: keeps the settings it is given.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.error.CameraErrorListener
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.view.CameraView

class FotoapparatBuilder internal constructor(internal val context: Context) {
    internal var view: CameraView? = null
    internal var lensPosition: (Iterable<LensPosition>) -> LensPosition? = { it.firstOrNull() }
    internal var photoResolution: (Iterable<Resolution>) -> Resolution? = { it.firstOrNull() }
    internal var frameProcessor: FrameProcessor? = null
    internal var cameraErrorCallback: CameraErrorListener? = null

    fun into(view: CameraView): FotoapparatBuilder = apply { this.view = view }

    fun lensPosition(selector: (Iterable<LensPosition>) -> LensPosition?): FotoapparatBuilder =
        apply { lensPosition = selector }

    fun photoResolution(selector: (Iterable<Resolution>) -> Resolution?): FotoapparatBuilder =
        apply { photoResolution = selector }

    fun frameProcessor(frameProcessor: FrameProcessor?): FotoapparatBuilder =
        apply { this.frameProcessor = frameProcessor }

    fun cameraErrorCallback(callback: CameraErrorListener): FotoapparatBuilder =
        apply { cameraErrorCallback = callback }

    fun build(): Fotoapparat = Fotoapparat(this)
}
