// Stands in for the barcode library's parsed driver licence.
package k6;

public final class l8_2 {
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
}
