// Stands in for the Kotlin joinToString; mask bit set means that argument takes its default.
package lists;

public final class ListUtils {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        StringBuilder text = new StringBuilder((mask & 2) != 0 ? "" : prefix);
        String between = "";
        for (Object item : items) {
            text.append(between).append(item);
            between = (mask & 1) != 0 ? ", " : separator.toString();
        }
        return text.append((mask & 4) != 0 ? "" : postfix).toString();
    }
}
