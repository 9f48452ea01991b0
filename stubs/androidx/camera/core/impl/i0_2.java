// Stand-in for CameraX's tag bundle of a capture session.
package androidx.camera.core.impl;

public class i0_2 {
}
