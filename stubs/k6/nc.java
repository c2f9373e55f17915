// Stands in for the barcode library's parsed phone number.
package k6;

public final class nc {
    public int k;
    public String l;
}
