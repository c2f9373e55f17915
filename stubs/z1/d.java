// Stands in for a media-library value handed to player listeners.
package z1;

public final class d {}
