// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

object ExposureSelectors {
    /** The exposure compensation asked for, kept inside the range the camera offers. */
    fun compensation(value: Int): (IntRange) -> Int = { range -> value.coerceIn(range) }
}
