// Stand-in for CameraX's surface output: U is the completer of its close future.
package D;

public class u_2 {
    public I.i_2 U;
}
