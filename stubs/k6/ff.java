// Stands in for the barcode library's parsed Wi-Fi network.
package k6;

public final class ff {
    public String k;
    public String l;
    public int m;
}
