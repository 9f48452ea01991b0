// Stand-in for CameraX's camera capture result info: a() its tag bundle, b() its timestamp.
package androidx.camera.core.impl;

public interface n_2 {
    i0_2 a();

    long b();
}
