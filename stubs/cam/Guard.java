// Stands in for the camera library's check that fails with the message it is given.
package cam;

public final class Guard extends errors.Failures {
}
