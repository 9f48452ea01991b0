// Stand-in for a task's failure listener.
package r1;

public interface c_2 {
    void e(Exception exception);
}
