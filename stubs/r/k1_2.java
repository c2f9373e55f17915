// Stands in for the Flutter key-event response: l is the handler told whether the event was handled.
package r;

public final class k1_2 {
	public Object l;
}
