// Stands in for the media library's RTSP message sender: writes a message's lines to the socket's output.
package rtsp;

import app.tasks.DispatchTask;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.common.base.Joiner;

public final class MessageWriter {
    public final OutputStream output;
    /** The client this writer sends for; told when a write fails. */
    public StreamClient client;

    public MessageWriter(OutputStream output) {
        this.output = output;
    }

    public void send(List lines) {
        byte[] data = Joiner.on(MessageUtil.LINE_SEPARATOR).join(lines).getBytes(StandardCharsets.UTF_8);
        new DispatchTask(this, data, lines).run();
    }
}
