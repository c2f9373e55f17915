// Stands in for the media library's parsable byte array: data a, read position b, limit c.
package a2;

public final class a0_2 {
	public final byte[] a;
	public int b;
	public int c;

	public a0_2(byte[] data) {
		a = data;
		c = data.length;
	}
}
