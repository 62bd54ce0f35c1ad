// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a flash mode a camera offers.
package io.fotoapparat.parameter

sealed class FlashMode {
    object Off : FlashMode()
    object On : FlashMode()
    object Auto : FlashMode()
    object Torch : FlashMode()
}
