/*
 * Static helpers that decode images into Bitmaps from three sources: bytes returned by JniUtils
 * for a resource name, a file whose bytes pass through JniUtils before decoding, and a content Uri
 * that is downscaled and rotated. For a Uri, getScaledBitmapFromUri resolves a file path with
 * getRealPathFromUri and hands it to decodeScaledBitmap. That method reads the image bounds first,
 * picks a sample size with calculateInSampleSize, then applies any remaining scale from
 * getScaledOptions and a rotation from ImageRotation in one matrix. Decoders print failures and
 * return null instead of throwing, so callers must check for null.
 */
package app.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.fennotro.jnilibrary.JniUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils
{
    public static boolean enabled;

    public static Bitmap loadDecryptedBitmap(Context context, String name)
    {
        byte[] b = JniUtils.decryptResourceJNI(context, name);
        Options opt = new Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(b, 0, b.length, opt);
        opt = new Options();
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(b, 0, b.length, opt);
    }

    public static float dpToPx(Context context, float valueInDp)
    {
        // Adds 0.5 so a caller that casts to int gets the nearest pixel: 10.3dp at density 2 gives
        // 21.1, which casts to 21.
        return valueInDp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static Bitmap loadEncodedBitmap(String path)
    {
        try
        {
            File f = new File(path);
            // The stream is closed in the finally block even when readStream throws, and the
            // IOException is still handled by the outer catch.
            FileInputStream fis = new FileInputStream(f);
            byte[] b;
            try
            {
                b = readStream(fis);
            }
            finally
            {
                fis.close();
            }
            // The decoded image comes from the bytes JniUtils returns, not from the raw file
            // bytes.
            byte[] c = JniUtils.encodeBytesArrayJNI(b);
            Options opt = new Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(c, 0, c.length, opt);
            opt = new Options();
            opt.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(c, 0, c.length, opt);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Reached only after an IOException while opening or reading the file.
        return null;
    }

    /**
     * Gives the longest-side divider that keeps the image at or above max, as a sample size for
     * BitmapFactory. Example: 4000x3000 with max 1000 gives 4, since 4*1000 is not above 4000 but
     * 5*1000 is. When max already exceeds the longer side, the loop stops at 1, steps back to 0,
     * and the method returns 1.
     */
    public static int calculateInSampleSize(int w, int h, int max)
    {
        int size = Math.max(w, h);
        int divider;
        // Largest divider for which divider * max does not exceed the longer side
        for (divider = 1; divider < Integer.MAX_VALUE; divider++)
        {
            if (divider * max > size)
            {
                divider--;
                break;
            }
        }
        return (divider > 0 ? divider : 1);
    }

    /**
     * Reads in 1024-byte chunks until end of stream. It does not close the input, so closing stays
     * with the caller.
     */
    public static byte[] readStream(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, count);
        }
        byte[] result = out.toByteArray();
        out.flush();
        out.close();
        return result;
    }

    public static String getRealPathFromUri(Uri contentUri, Context context)
    {
        try
        {
            // Asks the content provider for the DATA column, which holds a file path for
            // media-store Uris.
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null)
                return contentUri.getPath();

            try
            {
                // An empty cursor or a missing column (index -1) makes getString throw, so control
                // goes to the catch and the Uri string is returned.
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = cursor.getString(column_index);
                return path;
            }
            finally
            {
                cursor.close();
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The fallback is the whole Uri string, not its path, so the later decode may not find
            // a file.
            return contentUri.toString();
        }
    }

    /**
     * Returns null when decoding fails; errors from decodeScaledBitmap are printed, not rethrown.
     */
    public static Bitmap getScaledBitmapFromUri(Uri uri, Context context, int max)
    {
        Bitmap bitmap = null;
        String path = getRealPathFromUri(uri, context);
        try
        {
            bitmap = decodeScaledBitmap(path, max);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Fits the longer side to max and scales the other side by the same ratio, rounding to the
     * nearest pixel. Example: 2000x1000 with max 1000 gives ratio 0.5, so 1000x500. The Options
     * object only carries the two sizes back to the caller.
     */
    public static Options getScaledOptions(int w, int h, int max)
    {
        Options ops = new Options();
        float ratio = (w >= h ? (float) max / w : (float) max / h);
        ops.outWidth = (int) (w * ratio + 0.5f);
        ops.outHeight = (int) (h * ratio + 0.5f);
        return ops;
    }

    public static Bitmap decodeScaledBitmap(String path, int max)
    {
        Bitmap bitmap = null;
        try
        {
            Options ops;
            ops = new Options();
            // With inJustDecodeBounds the decode returns no pixels and only fills outWidth and
            // outHeight, which the sample size calculation needs.
            ops.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, ops);
            int sampleSize = calculateInSampleSize(ops.outWidth, ops.outHeight, max);
            // A fresh Options clears inJustDecodeBounds so the second pass decodes pixels.
            ops = new Options();
            // BitmapFactory may use a power of two at or below this value, so the result can still
            // be larger than max; the matrix step below handles the rest.
            ops.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(path, ops);
            if (bitmap == null)
            {
                return null;
            }
            Matrix matrix = new Matrix();
            // Scaling is only added when a side still exceeds max, so smaller images keep their
            // decoded size.
            if (bitmap.getWidth() > max || bitmap.getHeight() > max)
            {
                ops = getScaledOptions(bitmap.getWidth(), bitmap.getHeight(), max);
                matrix.postScale((float) ops.outWidth / bitmap.getWidth(), (float) ops.outHeight
                        / bitmap.getHeight());
            }
            Integer sdk;
            // Build.VERSION.SDK is a string, parsed here to gate the rotation lookup by API level.
            sdk = new Integer(Build.VERSION.SDK);
            if (sdk.intValue() > 4)
            {
                int orientation = ImageRotation.getRotation(path);
                if (orientation != 0)
                {
                    // ImageRotation's nonzero result is applied as degrees after the scale, so the
                    // scale uses the unrotated width and height.
                    matrix.postRotate(orientation);
                }
            }

            // Scale and rotation are applied in one pass with filtering on; an identity matrix
            // still produces a new Bitmap copy.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Fits the bitmap into wantedWidth by wantedHeight while keeping its aspect ratio, with no
     * filtering. Example: 400x200 into 100x100 has ratio 2 and resizedHeight 50, so the result is
     * 100x50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight)
    {
        if (null == bitmap)
        {
            return null;
        }
        try
        {
            Bitmap output = bitmap;
            // Initial desired width & height with current bitmap's width & height
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float ratioBitmap = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            float resizedWidth = wantedHeight * ratioBitmap;
            float resizedHeight = wantedWidth / ratioBitmap;
            // The first branch is chosen whenever the height derived from wantedWidth fits within
            // wantedHeight.
            if (wantedWidth <= wantedWidth && resizedHeight <= wantedHeight)
            {
                w = (int) wantedWidth;
                h = (int) resizedHeight;
            }
            else
            {
                // Otherwise the width derived from wantedHeight is used if it fits; if neither
                // fits, the original size is kept.
                if (resizedWidth <= wantedWidth && wantedHeight <= wantedHeight)
                {
                    w = (int) resizedWidth;
                    h = (int) wantedHeight;
                }
            }
            // Recreate the bitmap with the fitted width & height
            output = Bitmap.createScaledBitmap(bitmap, w, h, false);
            return output;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return bitmap;
        }
        catch (Error e)
        {
            e.printStackTrace();
            return bitmap;
        }
    }

}
