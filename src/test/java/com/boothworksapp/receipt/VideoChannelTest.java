/*
 * Drives the activity's video channel under Robolectric: the classic mirror call must be refused
 * without its enabled argument, then store false in shared preferences. Duration reads follow,
 * where the shadowed metadata retriever gives a duration for one file and an exception for
 * another, and a missing path or a directory gives video_not_found.
 */
package com.boothworksapp.receipt;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The classic mirror flag and a captured video's duration. */
@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mirrorFlagIsStoredAndDurationIsRead() throws Exception {
        // setup() takes the activity through its lifecycle to resumed before any channel call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("invalid_mirror_mode", Reply.call(activity, MainActivity.VIDEO_CHANNEL, "setClassicVideoMirror").code);
        Reply.call(activity, MainActivity.VIDEO_CHANNEL, "setClassicVideoMirror", "enabled", false);
        // The default of true makes this pass only if false was really written.
        assertEquals(false, activity.getSharedPreferences(activity.videoPrefsName, 0).getBoolean(activity.classicMirrorKey, true));

        String video = folder.newFile("clip.mp4").getPath();
        String broken = folder.newFile("broken.mp4").getPath();
        // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, so the shadow answers 12345 for
        // this path.
        ShadowMediaMetadataRetriever.addMetadata(video, 9, "12345");
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken), new IllegalArgumentException("bad"));
        // The padded path expects the channel to trim inputPath before using it.
        assertEquals(12345L, Reply.call(activity, MainActivity.VIDEO_CHANNEL, "readVideoDuration", "inputPath", " " + video + " ").value);
        assertEquals("video_metadata_failed", Reply.call(activity, MainActivity.VIDEO_CHANNEL, "readVideoDuration", "inputPath", broken).code);
        assertEquals("video_not_found", Reply.call(activity, MainActivity.VIDEO_CHANNEL, "readVideoDuration",
                "inputPath", new File(folder.getRoot(), "missing.mp4").getPath()).code);
        // An existing directory is still expected to count as not found.
        assertEquals("video_not_found", Reply.call(activity, MainActivity.VIDEO_CHANNEL, "readVideoDuration", "inputPath", folder.getRoot().getPath()).code);
    }
}
