// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a preview frame-rate range.
package io.fotoapparat.parameter

data class FpsRange(@JvmField val min: Int, @JvmField val max: Int)
