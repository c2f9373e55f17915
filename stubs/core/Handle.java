// Stands in for the camera library's handle of one surface request.
package core;

public final class Handle {
}
