package app.packet;

/** The processing step that packs a captured image into a packet; kind picks the form it works on. */
public final class PacketStep {
    public final int kind;

    public PacketStep(int kind) {
        this.kind = kind;
    }
}
