package app.edge;

/** Holds the consumer that the items of an edge are handed to. */
public final class ConsumerSlot {
    public Object consumer;
}
