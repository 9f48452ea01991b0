// Stand-in for Flutter's key-event response handler: keeps whether the event was handled.
package R1;

public class a_2 {
    public Boolean handled;

    public void b(boolean handled) {
        this.handled = handled;
    }
}
