// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

import io.fotoapparat.parameter.AntiBandingMode

object AntiBandingSelectors {
    fun auto(): (Iterable<AntiBandingMode>) -> AntiBandingMode? = select(AntiBandingMode.Auto)

    fun off(): (Iterable<AntiBandingMode>) -> AntiBandingMode? = select(AntiBandingMode.None)

    fun hz50(): (Iterable<AntiBandingMode>) -> AntiBandingMode? = select(AntiBandingMode.HZ50)

    fun hz60(): (Iterable<AntiBandingMode>) -> AntiBandingMode? = select(AntiBandingMode.HZ60)

    private fun select(mode: AntiBandingMode): (Iterable<AntiBandingMode>) -> AntiBandingMode? =
        { modes -> modes.find { it == mode } }
}
