// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

import io.fotoapparat.parameter.FocusMode

object FocusModeSelectors {
    fun continuousFocus(): (Iterable<FocusMode>) -> FocusMode? = select(FocusMode.ContinuousFocus)

    fun autoFocus(): (Iterable<FocusMode>) -> FocusMode? = select(FocusMode.Auto)

    fun infinity(): (Iterable<FocusMode>) -> FocusMode? = select(FocusMode.Infinity)

    fun fixed(): (Iterable<FocusMode>) -> FocusMode? = select(FocusMode.Fixed)

    private fun select(mode: FocusMode): (Iterable<FocusMode>) -> FocusMode? = { modes -> modes.find { it == mode } }
}
