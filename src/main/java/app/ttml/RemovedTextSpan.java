package app.ttml;

/** Marks text that is cut from a cue before it is shown. */
public final class RemovedTextSpan {
}
