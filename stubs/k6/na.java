// Stands in for the barcode library's parsed geo point.
package k6;

public final class na {
    public double k;
    public double l;
}
