package app.camera.state

/**
 * What a camera screen's state is: one of CameraState's states.
 */
interface CameraStateHolder
