package app.camera;

import app.core.DynamicRangeSpec;

import java.util.List;

/** An output surface with the surfaces it shares, its mirror mode, surface group and dynamic range. */
public final class OutputConfig {
    public final DeferredSurface surface;
    public final List sharedSurfaces;
    public final Integer mirrorMode;
    public final Integer surfaceGroupId;
    public final DynamicRangeSpec dynamicRange;

    public OutputConfig(DeferredSurface surface, List sharedSurfaces, Integer mirrorMode, Integer surfaceGroupId, DynamicRangeSpec dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}
