// Stand-in for a CameraX settable future: p is the completer attached to it.
package D;

public class s {
    public I.i_2 p;
}
