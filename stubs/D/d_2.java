// Stand-in for a CameraX task; kind 11 completes its completer once the session config is updated.
package D;

public class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final I.i_2 completer;

    public d_2(int kind, Object target, I.i_2 completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind != 11) {
            throw new IllegalStateException("no task of kind " + kind);
        }
        completer.b(null);
    }
}
