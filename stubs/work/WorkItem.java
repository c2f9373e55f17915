// Stands in for a scheduled piece of work and its payload.
package work;

public final class WorkItem {
    public final Object payload;

    public WorkItem(Object payload) {
        this.payload = payload;
    }
}
