// Stand-in for the printer status that PrinterStateListener's events carry.
package status;

public class PrinterStatus {
}
