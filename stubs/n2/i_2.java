// Stand-in for a webview plugin proxy API: a, its registrar, holds the instance manager M.
package n2;

public class i_2 {
    public final Registrar a;

    public i_2(Registrar a) {
        this.a = a;
    }

    public static class Registrar {
        public Object M;
    }
}
