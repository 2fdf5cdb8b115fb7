/*
 * Static helpers for image work: reading a content Uri's MIME type and file path through the
 * content resolver, copying a Uri's bytes into a new timestamped file, picking sample sizes and
 * scaled bitmap sizes, converting dp to pixels, and checking purchases through BillingManagerImpl.
 * saveUriToFile drives the main path: it opens the Uri, uses getMimeType to choose the file
 * extension, asks createImageFile for a target path, streams the bytes across and releases every
 * stream and descriptor through closeQuietly.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import app.billing.BillingManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import res.StringRes;

public abstract class MediaUtils {

  /**
   * Accepts null and swallows any Throwable from close, so cleanup in a finally block cannot
   * replace the result already computed.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }

    try {
      closeable.close();
    } catch (Throwable e) {
    }
  }

  public static float dpToPx(Context context, float dipValue) {
    float scale = context.getResources().getDisplayMetrics().density;
    // The added 0.5 rounds to nearest when the caller casts to int: 3dp at density 1.5 gives 4.5 +
    // 0.5 = 5.0, cast to 5 instead of 4.
    return dipValue * scale + 0.5f;
  }

  /**
   * Returns the largest n with n * maxSize no greater than the longer side, but at least 1.
   * Example: 4000x3000 with maxSize 1024; n = 4 gives 4096 > 4000, so 3 is returned. A 1000-pixel
   * side returns 1.
   */
  public static int calculateInSampleSize(int width, int height, int maxSize) {
    int size = Math.max(width, height);
    for (int inSampleSize = 1; inSampleSize < Integer.MAX_VALUE; inSampleSize++) {
      if (inSampleSize * maxSize > size) {
        return inSampleSize - 1 > 0 ? inSampleSize - 1 : 1;
      }
    }
    return Integer.MAX_VALUE;
  }

  /**
   * Reads to end of stream in 1 KB chunks; the input stream is left open for the caller to close.
   */
  public static byte[] readBytes(InputStream inputStream) throws java.io.IOException {
    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
    int bufferSize = 1024;
    byte[] buffer = new byte[bufferSize];

    int len = 0;
    while ((len = inputStream.read(buffer)) != -1) {
      byteBuffer.write(buffer, 0, len);
    }

    byte[] byteArray = byteBuffer.toByteArray();
    byteBuffer.flush();
    byteBuffer.close();
    return byteArray;
  }

  /**
   * Asks the MediaStore MIME_TYPE column first; when the query returns no cursor or anything in
   * the lookup throws, falls back to ContentResolver.getType.
   */
  public static String getMimeType(Uri uri, Context context) {
    String mimeType = "";
    try {
      String[] MEDIA_PROJECTION = new String[]{MediaStore.Images.ImageColumns.MIME_TYPE};
      Cursor c = context.getContentResolver().query(uri, MEDIA_PROJECTION, null, null, null);
      if (c == null) {
        mimeType = context.getContentResolver().getType(uri);
      } else {
        try {
          c.moveToFirst();
          mimeType = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE));
        } finally {
          c.close();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      mimeType = context.getContentResolver().getType(uri);
    }
    return mimeType;
  }

  /**
   * Reads the MediaStore DATA column; with no cursor it falls back to uri.getPath(), but on an
   * exception it returns the whole Uri string, so callers cannot tell a real file path from a Uri.
   */
  public static String getFilePath(Uri uri, Context context) {
    String path = "";
    try {
      String[] MEDIA_PROJECTION = new String[]{MediaStore.Images.Media.DATA};
      Cursor c = context.getContentResolver().query(uri, MEDIA_PROJECTION, null, null, null);
      if (c == null) {
        path = uri.getPath();
      } else {
        try {
          c.moveToFirst();
          path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
          c.close();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      path = uri.toString();
    }
    return path;
  }

  /**
   * Returns the absolute path of the copy, or null for a null Uri, a file that could not be
   * created, or an IOException during the copy.
   */
  public static String saveUriToFile(Activity activity, Uri uri) {
    if (uri == null) return null;
    String path = null;
    InputStream in = null;
    OutputStream out = null;
    ParcelFileDescriptor parcelFileDescriptor = null;
    try {
      parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
      FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
      in = new FileInputStream(fileDescriptor);
      String mimeType = getMimeType(uri, activity);
      // Keeps the text after the last slash as the extension, e.g. "image/jpeg" becomes "jpeg"; a
      // null type falls back to "png".
      if (mimeType != null)
        mimeType = mimeType.substring(mimeType.lastIndexOf("/") + 1);
      else
        mimeType = "png";
      String filePath = createImageFile(activity, mimeType);
      // Returning here still runs the finally block, which closes the input stream and descriptor.
      if (filePath == null) return null;
      out = new FileOutputStream(filePath);
      byte[] buf = new byte[4096];
      int len;
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
      // Set only after the copy loop finishes, so an IOException midway leaves the result null.
      path = filePath;
    } catch (IOException e) {
    } finally {
      closeQuietly(in);
      closeQuietly(out);
      closeQuietly(parcelFileDescriptor);
    }
    return path;
  }

  /**
   * Creates an empty file named Image_ plus the current millis and extension; returns null if
   * anything throws. A failed mkdirs is only logged, and createNewFile then fails and lands in the
   * catch.
   */
  private static String createImageFile(Context context, String fileExt) {
    String path = null;
    try {
      File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
      File folder = new File(storageDir, ".Caricature Cartoons Toon Backgrounds/Temp");
      if (!folder.exists()) if (!folder.mkdirs())
        Log.d("", "Can't create directory to save image.");
      String _fileName = "Image_" + System.currentTimeMillis() + "." + fileExt;
      String _path = folder.getPath() + File.separator + _fileName;
      File file = new File(_path);
      if (!file.exists()) file.createNewFile();
      path = file.getAbsolutePath();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return path;
  }

  /**
   * True if any one of the three product ids is purchased; builds a new BillingManagerImpl on
   * every call.
   */
  public static boolean hasSubscription(Context context) {
    BillingManagerImpl billingPurchaseActivity = BillingManagerImpl.builder(context).build();
    return billingPurchaseActivity.isPurchased(context.getResources().getString(StringRes.monthly_subs))
      || billingPurchaseActivity.isPurchased(context.getResources().getString(StringRes.yearly_subs))
      || billingPurchaseActivity.isPurchased(context.getResources().getString(StringRes.onetime_sku));
  }

  // Fits the bitmap inside the wanted box keeping its aspect ratio; keeps the original size if neither side fits.
  public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
    // Null in gives null out, before any size math.
    if (bitmap == null) return null;
    try {
      float width = bitmap.getWidth();
      float height = bitmap.getHeight();
      float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
      float correctedWidth = (float) (wantedHeight * ratio);
      float correctedHeight = (float) (wantedWidth / ratio);
      // Example: 2000x1000 into a 500x500 box gives ratio 2, correctedHeight 250 fits, so the
      // result is 500x250.
      if (correctedHeight <= wantedHeight) {
        width = (int) wantedWidth;
        height = (int) correctedHeight;
      } else if (correctedWidth <= wantedWidth) {
        width = (int) correctedWidth;
        height = (int) wantedHeight;
      }
      return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
    } catch (Exception | Error ex) {
      ex.printStackTrace();
      return bitmap;
    }
  }

}
