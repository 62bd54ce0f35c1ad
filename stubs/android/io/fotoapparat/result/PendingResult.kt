// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a result that is already
// known; the listener is told at once.
package io.fotoapparat.result

class PendingResult<T> internal constructor(private val value: T?) {
    fun whenDone(callback: WhenDoneListener<T>) {
        callback.whenDone(value)
    }
}
