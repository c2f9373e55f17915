package app.dual;

import java.util.ArrayList;
import java.util.List;

/** Draws two cameras' frames into the output surfaces it is handed. */
public final class DualSurfaceProcessor {
    public final List outputs = new ArrayList();

    public void onOutputSurface(Object output) {
        outputs.add(output);
    }
}
