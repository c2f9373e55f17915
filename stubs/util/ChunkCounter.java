// Stand-in for the Kotlin IntRef that counts the chunks a print job sent.
package util;

public final class ChunkCounter {
    public int count;
}
