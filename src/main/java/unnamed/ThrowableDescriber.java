/*
 * Turns a result value or a throwable into a list. A value becomes a one-item list, and an error
 * becomes a three-item list of code, message and details. describe and describeObject forward to
 * these methods.
 */
package unnamed;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ThrowableDescriber {
    public static final List<Object> describeValue(Object value) {
        return CollectionsKt.listOf(value);
    }
    public static final List<Object> describeThrowable(Throwable error) {
        // A PigeonError supplies its own code, message and details unchanged.
        if (error instanceof PigeonError) {
            final PigeonError flutterError = (PigeonError)error;
            return CollectionsKt.listOf(flutterError.getCode(), flutterError.getMessage(), flutterError.getDetails());
        }

        // For other throwables, the code is the simple class name, such as IllegalStateException,
        // and the message is toString(). The details join the cause with the full stack trace. The
        // array spreads into three list items as varargs.
        return CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(),
                error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
    }


    public static final List describe(Throwable error) {
        return describeThrowable(error);
    }

    public static final List describeObject(Object value) {
        return describeValue(value);
    }
}
