// Stands in for the camera plugin's result of a video recording.
package video;

public final class VideoResult {
}
