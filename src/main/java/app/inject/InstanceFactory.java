package app.inject;

import app.providers.ValueProvider;

/** A provider that builds its instance from other providers. */
public interface InstanceFactory extends ValueProvider {
}
