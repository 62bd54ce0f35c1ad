// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a camera failure.
package io.fotoapparat.exception.camera

class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
