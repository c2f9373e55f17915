package app.stage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Collects the options of a capture config; build gives them as a read-only map. */
public final class CaptureConfigBuilder {
    public final Map options = new HashMap();

    public Map build() {
        return Collections.unmodifiableMap(new HashMap(options));
    }
}
