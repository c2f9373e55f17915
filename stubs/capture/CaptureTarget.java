// Stands in for the camera library's output that a video setup records to.
package capture;

public class CaptureTarget {
}
