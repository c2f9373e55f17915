// Stands in for the media library's playback-stats tracker: the fields the analytics events set.
package f2;

public final class l_2 {
	public x1.f0_2 o;
	public int w;
	public int y;
	public int z;
}
