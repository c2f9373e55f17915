// Stands in for the media library's SDP parser: the description's lines by type letter, in order.
package rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import parsing.MalformedDataException;

/**
 * Returns the description's lines grouped by type letter, unlike the media library's parser, which
 * builds a session description object.
 */
public final class SdpParser {
    public static Map<String, List<String>> parse(String body) throws MalformedDataException {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!line.matches("[a-z]=.*")) {
                throw MalformedDataException.malformed("Malformed SDP line: " + line, null);
            }
            fields.computeIfAbsent(line.substring(0, 1), key -> new ArrayList<>()).add(line.substring(2));
        }
        if (!fields.containsKey("v")) {
            throw MalformedDataException.malformed("SDP without a version line.", null);
        }
        return fields;
    }
}
