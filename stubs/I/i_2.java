// Stand-in for the future adapter's completer: keeps whether and with what it was completed.
package I;

public class i_2 {
    public boolean done;
    public Object value;

    public boolean b(Object value) {
        if (done) {
            return false;
        }
        this.done = true;
        this.value = value;
        return true;
    }
}
