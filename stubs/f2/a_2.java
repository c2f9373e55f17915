// Stands in for the media library's analytics event time.
package f2;

public final class a_2 {}
