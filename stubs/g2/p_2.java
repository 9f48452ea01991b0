// Stand-in for Flutter's method-channel result: a error, b not implemented, d success.
package g2;

import channel.ResultCallback;

public interface p_2 extends ResultCallback {
    void a(String code, String message, Object details);

    void b();

    void d(Object value);

    @Override
    default void success(Object value) {
        d(value);
    }
}
