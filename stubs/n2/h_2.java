// Stand-in for the webview plugin's instance manager listener: K is the identifier it reports.
package n2;

public class h_2 {
    public long K;
}
