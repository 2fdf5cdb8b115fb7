// Stand-in for CameraX's Camera (CameraX is not served on Maven Central here).
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
