// Stands in for the barcode library's parsed address.
package k6;

public final class h4_2 {
    public int k;
    public String[] l;
}
