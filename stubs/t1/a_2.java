// Stand-in for a CameraX config value.
package t1;

public class a_2 {
}
