// Stands in for the barcode library's geo point value.
package l7;

public final class d {
    public final double a;
    public final double b;

    public d(double lat, double lng) {
        this.a = lat;
        this.b = lng;
    }
}
