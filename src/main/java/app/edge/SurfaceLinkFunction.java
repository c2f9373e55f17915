/*
 * An AsyncFunction for Futures.transformAsync on an edge's pending surface. When the Surface
 * arrives, apply stores it and returns an already completed future of this same object. The
 * chained result thus carries the edge, surface group id, both transform infos and the surface
 * together.
 */
package app.edge;

import android.view.Surface;

import app.core.TransformInfo;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Links an edge's surface, once provided, to its surface group and the two cameras' transforms; the applied function is the linked output. */
public final class SurfaceLinkFunction implements AsyncFunction<Surface, SurfaceLinkFunction> {
    public final OutputEdge edge;
    public final PendingSurface pendingSurface;
    public final int surfaceGroupId;
    public final TransformInfo primaryInfo;
    public final TransformInfo secondaryInfo;
    /**
     * Null until apply runs, and written on whichever thread the transform's executor uses.
     */
    public Surface surface;

    public SurfaceLinkFunction(OutputEdge edge, PendingSurface pendingSurface, int surfaceGroupId, TransformInfo primaryInfo, TransformInfo secondaryInfo) {
        this.edge = edge;
        this.pendingSurface = pendingSurface;
        this.surfaceGroupId = surfaceGroupId;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }

    @Override
    public ListenableFuture<SurfaceLinkFunction> apply(Surface surface) {
        this.surface = surface;
        // Completes at once, so the chain adds no further wait after the surface is provided.
        return Futures.immediateFuture(this);
    }
}
