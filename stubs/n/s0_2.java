// Stand-in for CameraX's zero-shutter-lag control: b is its image ring buffer.
package n;

import androidx.camera.core.ImageProxy;

import java.util.ArrayList;
import java.util.List;

public class s0_2 {
    public final Buffer b = new Buffer();

    public static class Buffer {
        public final List<ImageProxy> images = new ArrayList<>();

        public void B(ImageProxy image) {
            images.add(image);
        }
    }
}
