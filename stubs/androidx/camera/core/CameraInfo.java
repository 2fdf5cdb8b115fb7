// Stand-in for CameraX's CameraInfo (CameraX is not served on Maven Central here).
package androidx.camera.core;

public interface CameraInfo {
    boolean hasFlashUnit();
}
