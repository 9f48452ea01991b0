package util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseUtils {
    private CloseUtils() {
    }

    /**
     * Closes a possibly null closeable after cause was thrown; an error of close itself is added to
     * cause as suppressed, so cause is not lost.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
