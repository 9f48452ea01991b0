// Stand-in for a CameraX rotation listener: keeps the last rotation and mirroring it was given.
package D;

public class t_2 {
    public int rotation;
    public int mirroring;

    public void f(int rotation, int mirroring) {
        this.rotation = rotation;
        this.mirroring = mirroring;
    }
}
