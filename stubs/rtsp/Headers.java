// Stands in for the media library's RTSP headers: each name in its one spelling, with its values in order.
package rtsp;

import app.media.CallbackDispatcher;
import collect.ArrayFrozenList;
import collect.ArrayFrozenMap;
import collect.FrozenListMultimap;

import java.util.ArrayList;
import java.util.Map;

public final class Headers {
    public final FrozenListMultimap values;

    public Headers(CallbackDispatcher builder) {
        Map lists = (Map) ((r0.c_2) builder.target).l;
        ArrayList keysAndValues = new ArrayList();
        if (lists != null) {
            for (Object entry : lists.entrySet()) {
                keysAndValues.add(((Map.Entry) entry).getKey());
                keysAndValues.add(new ArrayFrozenList(((s6.a0_2) ((Map.Entry) entry).getValue()).b.toArray()));
            }
        }
        values = new FrozenListMultimap(ArrayFrozenMap.create(keysAndValues.size() / 2, keysAndValues.toArray(), null));
    }

    public static String canonicalName(String name) {
        return q2.n_2.a(name);
    }

    /** The first value of the header, or null. */
    public String get(String name) {
        collect.FrozenList list = values.get(canonicalName(name));
        return list.isEmpty() ? null : (String) list.get(0);
    }
}
