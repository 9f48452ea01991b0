// Stand-in for the Flutter engine's host activity (FlutterActivity with its engine's method
// channels): a subclass registers a handler per channel, and calls from the Dart side reach it.
package embedding;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FlutterHostActivity extends Activity {
    private final Map<String, h2.m_2> handlers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    /** Where a subclass registers its channels; called once on create. */
    public void configureFlutterEngine() {
    }

    public final void setMethodCallHandler(String channel, h2.m_2 handler) {
        handlers.put(channel, handler);
    }

    /** A method call from the Dart side; a channel with no handler answers not implemented. */
    public final void invokeMethod(String channel, String method, Map<String, Object> arguments, g2.p_2 result) {
        h2.m_2 handler = handlers.get(channel);
        if (handler == null) {
            result.b();
        } else {
            handler.F(new g2.r_2(method, arguments), result);
        }
    }
}
