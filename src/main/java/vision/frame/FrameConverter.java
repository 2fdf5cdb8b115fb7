/*
 * Turns camera frames described by FrameMetadata into one NV21-ordered ByteBuffer: YV12 gets its
 * chroma planes interleaved, NV21 is returned as is or copied to a heap array, YUV_420_888 planes
 * are packed, and bitmap frames (format -1) are converted pixel by pixel. saveMemory picks heap
 * over direct buffers for new outputs. The class is a singleton, and its buffer helpers are
 * static.
 */
package vision.frame;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.core.util.Preconditions;
import errors.ImageProcessingException;
import image.FrameMetadata;

public class FrameConverter {
    private static final FrameConverter INSTANCE = new FrameConverter();

    private FrameConverter() {
    }

    /**
     * Returns the input itself when it has an accessible array. Otherwise it copies bytes 0 to
     * limit into a new wrapped array, which leaves the input's position at its limit.
     */
    public static ByteBuffer toArrayBuffer(ByteBuffer in) {
        if (in.hasArray()) {
            return in;
        }
        ByteBuffer rv;
        in.rewind();
        byte[] array = new byte[in.limit()];
        in.get(array);
        rv = ByteBuffer.wrap(array);
        return rv;
    }

    public static FrameConverter getInstance() {
        return INSTANCE;
    }


    public static ByteBuffer toI420(ByteBuffer yv12buffer,
                                    boolean saveMemory) {
        ByteBuffer i420buffer;
        yv12buffer.rewind();
        int frameSize = yv12buffer.limit();
        // Assumes a 4:1:1 split, luma 4/6 of the frame and each chroma plane 1/6; e.g. 460800
        // bytes give sampleSize 76800 and lumaSize 307200. Bytes left over by the integer division
        // stay zero in the output.
        int sampleSize = frameSize / 6;

        int lumaSize = sampleSize * 4;

        if (saveMemory) {
            i420buffer = ByteBuffer.allocate(frameSize);
        } else {
            i420buffer = ByteBuffer.allocateDirect(frameSize);
        }
        for (int i = 0; i < lumaSize; i++) {
            int position = i;
            i420buffer.put(position, yv12buffer.get(position));
        }
        // Interleave the two chroma planes that follow the luma plane, one byte from each in turn.
        for (int v = 0; v < 2 * sampleSize; v++) {
            // Even v reads the first chroma plane and odd v the second, both at index v/2; e.g.
            // v=5 reads lumaSize+sampleSize+2. YV12 stores V before U, so the output alternates
            // V,U.
            i420buffer.put(lumaSize + v,
                    yv12buffer.get(lumaSize + (v % 2) * sampleSize + (v / 2)));
        }
        // Only absolute puts were used, so the buffer's position is still 0.
        return i420buffer;
    }

    /**
     * Writes one plane into data from offset, stepping pixelStride bytes per sample, so two chroma
     * planes can interleave in one array.
     */
    private static final void copyPlane(
            Image.Plane plane,
            int width,
            int height,
            byte[] data,
            int offset,
            int pixelStride
    ) {
        final ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();

        // The row count rounds up because the last row may lack its padding; e.g. a chroma plane
        // with rowStride 640 and limit 153599 gives 240 rows, a scaleFactor of 480/240=2 and 320
        // columns.
        final int numRow = (buffer.limit() + plane.getRowStride() - 1) / plane.getRowStride();
        if (numRow == 0) {
            return;
        }
        final int scaleFactor = height / numRow;
        final int numCol = width / scaleFactor;

        // Extract data from the buffer.
        int inputOffset = 0;
        int outputOffset = offset;
        for (int row = 0; row < numRow; ++row) {
            for (int col = 0; col < numCol; ++col) {
                data[outputOffset] = buffer.get(inputOffset);
                outputOffset += pixelStride;
                inputOffset += plane.getPixelStride();
            }
            // Skips the rest of the row, padding included, so the next row starts at a multiple of
            // rowStride.
            inputOffset += plane.getRowStride() - numCol * plane.getPixelStride();
        }
    }

