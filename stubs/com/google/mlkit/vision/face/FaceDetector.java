// Stand-in for ML Kit's FaceDetector (ML Kit is not served on Maven Central): one face per region of the image that differs from its background.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements java.io.Closeable {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) return new Task<>(null, new IllegalStateException("This detector is already closed!"));
        List<Face> faces = new ArrayList<>();
        for (FaceRegions.Region region : FaceRegions.find(image.getBitmapInternal())) {
            faces.add(new Face(region, options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL));
        }
        return new Task<>(faces, null);
    }

    @Override
    public void close() {
        closed = true;
    }
}
