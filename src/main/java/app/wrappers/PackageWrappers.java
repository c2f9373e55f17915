package app.wrappers;

import android.content.Context;

/**
 * Wraps the context whose package manager is asked about other packages.
 */
public final class PackageWrappers {
    public final Context context;

    private PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers forContext(Context context) {
        return new PackageWrappers(context);
    }
}
