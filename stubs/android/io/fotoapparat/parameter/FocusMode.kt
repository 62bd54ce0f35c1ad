// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a focus mode a camera offers.
package io.fotoapparat.parameter

sealed class FocusMode {
    object Fixed : FocusMode()
    object Infinity : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocus : FocusMode()
}
