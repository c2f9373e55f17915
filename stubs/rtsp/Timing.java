// Stands in for the media library's RTSP session timing, read from a Range header in npt form.
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.MalformedDataException;

public final class Timing {
    public static final Timing DEFAULT = new Timing(0);
    private static final Pattern NPT = Pattern.compile("npt=(now|[\\d.]+)-([\\d.]*)");

    /**
     * Only the start is kept here; the media library's session timing also keeps the stop time.
     */
    public final long startTimeMs;

    public Timing(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public static Timing parse(String range) throws MalformedDataException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw MalformedDataException.malformed(range, null);
        }
        String start = matcher.group(1);
        try {
            return new Timing(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
        } catch (NumberFormatException e) {
            throw MalformedDataException.malformed(range, e);
        }
    }
}
