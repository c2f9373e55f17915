// Stands in for the transport runtime's event store: events in SQLite, kept for a retention time (n.d) by a clock (l).
package o5;

import android.database.sqlite.SQLiteDatabase;

public final class g_2 {
    public final i_2 k;
    public final Clock l;
    public final Config n;

    public g_2(i_2 schema, Clock clock, Config config) {
        this.k = schema;
        this.l = clock;
        this.n = config;
    }

    public SQLiteDatabase a() {
        return this.k.getWritableDatabase();
    }

    public interface Clock {
        long n();
    }

    public static final class Config {
        public final long d;

        public Config(long retentionMs) {
            this.d = retentionMs;
        }
    }
}
