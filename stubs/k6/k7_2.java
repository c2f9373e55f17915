// Stands in for the barcode library's parsed contact.
package k6;

public final class k7_2 {
    public mb k;
    public String l;
    public String m;
    public nc[] n;
    public m9_2[] o;
    public String[] p;
    public h4_2[] q;
}
