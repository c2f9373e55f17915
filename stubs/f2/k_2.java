// Stands in for the barcode library's Wi-Fi network value.
package f2;

public final class k_2 {
    public final int a;
    public final String b;
    public final String c;

    public k_2(int encryptionType, String ssid, String password) {
        this.a = encryptionType;
        this.b = ssid;
        this.c = password;
    }
}
