// Stands in for a Pigeon proxy API: its registrar a keeps the instance manager c.
package l8;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
	public final Registrar a;

	public c_2(Registrar registrar) {
		a = registrar;
	}

	public static class Registrar {
		public InstanceManager c = new InstanceManager();
	}

	/** Keeps the native instances that Dart created, by identifier. */
	public static class InstanceManager {
		public final Map<Long, Object> instances = new HashMap<>();

		public void a(long identifier, Object instance) {
			if (instances.containsKey(identifier)) {
				throw new IllegalArgumentException("Identifier is already in use: " + identifier);
			}
			instances.put(identifier, instance);
		}
	}
}
