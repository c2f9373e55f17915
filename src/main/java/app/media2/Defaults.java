/*
 * Exposes the shared DefaultProvider instance as an interface constant.
 */
package app.media2;

public interface Defaults {
    public static final DefaultProvider INSTANCE = DefaultProvider.INSTANCE;
}
