// Stand-in for CameraX (not served on Maven Central here): a use case fed the frame its bound camera sees.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** The frame of the camera this use case is bound to; null while unbound. */
    protected Bitmap frame;

    public void bindFrame(Bitmap frame) {
        this.frame = frame;
    }
}
