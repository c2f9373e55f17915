// Stands in for the barcode library's parsed calendar date-time.
package k6;

public final class i5_2 {
    public String r;
}
