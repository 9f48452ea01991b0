// Stand-in for the webview plugin's Flutter error: code K, message L, details M.
package n2;

public class a_2 extends RuntimeException {
    public final String K;
    public final String L;
    public final Object M;

    public a_2(String code, String message, Object details) {
        super(message);
        this.K = code;
        this.L = message;
        this.M = details;
    }
}
