/*
 * Checks that AudioTrackData compares, hashes and prints by its nine constructor values.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AudioTrackDataTest {
    @Test
    public void equalityHashAndText() {
        AudioTrackData a = new AudioTrackData(1, 2, "Main", "en", true, 128000L, 48000L, 2L, null);
        AudioTrackData b = new AudioTrackData(1, 2, "Main", "en", true, 128000L, 48000L, 2L, null);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Only the selected flag differs from a. Equality and the hash both change with it, so
        // that flag takes part in each.
        AudioTrackData c = new AudioTrackData(1, 2, "Main", "en", false, 128000L, 48000L, 2L, null);
        assertNotEquals(a, c);
        assertNotEquals(a.hashCode(), c.hashCode());
        assertNotEquals(a, "Main");
        // The text names every field in constructor order, and a null codec prints as null.
        assertEquals("ExoPlayerAudioTrackData(groupIndex=1, trackIndex=2, label=Main, language=en, isSelected=true, bitrate=128000, sampleRate=48000, channelCount=2, codec=null)", a.toString());
    }
}
