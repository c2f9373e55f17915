// Stands in for the barcode library's phone value.
package l7;

public final class e_2 {
    public final String a;
    public final int b;

    public e_2(String number, int type) {
        this.a = number;
        this.b = type;
    }
}
