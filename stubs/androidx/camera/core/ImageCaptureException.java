// Stand-in for CameraX's ImageCaptureException (CameraX is not served on Maven Central here).
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
