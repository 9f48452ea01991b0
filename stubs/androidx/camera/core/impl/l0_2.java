// Stand-in for a CameraX use-case config: c() is the use case's id.
package androidx.camera.core.impl;

public class l0_2 {
    private final String id;

    public l0_2(String id) {
        this.id = id;
    }

    public String c() {
        return id;
    }
}
