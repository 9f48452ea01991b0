// Stand-in for CameraX's rotation event: b is the rotation in degrees.
package u;

public class j_2 {
    public int b;
}
