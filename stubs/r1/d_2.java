// Stand-in for a task's success listener.
package r1;

public interface d_2 {
    void d(Object value);
}
