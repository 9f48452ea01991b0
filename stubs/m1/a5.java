// Stand-in for a library's collection helper: a list of one value, as kotlin-stdlib makes one.
package m1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a5 {
    private a5() {
    }

    public static List<Object> a(Object value) {
        return CollectionsKt.listOf(value);
    }
}
