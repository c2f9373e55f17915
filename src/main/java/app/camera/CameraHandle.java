package app.camera;

/** One opened camera, named by the transform info of a surface it feeds. */
public final class CameraHandle {
}
