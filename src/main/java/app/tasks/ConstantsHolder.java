package app.tasks;

import config.KeyRegistry;

/**
 * Shared constants of the camera tasks.
 */
public final class ConstantsHolder {
    public static final KeyRegistry REGISTRY = new KeyRegistry();

    private ConstantsHolder() {
    }
}
