/*
 * Carries one Delegate reference that is fixed when the holder is built.
 */
package app.media2;

import delegates.Delegate;

public final class Holder {
    public final Delegate delegate;

    public Holder(Delegate delegate) {
        this.delegate = delegate;
    }
}
