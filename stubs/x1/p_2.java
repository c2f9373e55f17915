// Stands in for the media library's track format.
package x1;

public class p_2 {
}
