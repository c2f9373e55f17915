package app.camera.logging;

/** Hands a call's outcome to its callback. */
public final class i2_2 {
    public static void b(Object value, a1_2 callback) {
        callback.a(value, null);
    }

    public static void a(Throwable error, a1_2 callback) {
        callback.a(null, error);
    }
}
