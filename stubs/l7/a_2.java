// Stands in for the barcode library's address value.
package l7;

public final class a_2 {
    public final int a;
    public final String[] b;

    public a_2(int type, String[] lines) {
        this.a = type;
        this.b = lines;
    }
}
