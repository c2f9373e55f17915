// Stands in for the web view plugin's API registrar: its instance manager, messenger and codec.
package plugin;

import messaging.Codec;

public final class Registrar {
    private static final Codec CODEC = new Codec();
    public final Object instances;
    public final Object messenger;

    public Registrar(Object instances, Object messenger) {
        this.instances = instances;
        this.messenger = messenger;
    }

    public Codec codec() {
        return CODEC;
    }
}
