// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

import io.fotoapparat.parameter.FpsRange

fun highestFps(): (Iterable<FpsRange>) -> FpsRange? = { ranges -> ranges.maxWithOrNull(compareBy({ it.max }, { it.min })) }
