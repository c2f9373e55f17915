package app.media;

import java.util.LinkedHashMap;

/** A LinkedHashMap made with its capacity, load factor and access order. */
public final class d extends LinkedHashMap {
    public d(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
