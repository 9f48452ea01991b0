// Stand-in for a closeable library resource: keeps whether it was closed.
package L1;

public class a_2 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
