// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): told of camera failures.
package io.fotoapparat.error

import io.fotoapparat.exception.camera.CameraException

interface CameraErrorListener {
    fun onError(e: CameraException)
}
