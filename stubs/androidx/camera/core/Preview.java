// Stand-in for CameraX's Preview (CameraX is not served on Maven Central here): hands the camera's frame to its surface.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (frame != null) surfaceProvider.onSurfaceRequested(frame);
    }

    @Override
    public void bindFrame(Bitmap frame) {
        super.bindFrame(frame);
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
