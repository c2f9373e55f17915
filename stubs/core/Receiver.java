// Stands in for a consumer that receives one value.
package core;

public interface Receiver {
    void receive(Object value);
}
