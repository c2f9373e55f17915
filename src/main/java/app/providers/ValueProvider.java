package app.providers;

/** Provides a value, asked for each time it is needed. */
public interface ValueProvider {
    Object get();
}
