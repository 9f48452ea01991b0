package encoding;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1 writes one byte as two lowercase hex digits.
 */
public final class HexEncoder implements Function1<Byte, CharSequence> {
    public final int kind;

    public HexEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Byte value) {
        return String.format("%02x", value & 0xff);
    }
}
