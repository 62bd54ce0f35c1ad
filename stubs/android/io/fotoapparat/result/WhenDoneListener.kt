// Plain stand-in for Fotoapparat (io.fotoapparat, not served here).
package io.fotoapparat.result

interface WhenDoneListener<T> {
    fun whenDone(it: T?)
}
