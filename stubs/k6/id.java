// Stands in for the barcode library's parsed SMS.
package k6;

public final class id {
    public String k;
    public String l;
}
