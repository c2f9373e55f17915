package app.ttml;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import app.cue.TextCueBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * One node of a timed-text document: an element with children, or a run of text. Times are -1
 * when unset (shown from the start, or to the end). A node without a region shows in its
 * parent's. Text shows only inside a paragraph, and each paragraph starts a new line.
 */
public final class SubtitleNode {
    public final String text;
    public final boolean paragraph;
    public final long startTime;
    public final long endTime;
    public final String[] styleIds;
    public final String regionId;
    public final String imageId;
    public final List<SubtitleNode> children = new ArrayList<>();
    private int spanStart;
    private int spanEnd;

    public SubtitleNode(String text, boolean paragraph, long startTime, long endTime, String[] styleIds, String regionId, String imageId) {
        this.text = text;
        this.paragraph = paragraph;
        this.startTime = startTime;
        this.endTime = endTime;
        this.styleIds = styleIds;
        this.regionId = regionId;
        this.imageId = imageId;
    }

    private boolean isActive(long time) {
        return (startTime == -1 || startTime <= time) && (endTime == -1 || time < endTime);
    }

    private String region(String inheritedRegion) {
        return regionId != null ? regionId : inheritedRegion;
    }

    /** Adds the set times of this node and its children; text outside a paragraph is never shown and adds none. */
    public void collectEventTimes(TreeSet out, boolean inParagraph) {
        if (inParagraph || text == null) {
            if (startTime != -1) {
                out.add(startTime);
            }
            if (endTime != -1) {
                out.add(endTime);
            }
        }
        for (SubtitleNode child : children) {
            child.collectEventTimes(out, inParagraph || paragraph);
        }
    }

    /** Adds a (region id, image id) pair for each image shown at time. */
    public void collectImages(long time, String inheritedRegion, List out) {
        if (!isActive(time)) {
            return;
        }
        String region = region(inheritedRegion);
        if (imageId != null) {
            out.add(Pair.create(region, imageId));
        }
        for (SubtitleNode child : children) {
            child.collectImages(time, region, out);
        }
    }

    /** Appends the text shown at time to the builder of its region, made on first use. */
    public void collectTexts(long time, boolean inParagraph, String inheritedRegion, TreeMap out) {
        if (!isActive(time)) {
            return;
        }
        String region = region(inheritedRegion);
        boolean inText = inParagraph || paragraph;
        TextCueBuilder builder = (TextCueBuilder) out.get(region);
        if (builder == null && inText) {
            builder = new TextCueBuilder();
            builder.text = new SpannableStringBuilder();
            out.put(region, builder);
        }
        SpannableStringBuilder sb = builder == null ? null : (SpannableStringBuilder) builder.text;
        if (sb != null && paragraph && sb.length() > 0) {
            sb.append('\n');
        }
        spanStart = sb == null ? 0 : sb.length();
        if (sb != null && text != null && inParagraph) {
            sb.append(text);
        }
        for (SubtitleNode child : children) {
            child.collectTexts(time, inText, region, out);
        }
        spanEnd = sb == null ? 0 : sb.length();
    }

    /** Sets a span with the effect of each style id named over the text this node added in collectTexts. */
    public void applyStyles(long time, Map styles, Map regions, String inheritedRegion, TreeMap builders) {
        if (!isActive(time)) {
            return;
        }
        String region = region(inheritedRegion);
        TextCueBuilder builder = (TextCueBuilder) builders.get(region);
        if (builder != null && styleIds != null && spanEnd > spanStart) {
            for (String id : styleIds) {
                Object span = styles.get(id);
                if (span != null) {
                    // A span object stands in a Spannable only once, so each run gets one of its own.
                    Object own = span instanceof RemovedTextSpan ? new RemovedTextSpan()
                            : span instanceof CharacterStyle ? CharacterStyle.wrap((CharacterStyle) span) : span;
                    ((Spannable) builder.text).setSpan(own, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        for (SubtitleNode child : children) {
            child.applyStyles(time, styles, regions, region, builders);
        }
    }
}
