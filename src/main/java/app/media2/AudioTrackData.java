/*
 * Immutable value for one audio track: its group and track indices, label, language, selection
 * flag, optional bitrate, sample rate, channel count and codec. Equality, hashing and the text
 * form all use every one of the nine fields.
 */
package app.media2;

import common.ObjectUtils;

public final class AudioTrackData {
    public final long groupIndex;
    public final long trackIndex;
    public final String label;
    public final String language;
    public final boolean selected;
    /**
     * These three counts are boxed, so any of them can hold null, unlike the two primitive indices
     * and the flag.
     */
    public final Long bitrate;
    public final Long sampleRate;
    public final Long channelCount;
    public final String codec;

    public AudioTrackData(long groupIndex, long trackIndex, String label, String language, boolean selected, Long bitrate, Long sampleRate, Long channelCount, String codec) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
        this.selected = selected;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codec = codec;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the exact class passes, so null or any other type returns false before the identity
        // shortcut is tried. After that, equality needs all nine fields to match under
        // ObjectUtils.equal.
        if (obj == null || !obj.getClass().equals(AudioTrackData.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        AudioTrackData audioTrackData = (AudioTrackData) obj;
        return ObjectUtils.equal(this.groupIndex, audioTrackData.groupIndex) && ObjectUtils.equal(this.trackIndex, audioTrackData.trackIndex) && ObjectUtils.equal(this.label, audioTrackData.label) && ObjectUtils.equal(this.language, audioTrackData.language) && ObjectUtils.equal(this.selected, audioTrackData.selected) && ObjectUtils.equal(this.bitrate, audioTrackData.bitrate) && ObjectUtils.equal(this.sampleRate, audioTrackData.sampleRate) && ObjectUtils.equal(this.channelCount, audioTrackData.channelCount) && ObjectUtils.equal(this.codec, audioTrackData.codec);
    }

    @Override
    public int hashCode() {
        // Seeds with the class hash times 31. Each field, in declaration order, then adds its hash
        // and multiplies by 31; the last field is added without multiplying, and int overflow
        // wraps. With seed s and group hash g, the first step gives (g + s*31)*31. A field added
        // to equals must be added here too, so equal objects keep equal hashes.
        int result = AudioTrackData.class.hashCode() * 31;
        result = (ObjectUtils.hash(this.groupIndex) + result) * 31;
        result = (ObjectUtils.hash(this.trackIndex) + result) * 31;
        result = (ObjectUtils.hash(this.label) + result) * 31;
        result = (ObjectUtils.hash(this.language) + result) * 31;
        result = (ObjectUtils.hash(this.selected) + result) * 31;
        result = (ObjectUtils.hash(this.bitrate) + result) * 31;
        result = (ObjectUtils.hash(this.sampleRate) + result) * 31;
        result = (ObjectUtils.hash(this.channelCount) + result) * 31;
        return ObjectUtils.hash(this.codec) + result;
    }

    @Override
    public String toString() {
        // Prints every field by name; the selected field is shown as isSelected.
        return "ExoPlayerAudioTrackData(groupIndex=" + this.groupIndex + ", trackIndex=" + this.trackIndex + ", label=" + this.label + ", language=" + this.language + ", isSelected=" + this.selected + ", bitrate=" + this.bitrate + ", sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", codec=" + this.codec + ")";
    }
}
