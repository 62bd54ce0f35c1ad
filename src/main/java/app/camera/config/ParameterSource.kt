package app.camera.config

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.FlashMode
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.FrameProcessor

/**
 * The camera parameters a configuration gives: each a selector that picks one of what the camera offers.
 */
interface ParameterSource {
    val flashMode: (Iterable<FlashMode>) -> FlashMode?
    val focusMode: (Iterable<FocusMode>) -> FocusMode?
    val jpegQuality: (IntRange) -> Int
    val exposureCompensation: (IntRange) -> Int
    val frameProcessor: ((FrameProcessor) -> Unit)?
    val previewFpsRange: (Iterable<FpsRange>) -> FpsRange?
    val antiBandingMode: (Iterable<AntiBandingMode>) -> AntiBandingMode?
    val sensorSensitivity: ((Iterable<Int>) -> Int)?
    val pictureResolution: (Iterable<Resolution>) -> Resolution?
    val previewResolution: (Iterable<Resolution>) -> Resolution?
}
