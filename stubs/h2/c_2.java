// Stand-in for Flutter's reply to a channel message.
package h2;

public interface c_2 {
    void w(Object reply);
}
