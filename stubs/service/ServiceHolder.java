// Stand-in for the holder of the services manager that a package broadcast concerns.
package service;

public final class ServiceHolder {
    public Object manager;
}
