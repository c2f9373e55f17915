// Stands in for the barcode library's parsed person name.
package k6;

public final class mb {
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
}
