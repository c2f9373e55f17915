// Stands in for the Flutter engine's binary messenger, which routes a named channel to its handler.
package g8;

public interface f_2 {
    void e(String channel, Object handler);
}
