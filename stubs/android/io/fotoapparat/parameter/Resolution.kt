// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): a picture or preview size.
package io.fotoapparat.parameter

data class Resolution(@JvmField val width: Int, @JvmField val height: Int) {
    val area: Int get() = width * height
}
