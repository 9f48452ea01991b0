// Stand-in for Flutter's method call: L is the method name, y(key) one argument or null.
package g2;

import java.util.Map;

public final class r_2 {
    public final String L;
    public final Map<String, Object> arguments;

    public r_2(String method, Map<String, Object> arguments) {
        this.L = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T y(String key) {
        return arguments == null ? null : (T) arguments.get(key);
    }
}
