package app.camera.logging;

/** The web view plugin's instance manager: the native instances Dart knows, by identifier. */
public final class InstanceRegistry extends l8.c_2.InstanceManager {
    public boolean contains(Object instance) {
        return instances.containsValue(instance);
    }
}
