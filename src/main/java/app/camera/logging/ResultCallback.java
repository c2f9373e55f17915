package app.camera.logging;

/** A call's outcome callback: a1_2 under another name. */
public interface ResultCallback extends a1_2 {
}
