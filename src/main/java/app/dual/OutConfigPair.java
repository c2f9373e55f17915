package app.dual;

/** The out configs of the primary and the secondary camera for one output. */
public final class OutConfigPair {
    public final OutConfig primary;
    public final OutConfig secondary;

    public OutConfigPair(OutConfig primary, OutConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
