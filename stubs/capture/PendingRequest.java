// Stands in for a capture request waiting to be processed.
package capture;

public class PendingRequest {
}
