// Stands in for the library's report of a value its table does not know; the caller goes on.
package shared;

import android.util.Log;

public final class Errors {
    public static void unexpected() {
        Log.w("Errors", "Unexpected value.");
    }
}
