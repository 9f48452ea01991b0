// Stand-in for an instance that the webview plugin makes for the Dart side.
package n2;

public class p_2 {
    public final i_2 api;

    public p_2(i_2 api) {
        this.api = api;
    }
}
