// Stand-in for ML Kit's InputImage (ML Kit is not served on Maven Central).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * Any rotation is applied to the pixels at once, unlike ML Kit, which only records it.
 */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) throw new IllegalArgumentException("bitmap is null");
        return new InputImage(rotationDegrees == 0 ? bitmap : rotate(bitmap, rotationDegrees));
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