    /**
     * Formats other than the four handled throw ImageProcessingException with code 13.
     */
    public ByteBuffer toNv21Buffer(FrameMetadata frameMetadata, boolean saveMemory)
            throws ImageProcessingException {
        switch (frameMetadata.getFormat()) {
            case ImageFormat.YV12:
                return toI420(Preconditions.checkNotNull(frameMetadata.getByteBuffer()), saveMemory);
            case ImageFormat.NV21:
                if (saveMemory) {
                    return FrameConverter.toArrayBuffer(
                            Preconditions.checkNotNull(frameMetadata.getByteBuffer()));
                } else {
                    // This is the caller's own buffer, so its position and contents are shared
                    // with the result.
                    return Preconditions.checkNotNull(frameMetadata.getByteBuffer());
                }

            case ImageFormat.YUV_420_888:
                return yuv420ToNv21(
                        Preconditions.checkNotNull(frameMetadata.getPlanes()),
                        frameMetadata.getWidth(),
                        frameMetadata.getHeight());
            // -1 marks frames that carry a Bitmap, as the getBitmap read below shows.
            case -1:
                Bitmap bitmap = Preconditions.checkNotNull(frameMetadata.getBitmap());
                // Bitmap.Config.HARDWARE is only supported in Android 8 or above.
                if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                    // getPixels cannot read hardware bitmaps, so the frame is copied to ARGB_8888
                    // first.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
                }

                final int inputWidth = bitmap.getWidth();
                final int inputHeight = bitmap.getHeight();

                final int[] rgbValues = new int[inputWidth * inputHeight];
                bitmap.getPixels(rgbValues, 0, inputWidth, 0, 0, inputWidth, inputHeight);

                // Rounding up gives odd sizes a chroma sample for the last column or row; e.g. 5×3
                // gives 3×2, so uvSize is 12 and totalSize 27.
                final int outputWidth = (int) Math.ceil((double) inputWidth / 2.0);
                final int outputHeight = (int) Math.ceil((double) inputHeight / 2.0);

                final int ySize = inputWidth * inputHeight;
                final int uvSize = 2 * outputWidth * outputHeight;
                final int totalSize = ySize + uvSize;
                ByteBuffer data;
                if (saveMemory) {
                    data = ByteBuffer.allocate(totalSize);
                } else {
                    data = ByteBuffer.allocateDirect(totalSize);
                }
                int pos = 0;
                int uvPos = ySize;
                int i = 0;
                for (int y = 0; y < inputHeight; ++y) {
                    for (int x = 0; x < inputWidth; ++x, ++i) {
                        // Extract the red, green and blue channels.
                        int r = (rgbValues[i] >> 16) & 0xFF;
                        int g = (rgbValues[i] >> 8) & 0xFF;
                        int b = (rgbValues[i] >> 0) & 0xFF;
                        // Integer BT.601 coefficients with rounding: luma lands in 16..235 and
                        // chroma is centred on 128.
                        int u = (r * -38 - g * 74 + b * 112 + 128 >> 8) + 128;
                        int v = (r * 112 - g * 94 - b * 18 + 128 >> 8) + 128;
                        data.put(pos++, (byte) Math.min(255, (r * 66 + g * 129 + b * 25 + 128 >> 8) + 16));
                        // Since y is even, i has the same parity as x, so the top-left pixel of
                        // each 2×2 block supplies V then U; 5×3 gives 6 pairs, filling exactly
                        // uvSize.
                        if (y % 2 == 0 && i % 2 == 0) {
                            data.put(uvPos, (byte) Math.min(255, v));
                            uvPos += 2;
                            data.put(uvPos - 1, (byte) Math.min(255, u));
                        }
                    }
                }
                return data;

            default:
                throw new ImageProcessingException("Unsupported image format", 13);
        }
    }

    /**
     * The output holds luma plus two chroma quarters; e.g. 640×480 gives 307200 + 153600 = 460800
     * bytes.
     */
    public ByteBuffer yuv420ToNv21(Image.Plane[] planes, int width, int height) {
        int imageSize = width * height;
        byte[] out = new byte[imageSize + 2 * (imageSize / 4)];

        final ByteBuffer uBuffer = planes[1].getBuffer();
        final ByteBuffer vBuffer = planes[2].getBuffer();

        // Check whether the V plane, shifted by one byte, holds the same bytes as the U plane (NV21 layout).
        int vPosition = vBuffer.position();
        int uLimit = uBuffer.limit();
        ((Buffer) vBuffer).position(vPosition + 1);
        ((Buffer) uBuffer).limit(uLimit - 1);
        int chromaSize = (imageSize + imageSize) / 4;
        // An interleaved V buffer spans chromaSize−1 bytes, so after skipping one byte
        // chromaSize−2 remain. compareTo then checks V[1..] against U minus its last byte, and
        // positions and limits are restored afterwards.
        boolean hasAdjacentValidUV = vBuffer.remaining() == chromaSize - 2
                && vBuffer.compareTo(uBuffer) == 0;
        ((Buffer) vBuffer).position(vPosition);
        ((Buffer) uBuffer).limit(uLimit);

        if (hasAdjacentValidUV) {
            planes[0].getBuffer().get(out, 0, imageSize);
            ByteBuffer uPlaneBuffer = planes[1].getBuffer();
            // The first V byte, followed by the U buffer's bytes (which alternate U,V from U's
            // start), yields the full V,U,V,U sequence.
            planes[2].getBuffer().get(out, imageSize, 1);
            uPlaneBuffer.get(out, imageSize + 1, chromaSize - 1);
        } else {
            // Luma is copied at stride 1, V at even offsets from imageSize and U at odd offsets,
            // giving NV21 order.
            copyPlane(planes[0], width, height, out, 0, 1);
            copyPlane(planes[1], width, height, out, imageSize + 1, 2);
            copyPlane(planes[2], width, height, out, imageSize, 2);
        }
        return ByteBuffer.wrap(out);
    }
}
