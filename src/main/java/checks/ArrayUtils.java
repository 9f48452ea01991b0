package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Throws NullPointerException naming the expression when a platform call gave null.
     */
    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
