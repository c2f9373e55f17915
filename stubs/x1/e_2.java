// Stands in for a media-library value handed to player listeners.
package x1;

public final class e_2 {}
