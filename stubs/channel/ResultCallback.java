// Stand-in for Flutter's method-channel result, as the app's code answers a pending call.
package channel;

public interface ResultCallback {
    void success(Object value);
}
