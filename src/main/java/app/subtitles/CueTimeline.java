package app.subtitles;

import java.util.List;

/** Subtitles as a sorted list of event times and the cues shown at a time. */
public interface CueTimeline {
    int findSyncIndex(long time);

    long getTimestamp(int index);

    int getTimestampCount();

    List buildCueList(long time);
}
