// Stand-in for a webview plugin proxy API: L is its instance manager.
package n2;

public class f_2 {
    public Object L;
}
