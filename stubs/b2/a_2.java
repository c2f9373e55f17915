// Stands in for the barcode library's calendar date-time, kept as its raw text.
package b2;

public final class a_2 {
    public final String a;
    public final boolean b;

    public a_2(String rawValue, boolean utc) {
        this.a = rawValue;
        this.b = utc;
    }
}
