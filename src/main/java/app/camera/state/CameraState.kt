/*
 * Lists the fixed camera states a CameraStateHolder can take.
 */
package app.camera.state

sealed class CameraState : CameraStateHolder {
    object Idle : CameraState()

    object Focusing : CameraState()

    object Captured : CameraState()
}
