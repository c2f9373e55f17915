// Stands in for the Pigeon FlutterError: code k, message l, details m.
package l8;

public class u_2 extends RuntimeException {
	public final String k;
	public final String l;
	public final Object m;

	public u_2(String code, String message, Object details) {
		super(message);
		k = code;
		l = message;
		m = details;
	}
}
