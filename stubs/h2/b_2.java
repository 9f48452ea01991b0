// Stand-in for Flutter's message handler of a basic message channel.
package h2;

public interface b_2 {
    void f(Object message, c_2 reply);
}
