/*
 * Maps one value to another for holders of a ResultMapper. An int fixed at construction chooses
 * which conversion every call to map applies. Each case casts its argument to the type it expects,
 * so passing the wrong type for the kind throws ClassCastException. Kinds 8, 9 and 10, and any
 * value outside 0 to 10, cast to Result and return null.
 */
package app.print;

import android.util.Base64;

import app.print.task.ResultMapper;

import camera.CallOutcome;
import camera.ErrorReporter;

import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import values.Placeholder;

/**
 * kind selects the mapping. 0 encodes bytes as Base64, 1 to 5 report a failed CallOutcome's error
 * under a fixed label and return null, 6 narrows to Job, and 7 returns Placeholder.VALUE.
 */
public final class FunctionAdapter implements ResultMapper {
    public final int kind;

    public FunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * This constructor keeps only kind; map calls ErrorReporter.report statically instead.
     */
    public FunctionAdapter(ErrorReporter errorReporter, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object object) {
        // Case 0 has no body and falls out of the switch to the Base64 line at the end. Every
        // other case returns inside the switch.
        switch (this.kind) {
            default: {
                Result result = (Result)object;
                return null;
            }
            case 10: {
                Result result = (Result)object;
                return null;
            }
            case 9: {
                Result result = (Result)object;
                return null;
            }
            case 8: {
                Result result = (Result)object;
                return null;
            }
            case 7: {
                // Void has no instances, so this cast passes only for null; any other object
                // throws ClassCastException.
                object = (Void)object;
                return Placeholder.VALUE;
            }
            case 6: {
                CoroutineContext.Element element = (CoroutineContext.Element)object;
                // Elements that are not a Job map to null.
                return element instanceof Job ? element : null;
            }
            case 5: {
                CallOutcome outcome = (CallOutcome)object;
                // Only a failed outcome is reported and a successful one is ignored; the mapper
                // returns null either way.
                if (outcome.failed) {
                    Throwable throwable = outcome.error;
                    // A failed outcome whose error is null throws NullPointerException here
                    // instead of being reported.
                    Objects.requireNonNull(throwable);
                    ErrorReporter.report("VideoRecordEventListener.onEvent", throwable);
                }
                return null;
            }
            case 4: {
                CallOutcome outcome = (CallOutcome)object;
                if (outcome.failed) {
                    Throwable throwable = outcome.error;
                    Objects.requireNonNull(throwable);
                    ErrorReporter.report("SystemServicesManager.onCameraError", throwable);
                }
                return null;
            }
            case 3: {
                CallOutcome outcome = (CallOutcome)object;
                if (outcome.failed) {
                    Throwable throwable = outcome.error;
                    Objects.requireNonNull(throwable);
                    ErrorReporter.report("Observer.onChanged", throwable);
                }
                return null;
            }
            case 2: {
                CallOutcome outcome = (CallOutcome)object;
                if (outcome.failed) {
                    Throwable throwable = outcome.error;
                    Objects.requireNonNull(throwable);
                    ErrorReporter.report("DeviceOrientationManager.onDeviceOrientationChanged", throwable);
                }
                return null;
            }
            case 1: {
                CallOutcome outcome = (CallOutcome)object;
                if (outcome.failed) {
                    Throwable throwable = outcome.error;
                    Objects.requireNonNull(throwable);
                    ErrorReporter.report("Analyzer.analyze", throwable);
                }
                return null;
            }
            case 0: 
        }
        // Example: the bytes {0x1B, 0x40} give "G0A=". NO_WRAP keeps the output on one line with
        // no trailing newline.
        return Base64.encodeToString((byte[])object, Base64.NO_WRAP);
    }
}
