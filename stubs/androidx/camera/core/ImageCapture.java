// Stand-in for CameraX's ImageCapture (CameraX is not served on Maven Central here): saves the bound camera's frame as a JPEG.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode;
    private int targetRotation;

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    /**
     * Unlike CameraX, nothing is captured from a sensor: the frame bound when takePicture is
     * called is written as a quality-95 JPEG on the given executor.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Bitmap shot = frame;
        executor.execute(() -> {
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                if (shot == null) throw new IOException("Not bound to a camera");
                shot.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Failed to write " + options.file, e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file)));
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private final ImageCapture capture = new ImageCapture();

        public Builder setTargetRotation(int rotation) {
            capture.targetRotation = rotation;
            return this;
        }

        /**
         * Any int is stored; CameraX's ImageCapture rejects flash modes other than AUTO, ON and
         * OFF.
         */
        public Builder setFlashMode(int flashMode) {
            capture.flashMode = flashMode;
            return this;
        }

        /**
         * Returns the same instance on every call, whereas CameraX's builder builds a new
         * ImageCapture each time.
         */
        public ImageCapture build() {
            return capture;
        }
    }
}
