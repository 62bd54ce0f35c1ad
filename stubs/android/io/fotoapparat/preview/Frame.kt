// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): one preview frame.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(@JvmField val size: Resolution, @JvmField val image: ByteArray, @JvmField val rotation: Int)
