// Stands in for the camera library's use case attach entry: whether it is active and attached.
package core;

public final class UseCaseEntry {
    public boolean active;
    public boolean attached;
}
