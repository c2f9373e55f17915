/*
 * Writes failed results to ErrorLog under a fixed tag that is chosen when the object is built. The
 * constructor stores kind and context. Each map call then switches on kind and casts the incoming
 * value to d. When that value's k field holds a c_2, map passes the tag, the context and the
 * Throwable from d.a to ErrorLog.log. The branches differ only in their tag string, and both
 * fields are final, so the object holds no mutable state and needs no call order beyond
 * construction.
 */
package app.camera.logging;

import app.print.task.ResultMapper;
import t8.c_2;
import t8.d;
import kotlin.Unit;

/** Logs a failed result, tagged with the name of the API object selected by {@code kind}. */
public final class FailureLogger implements ResultMapper {
  /**
   * Selects the tag that map logs. Values 0 through 28 each map to one name, and every other value,
   * negative or above 28, is logged as "Camera2CameraControl".
   */
  public final int kind;
  /**
   * Passed unchanged as the second argument of every ErrorLog.log call and read nowhere else in
   * this class, so a null context reaches ErrorLog.log as null.
   */
  public final Object context;

  /**
   * Logs only when result.k is a c_2, and returns Unit.INSTANCE on every path whether or not it logged.
   * Callers cannot tell from the return value whether anything was written.
   */
  @Override
  public Object map(Object value) {
    // kind is re-read on every call, but because it is final the branch taken never changes for
    // one instance; for example, an instance built with 13 always lands in the "Analyzer" case.
    switch (kind) {
      case 0:
        {
          // The cast happens before any test, so a value that is not a d throws ClassCastException
          // even when nothing would be logged. A null value passes the cast and then throws
          // NullPointerException when result.k is read on the next line.
          d result = (d) value;
          // instanceof is false for a null k, so a result whose k is null is skipped just like a
          // non-failing one.
          if (result.k instanceof c_2) {
            // d.a is reached only for values of k that passed the c_2 test just above.
            Throwable cause = d.a(result.k);
            // Every branch passes the context field and the cause in the same argument positions;
            // only the first argument, the tag, changes from case to case.
            ErrorLog.log("PendingRecording", context, cause);
          }
          return Unit.INSTANCE;
        }
      // Each case block ends in its own return, so control never falls into the next block; a
      // newly added case needs a return too, or it would run on into its neighbour and use that
      // neighbour's tag as well.
      case 1:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("Recording", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 2:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ImageCapture", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 3:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ResolutionStrategy", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 4:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ResolutionSelector", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 5:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("AspectRatioStrategy", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 6:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CameraState", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 7:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ExposureState", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 8:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ZoomState", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 9:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ImageAnalysis", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 10:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CameraSize", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 11:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CameraIntegerRange", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 12:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("UseCase", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 13:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("Analyzer", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 14:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CameraStateStateError", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 15:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("LiveData", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 16:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ImageProxy", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 17:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("PlaneProxy", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 18:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("QualitySelector", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 19:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("FallbackStrategy", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 20:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CameraControl", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 21:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("ProcessCameraProvider", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 22:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("VideoRecordEventStart", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 23:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("FocusMeteringActionBuilder", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 24:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("FocusMeteringAction", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 25:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("FocusMeteringResult", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 26:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CaptureRequest", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 27:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CaptureRequestKey", context, cause);
          }
          return Unit.INSTANCE;
        }
      case 28:
        {
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("CaptureRequestOptions", context, cause);
          }
          return Unit.INSTANCE;
        }
      // Reached by any int without a case of its own, including Integer.MIN_VALUE. A new kind that
      // should get its own tag must be given its own case, or it will keep logging under this
      // block's tag.
      default:
        {
          // The default block repeats the same unconditional cast, so even with an out-of-range
          // kind such as 29, value must still be a d.
          d result = (d) value;
          if (result.k instanceof c_2) {
            Throwable cause = d.a(result.k);
            ErrorLog.log("Camera2CameraControl", context, cause);
          }
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * Neither argument is checked here. An out-of-range kind is not rejected and only takes effect
   * when map runs.
   */
  public FailureLogger(int kind, Object context) {
    // Both fields are assigned only here, so a single instance can be reused for many map calls
    // without its tag or context ever changing.
    this.kind = kind;
    this.context = context;
  }
}
