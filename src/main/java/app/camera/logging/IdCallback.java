package app.camera.logging;

import android.util.Log;

import app.print.task.ResultMapper;

import kotlin.Unit;

/** Kind 1: the callback of a removeStrongReference reply, which logs when Dart could not drop the instance. */
public final class IdCallback implements ResultMapper {
    public final long identifier;
    public final int kind;

    public IdCallback(long identifier, int kind) {
        this.identifier = identifier;
        this.kind = kind;
    }

    @Override
    public Object map(Object value) {
        if (((t8.d) value).k instanceof t8.c_2) {
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
        }
        return Unit.INSTANCE;
    }
}
