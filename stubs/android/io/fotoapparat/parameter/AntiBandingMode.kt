// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): an anti-banding mode a camera offers.
package io.fotoapparat.parameter

sealed class AntiBandingMode {
    object Auto : AntiBandingMode()
    object HZ50 : AntiBandingMode()
    object HZ60 : AntiBandingMode()
    object None : AntiBandingMode()
}
