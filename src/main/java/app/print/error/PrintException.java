/*
 * Checked exception carrying an integer error code. Its message is validated as non-empty after
 * the superclass constructor runs.
 */
package app.print.error;

import checks.ArgumentChecks;

public final class PrintException extends Exception {
   public final int errorCode;

   public PrintException(String message, int errorCode) {
      super(message);
      ArgumentChecks.requireNotEmpty(message, "Provided message must not be empty.");
      this.errorCode = errorCode;
   }

   public PrintException(String message, Exception cause) {
      super(message, cause);
      ArgumentChecks.requireNotEmpty(message, "Provided message must not be empty.");
      // Wrapping a cause always sets error code 13.
      this.errorCode = 13;
   }
}
