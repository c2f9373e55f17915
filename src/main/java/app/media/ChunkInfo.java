/*
 * Records a chunk's format, start position and type, and notes whether the format is an l2.g_2
 * with its w flag set.
 */
package app.media;

public final class ChunkInfo {
    public final l2.j_2 format;
    public final boolean isSyncSample;
    public final long startPosition;
    public final int type;

    public ChunkInfo(l2.j_2 format, long startPosition, int type) {
        this.format = format;
        this.startPosition = startPosition;
        this.type = type;
        this.isSyncSample = (format instanceof l2.g_2) && ((l2.g_2) format).w;
    }
}
