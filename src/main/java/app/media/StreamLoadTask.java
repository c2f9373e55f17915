/*
 * Reads everything the source s opens into a buffer that grows in 16384-byte steps, and keeps the
 * bytes in data unless c() sets the cancel flag first.
 */
package app.media;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import k6.y1_2;

import x1.e0_2;

public final class StreamLoadTask extends v2.f_2 {
    public byte[] buffer = new byte[0];
    /**
     * Volatile so that a cancel set on another thread is seen by the read loop on its next check.
     */
    public volatile boolean canceled;
    public byte[] data;

    @Override
    public final void a() throws c2.i_2, UnsupportedEncodingException, e0_2 {
        try {
            s.n(l);
            int read = 0;
            int upto = 0;
            while (read != -1 && !this.canceled) {
                byte[] buffer = this.buffer;
                // Growth keeps room for one full read, e.g. length 0 and upto 0 grow to 16384, and
                // after 16384 bytes the buffer grows to 32768.
                if (buffer.length < upto + 16384) {
                    buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                    this.buffer = buffer;
                }
                read = s.read(buffer, upto, 16384);
                if (read != -1) {
                    upto += read;
                }
            }
            // When canceled, data is left unassigned, while buffer still holds the partial bytes.
            if (!this.canceled) {
                this.data = Arrays.copyOf(this.buffer, upto);
            }
        } finally {
            // The source is closed even when opening or reading throws.
            y1_2.a(s);
        }
    }

    public StreamLoadTask(c2.h_2 dataSource, c2.k_2 dataSpec, int trackType, x1.p_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long start, long end) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, start, end);
    }

    @Override
    public final void c() {
        this.canceled = true;
    }
}
