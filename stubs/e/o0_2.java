// Stands in for the barcode library's value holder: a person's name, a contact or a calendar event.
package e;

import java.util.List;

public final class o0_2 {
    public final Object[] k;

    public o0_2(String formattedName, String pronunciation, String prefix, String first, String middle, String last, String suffix) {
        this.k = new Object[]{formattedName, pronunciation, prefix, first, middle, last, suffix};
    }

    public o0_2(o0_2 name, String organization, String title, List phones, List emails, List urls, List addresses) {
        this.k = new Object[]{name, organization, title, phones, emails, urls, addresses};
    }

    public o0_2(String summary, String description, String location, String organizer, String status, b2.a_2 start, b2.a_2 end) {
        this.k = new Object[]{summary, description, location, organizer, status, start, end};
    }
}
