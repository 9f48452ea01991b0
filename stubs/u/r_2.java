// Stand-in for CameraX's camera config holder: j is its config.
package u;

public class r_2 {
    public t1.a_2 j;
}
