// Stand-in for a CameraX use case: j() is its current config.
package androidx.camera.core.impl;

public class t_2 {
    private final l0_2 config;

    public t_2(l0_2 config) {
        this.config = config;
    }

    public l0_2 j() {
        return config;
    }
}
