// Stands in for the barcode library's driver licence value, its fourteen texts in order.
package l7;

public final class b_2 {
    public final String[] a;

    public b_2(String documentType, String firstName, String middleName, String lastName, String gender, String addressStreet,
            String addressCity, String addressState, String addressZip, String licenseNumber, String issueDate,
            String birthDate, String expiryDate, String issuingCountry) {
        this.a = new String[]{documentType, firstName, middleName, lastName, gender, addressStreet, addressCity,
                addressState, addressZip, licenseNumber, issueDate, birthDate, expiryDate, issuingCountry};
    }
}
