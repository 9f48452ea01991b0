// Stand-in for a closeable CameraX resource: keeps whether it was closed.
package u;

public class Y_2 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
