// Stand-in for a library's result helper: a failed result, as kotlin-stdlib makes one.
package m1;

import kotlin.ResultKt;

public final class P4 {
    private P4() {
    }

    public static Object a(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
