// Stand-in for the webview plugin's instance manager: instances by identifier.
package n2;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<Long, Object> instances = new HashMap<>();

    /** Adds an instance made on the Dart side; an identifier in use is refused. */
    public void a(long identifier, p_2 instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("identifier in use: " + identifier);
        }
        instances.put(identifier, instance);
    }
}
