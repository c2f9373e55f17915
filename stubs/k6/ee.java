// Stands in for the barcode library's parsed URL bookmark.
package k6;

public final class ee {
    public String k;
    public String l;
}
