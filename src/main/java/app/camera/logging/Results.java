package app.camera.logging;

/** Hands a call's outcome to its callback, as i2_2 does. */
public final class Results {
    public static void success(Object value, a1_2 callback) {
        i2_2.b(value, callback);
    }

    public static void failure(Throwable error, a1_2 callback) {
        i2_2.a(error, callback);
    }
}
