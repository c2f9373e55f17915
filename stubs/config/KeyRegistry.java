// Stand-in for the registry of camera characteristic keys.
package config;

public final class KeyRegistry {
}
