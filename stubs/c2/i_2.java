// Stands in for the media library's data source failure.
package c2;

import java.io.IOException;

public class i_2 extends IOException {
    public i_2(String message) {
        super(message);
    }
}
