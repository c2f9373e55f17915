// Stands in for a broadcast receiver's registration: the context it was registered with and the receiver.
package receivers;

public final class ReceiverRegistration {
    public final Object context;
    public final Object receiver;

    public ReceiverRegistration(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
