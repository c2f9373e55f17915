// Stands in for the media library's seek-timestamp converter: maps a time to a target.
package c3;

public interface h_2 {
	long b(long timeUs);
}
