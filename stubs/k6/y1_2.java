// Stands in for the media library's quiet close of a data source.
package k6;

public final class y1_2 {
    public static void a(c2.h_2 dataSource) {
        if (dataSource == null) {
            return;
        }
        try {
            dataSource.close();
        } catch (c2.i_2 ignored) {
        }
    }
}
