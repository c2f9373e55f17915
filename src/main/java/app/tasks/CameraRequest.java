package app.tasks;

import camera.CharacteristicsReader;

/**
 * A camera query: the reader of the camera's characteristics.
 */
public final class CameraRequest {
    public final CharacteristicsReader reader;

    public CameraRequest(CharacteristicsReader reader) {
        this.reader = reader;
    }
}
