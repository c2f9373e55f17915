// Stand-in for a provider asked for a value by number.
package config;

public interface ServiceProvider {
    Object get(int key);
}
