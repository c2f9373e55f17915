// Stands in for the barcode library's parsed calendar event.
package k6;

public final class j6_2 {
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public i5_2 p;
    public i5_2 q;
}
