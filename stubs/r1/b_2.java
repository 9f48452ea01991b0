// Stand-in for a task's completion listener.
package r1;

public interface b_2 {
    void b(k_2 task);
}
