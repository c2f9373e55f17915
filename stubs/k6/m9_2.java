// Stands in for the barcode library's parsed email.
package k6;

public final class m9_2 {
    public int k;
    public String l;
    public String m;
    public String n;
}
