// Stands in for the media library's decoder counters.
package e2;

public final class c_2 {
	public int e;
	public int g;
}
