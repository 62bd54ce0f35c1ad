// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

object JpegQualitySelectors {
    /** The quality asked for, kept inside the range the camera offers. */
    fun quality(quality: Int): (IntRange) -> Int = { range -> quality.coerceIn(range) }
}
