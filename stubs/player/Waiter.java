// Stands in for a condition that block() waits on until it is opened.
package player;

public final class Waiter {
    private boolean opened;

    public synchronized void open() {
        opened = true;
        notifyAll();
    }

    public synchronized void block() {
        while (!opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
