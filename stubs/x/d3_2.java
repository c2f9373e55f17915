// Stands in for the camera library's capture types.
package x;

public enum d3_2 {
    STREAM_SHARING
}
