// Stands in for the capture session's request processor: its lock, its pending request and the requests it processed.
package capture;

import java.util.ArrayList;
import java.util.List;

public class RequestProcessor {
    public final Object lock = new Object();
    public Object scheduledFlush;
    public PendingRequest pending;
    public final List<PendingRequest> processed = new ArrayList<>();

    public void process(PendingRequest request) {
        processed.add(request);
    }
}
