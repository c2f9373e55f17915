// Stands in for the transport runtime's schema manager: the SQLite database of queued events.
package o5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public final class i_2 extends SQLiteOpenHelper {
    public static final List m = List.of(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, timestamp_ms INTEGER NOT NULL, payload BLOB)");
    public final Context a;

    public i_2(int version, Context context, String name) {
        super(context, name, null, version);
        this.a = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Object statement : m) {
            db.execSQL((String) statement);
        }
    }

    /**
     * Upgrades do nothing in this stub, whereas the transport runtime's schema manager runs its
     * migrations.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
