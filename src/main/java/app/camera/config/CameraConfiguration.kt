/*
 * Holds the camera parameter choices handed to the camera as a ParameterSource, where each
 * property is a selector that picks one value from what the device supports. The library calls
 * these selectors once the device's supported options are known, so no option list is written
 * here.
 */
package app.camera.config

import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.FlashMode
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.selector.AntiBandingSelectors
import io.fotoapparat.selector.ExposureSelectors
import io.fotoapparat.selector.FlashModeSelectors
import io.fotoapparat.selector.FocusModeSelectors
import io.fotoapparat.selector.JpegQualitySelectors
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.firstAvailable

/**
 * Selectors made with firstAvailable try their candidates in the order given and keep the first
 * non-null pick. For example, focus falls back from continuous to auto, infinity and then fixed.
 * The frameProcessor and sensorSensitivity properties default to null, which leaves them unset.
 * Picture and preview both default to the highest resolution, and preview frame rate defaults to
 * the highest range.
 */
data class CameraConfiguration(
    override val flashMode: (Iterable<FlashMode>) -> FlashMode? = FlashModeSelectors.defaultSelector(),

    override val focusMode: (Iterable<FocusMode>) -> FocusMode? = firstAvailable(
        FocusModeSelectors.continuousFocus(),
        FocusModeSelectors.autoFocus(),
        FocusModeSelectors.infinity(),
        FocusModeSelectors.fixed()
    ),

    override val jpegQuality: (IntRange) -> Int = JpegQualitySelectors.quality(90),

    override val exposureCompensation: (IntRange) -> Int = ExposureSelectors.compensation(0),

    override val frameProcessor: ((FrameProcessor) -> Unit)? = null,

    override val previewFpsRange: (Iterable<FpsRange>) -> FpsRange? = highestFps(),

    override val antiBandingMode: (Iterable<AntiBandingMode>) -> AntiBandingMode? = firstAvailable(
        AntiBandingSelectors.auto(),
        AntiBandingSelectors.off(),
        AntiBandingSelectors.hz50(),
        AntiBandingSelectors.hz60()
    ),

    override val sensorSensitivity: ((Iterable<Int>) -> Int)? = null,

    override val pictureResolution: (Iterable<Resolution>) -> Resolution? = highestResolution(),

    override val previewResolution: (Iterable<Resolution>) -> Resolution? = highestResolution()
) : ParameterSource {
    /**
     * The static entry point gives Java callers a configuration built only from the defaults
     * above.
     */
    companion object {
        /**
         *  Creates a default configuration.
         */
        @JvmStatic
        fun createDefault(): CameraConfiguration = CameraConfiguration()
    }
}
