// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

fun back(): (Iterable<LensPosition>) -> LensPosition? = { positions -> positions.find { it == LensPosition.Back } }

fun front(): (Iterable<LensPosition>) -> LensPosition? = { positions -> positions.find { it == LensPosition.Front } }
