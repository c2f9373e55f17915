// Stands in for the media library's RTP-Info entry: a track's URI with its first sequence number and RTP time.
package rtsp;

import android.net.Uri;

import collect.ArrayFrozenList;
import collect.FrozenListBuilder;
import parsing.MalformedDataException;

public final class TrackTiming {
    public final Uri uri;
    public final long sequenceNumber;
    public final long rtpTimestamp;

    public TrackTiming(Uri uri, long sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    public static ArrayFrozenList parseList(Uri sessionUri, String rtpInfo) throws MalformedDataException {
        FrozenListBuilder timings = new FrozenListBuilder(4);
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            long sequence = -1;
            long time = -1;
            for (String attribute : entry.trim().split(";")) {
                int equals = attribute.indexOf('=');
                String key = equals < 0 ? attribute : attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    if (key.equals("url")) {
                        uri = Uri.parse(value);
                        if (uri.getScheme() == null) {
                            uri = sessionUri.buildUpon().appendEncodedPath(value).build();
                        }
                    } else if (key.equals("seq")) {
                        sequence = Long.parseLong(value);
                    } else if (key.equals("rtptime")) {
                        time = Long.parseLong(value);
                    } else {
                        throw MalformedDataException.malformed(attribute, null);
                    }
                } catch (NumberFormatException e) {
                    throw MalformedDataException.malformed(attribute, e);
                }
            }
            if (uri == null || (sequence < 0 && time < 0)) {
                throw MalformedDataException.malformed(entry, null);
            }
            timings.add(new TrackTiming(uri, sequence, time));
        }
        return timings.build();
    }
}
