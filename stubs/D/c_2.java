// Stand-in for a CameraX rotation target: f its sensor rotation, g whether it is mirrored.
package D;

public class c_2 {
    public int f;
    public boolean g;
}
