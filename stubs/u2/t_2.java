// Stands in for the media library's load event info.
package u2;

public final class t_2 {}
