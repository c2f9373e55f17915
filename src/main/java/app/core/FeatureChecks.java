package app.core;

/** Refuses a feature this build does not offer. */
public final class FeatureChecks {
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
