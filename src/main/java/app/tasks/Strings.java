/*
 * Appends an int to a prefix: concat("v", 3) gives "v3".
 */
package app.tasks;

public final class Strings {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
