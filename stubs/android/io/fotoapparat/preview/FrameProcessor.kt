// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): gets each preview frame.
package io.fotoapparat.preview

interface FrameProcessor {
    fun process(frame: Frame)
}
