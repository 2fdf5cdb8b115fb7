/*
 * Singleton that wraps frames as WrappedImage inputs through InputImageFactory and reports a
 * frame's byte size by format. YUV_420_888 wraps the media image, YV12 and NV21 the byte buffer,
 * and format -1 the bitmap; any other format throws ImageProcessingException with code 3.
 */
package vision.frame;

import android.graphics.ImageFormat;

import androidx.core.util.Preconditions;
import common.Logger;
import errors.ImageProcessingException;
import image.FrameMetadata;
import wrapper.InputImageFactory;
import wrapper.WrappedImage;

public class ImageUtils {

    private static final Logger LOG = new Logger("MLKitImageUtils", "");
    private static ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    public WrappedImage toVisionImage(FrameMetadata frameMetadata)
            throws ImageProcessingException {
        switch (frameMetadata.getFormat())
        {
            case ImageFormat.YUV_420_888:
                return InputImageFactory.wrap(frameMetadata.getMediaImage());
            case ImageFormat.YV12:
            case ImageFormat.NV21:
                return InputImageFactory.wrap(Preconditions.checkNotNull(frameMetadata.getByteBuffer()));
            case -1:
                return InputImageFactory.wrap(Preconditions.checkNotNull(frameMetadata.getBitmap()));
            default:
                int format = frameMetadata.getFormat();
                throw new ImageProcessingException(
                        new StringBuilder(37).append("Unsupported image format: ").append(format).toString(),
                        3);
        }

    }

    public int getFormat(FrameMetadata frameMetadata)
    {
        return frameMetadata.getFormat();
    }

    /**
     * Bitmaps report their allocation byte count and NV21 or YV12 their buffer limit. YUV_420_888
     * counts 1.5 times the luma plane's limit, e.g. 307200 gives 460800. Any other format gives 0.
     */
    public int getAllocationSize(FrameMetadata frameMetadata)
    {
        if (frameMetadata.getFormat() == -1) {
            return Preconditions.checkNotNull(frameMetadata.getBitmap()).getAllocationByteCount();
        }
        if (frameMetadata.getFormat() == ImageFormat.NV21 || frameMetadata.getFormat() == ImageFormat.YV12) {
            return Preconditions.checkNotNull(frameMetadata.getByteBuffer()).limit();
        }
        if (frameMetadata.getFormat() == ImageFormat.YUV_420_888) {
            // Only plane 0 is measured, so row padding in it is counted in the result.
            return Preconditions.checkNotNull(frameMetadata.getPlanes())[0].getBuffer().limit() * 3 / 2;
        }
        return 0;
    }
}
