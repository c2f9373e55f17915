// Stands in for the emoji library's metadata reader: finds the emoji metadata ("Emji") in a font's meta table.
package common;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataParser {
    private static final int META = 0x6d657461;
    private static final int EMJI = 0x456d6a69;

    /** The metadata's bytes, read from the OpenType table directory and the meta table's data maps. */
    public static ByteBuffer parse(ByteBuffer font) throws IOException {
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        try {
            int tables = b.getShort(4) & 0xffff;
            for (int i = 0; i < tables; i++) {
                int record = 12 + 16 * i;
                if (b.getInt(record) != META) continue;
                int meta = b.getInt(record + 8);
                int maps = b.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (b.getInt(map) == EMJI) {
                        b.position(meta + b.getInt(map + 4));
                        b.limit(b.position() + b.getInt(map + 8));
                        return b.slice();
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
