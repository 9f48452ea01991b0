// Stand-in for CameraX's process-wide provider: e is the one instance, d its camera config.
package G;

public class f_2 {
    public static final f_2 e = new f_2();
    public u.r_2 d;
}
