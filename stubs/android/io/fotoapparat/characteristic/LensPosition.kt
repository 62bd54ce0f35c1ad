// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): which camera a lens is.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
    object External : LensPosition()
}
