// Stand-in for a task completion source: keeps what h delivered.
package S1;

public class n_2 {
    public Object value;

    public void h(String value) {
        this.value = value;
    }
}
