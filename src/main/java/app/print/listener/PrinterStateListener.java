/*
 * Callbacks for a print job's start, finish, and ready or failed printer status.
 */
package app.print.listener;

import status.PrinterStatus;

public interface PrinterStateListener {
   void onStarted();

   void onFinished();

   void onReady(PrinterStatus status);

   void onFailed(PrinterStatus status);
}
