// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

import io.fotoapparat.parameter.FlashMode

object FlashModeSelectors {
    /** The flash off, when the camera offers that. */
    fun defaultSelector(): (Iterable<FlashMode>) -> FlashMode? = { modes -> modes.find { it == FlashMode.Off } }
}
