// Stands in for the camera library's listenable future of a recording's result.
package async;

public class PendingResult extends b0.m_2 {
}
