// Stands in for the camera library's observable of a live value.
package core;

public final class LiveObservable extends Observable {
}
