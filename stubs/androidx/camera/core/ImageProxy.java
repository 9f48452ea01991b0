// Stand-in for CameraX's image proxy: an image taken from a reader.
package androidx.camera.core;

public interface ImageProxy {
}
