package app.core;

/** The dynamic range an output surface is drawn in. */
public final class DynamicRangeSpec {
}
