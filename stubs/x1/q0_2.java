// Stands in for the media library's track group.
package x1;

public class q0_2 {
}
