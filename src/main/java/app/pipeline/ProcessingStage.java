package app.pipeline;

import android.hardware.camera2.CameraCharacteristics;

import app.audio.CompressStep;
import app.decode.DecodeStep;
import app.encode.EncodeStep;
import app.packet.PacketStep;
import app.storage.SaveStep;
import app.transform.CropStep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Turns captured images into results on executor, through its steps. needsDecoding is set for a
 * device known to need the decode step whatever its input format; quirks lists such devices' quirks.
 */
public final class ProcessingStage {
    public final Executor executor;
    public final CameraCharacteristics characteristics;
    public final List quirks = new ArrayList();
    public boolean needsDecoding;
    public StageOutput input;
    public PacketStep packetStep;
    public CompressStep compressStep;
    public CropStep cropStep;
    public EncodeStep encodeStep;
    public SaveStep saveStep;
    public EncodeStep resultStep;
    public PacketStep bitmapStep;
    public DecodeStep decodeStep;

    public ProcessingStage(Executor executor, CameraCharacteristics characteristics) {
        this.executor = executor;
        this.characteristics = characteristics;
    }
}
