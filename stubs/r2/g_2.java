// Stands in for the media library's load data: k_3 is its data type.
package r2;

public final class g_2 {
	public int k_3;
}
