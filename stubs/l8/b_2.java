// Stands in for the native instance a Pigeon proxy API creates for Dart.
package l8;

public final class b_2 {
	public final c_2 api;

	public b_2(c_2 api) {
		this.api = api;
	}
}
