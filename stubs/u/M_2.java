// Stand-in for CameraX's image info: a() tag bundle, b() timestamp, c() rotation degrees.
package u;

import androidx.camera.core.impl.i0_2;

public interface M_2 {
    i0_2 a();

    long b();

    int c();
}
