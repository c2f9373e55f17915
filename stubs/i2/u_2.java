// Stands in for the barcode library's two-text values: kind 1 an SMS (message, number), kind 2 a URL bookmark (title, url).
package i2;

public final class u_2 {
    public final int a;
    public final String b;
    public final String c;

    public u_2(int kind, String first, String second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
