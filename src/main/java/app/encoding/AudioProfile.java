package app.encoding;

import android.util.Range;

/** An audio encoding profile: bitrate and sample rate ranges, with the format, source and channel count when set. */
public final class AudioProfile {
    public final Range bitrate;
    public final Integer format;
    public final Integer source;
    public final Range sampleRate;
    public final Integer channelCount;

    public AudioProfile(Range bitrate, Integer format, Integer source, Range sampleRate, Integer channelCount) {
        this.bitrate = bitrate;
        this.format = format;
        this.source = source;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
