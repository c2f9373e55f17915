// Stands in for a media-library value handed to player listeners.
package x1;

public final class a0_2 {}
