package collections;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class DigestFormatter {
    private DigestFormatter() {
    }

    /**
     * Each byte through transform, joined by separator, with no prefix, postfix or limit. mask is
     * the default-argument mask of the Kotlin call this stands for: the arguments it leaves out
     * (prefix, postfix, limit, truncated) keep their defaults here too.
     */
    public static String join(byte[] bytes, CharSequence separator, Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
