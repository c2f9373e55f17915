// Stands in for the barcode library's email value.
package l7;

public final class c_2 {
    public final int a;
    public final String b;
    public final String c;
    public final String d;

    public c_2(int type, String address, String subject, String body) {
        this.a = type;
        this.b = address;
        this.c = subject;
        this.d = body;
    }
}
