// Stand-in for a task completion source: keeps what h delivered.
package S1;

public class g_2 {
    public Object value;

    public void h(Object value) {
        this.value = value;
    }
}
