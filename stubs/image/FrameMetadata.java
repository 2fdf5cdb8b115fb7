// Stand-in for the vision library's input frame: one of a bitmap, a byte buffer or a camera image.
package image;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class FrameMetadata {
    private final Bitmap bitmap;
    private final ByteBuffer byteBuffer;
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final int format;

    public FrameMetadata(Bitmap bitmap, ByteBuffer byteBuffer, Image mediaImage, int width, int height, int format) {
        this.bitmap = bitmap;
        this.byteBuffer = byteBuffer;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public Image.Plane[] getPlanes() {
        return mediaImage == null ? null : mediaImage.getPlanes();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }
}
