// Stands in for the media library's playback exception.
package x1;

public final class f0_2 extends Exception {}
