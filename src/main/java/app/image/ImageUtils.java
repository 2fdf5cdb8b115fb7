/*
 * Converts dp to pixels, resolves content URIs to file paths, fits sizes and bitmaps into bounds,
 * and writes bitmaps as full-quality PNGs under folders of the app's external pictures directory.
 * Each save method creates its folder, deletes any existing file with the target name, compresses
 * the bitmap and returns the absolute path. If writing fails it prints the exception and returns
 * null. Character, caricature and default face files get a millisecond timestamp in their names,
 * while the avatar temp file always reuses one name.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public abstract class ImageUtils {
    public static boolean enabled;

    public static float dpToPx(Context context, int dp) {
        // Adds 0.5 before truncating to round to the nearest pixel, then returns the int as a
        // float. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static String getRealPathFromUri(Uri uri, Context context) {
        try {
            String path = null;
            // Reads the _data column. If the resolver returns no cursor, the URI's own path is
            // used instead, and any exception makes the method return uri.toString().
            Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (query == null) {
                path = uri.getPath();
            } else {
                try {
                    // On an empty cursor or a missing column, getString throws. finally still
                    // closes the cursor, and the outer catch returns uri.toString().
                    query.moveToFirst();
                    path = query.getString(query.getColumnIndex("_data"));
                } finally {
                    query.close();
                }
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return uri.toString();
        }
    }

    // Fits the aspect ratio of source into the width of bounds, shrinking to the bounds' height if needed.
    public static Point scaleToFit(Point source, Point bounds) {
        // Example: a 400x300 source gives a ratio of 1.333. With 800x500 bounds, the first fit is
        // 800x600, which exceeds 500, so the height becomes 500 and the width 666.67, returned
        // truncated as 666x500.
        float ratio = (float) source.x / source.y;
        float width = bounds.x;
        float height = width / ratio;
        int boundsHeight = bounds.y;
        if (height > boundsHeight) {
            height = boundsHeight;
            width = height * ratio;
        }
        return new Point((int) width, (int) height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return null;
        }
        try {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float targetW = targetWidth;
            float heightForWidth = targetW / aspectRatio;
            float targetH = targetHeight;
            float widthForHeight = targetH * aspectRatio;
            // The first branch is taken whenever the width-fitted height fits targetHeight.
            // Otherwise the height-fitted width is used if it fits, and if neither fits the
            // original size is kept. Example: a 1000x500 bitmap with a 400x400 target becomes
            // 400x200. Passing false as the filter argument skips bilinear filtering.
            if (targetW <= targetW && heightForWidth <= targetH) {
                height = (int) heightForWidth;
                width = (int) targetW;
            } else if (widthForHeight <= targetW && targetH <= targetH) {
                width = (int) widthForHeight;
                height = (int) targetH;
            }
            return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
        } catch (Exception | Error e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    public static String saveCharacterImage(Context context, Bitmap bitmap) {
        File file = new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Character").getAbsolutePath());
        file.mkdirs();
        File file2 = new File(file, "character_" + System.currentTimeMillis() + ".png");
        if (file2.exists()) {
            file2.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file2)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file2.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveFaceImage(Context context, Bitmap bitmap, String path) {
        File file;
        // An empty path saves a new timestamped file under Face, while any other path is
        // overwritten in place.
        if (path.equals("")) {
            File file2 = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Face");
            file2.mkdirs();
            file = new File(file2, "face_" + System.currentTimeMillis() + ".png");
        } else {
            file = new File(path);
        }
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // Only the face save sends a media-scanner broadcast, and it does so after compression
            // so the scanner sees the written file.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveAvatarTemp(Context context, Bitmap bitmap) {
        File file = new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Temp").getAbsolutePath());
        file.mkdirs();
        System.currentTimeMillis();
        // Because the name is fixed, each call replaces the previous temp avatar, and any path
        // returned earlier now points to the newest image.
        File file2 = new File(file, "Avatar_Face.png");
        if (file2.exists()) {
            file2.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file2)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file2.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveCaricatureImage(Context context, Bitmap bitmap) {
        File file = new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Caricature").getAbsolutePath());
        file.mkdirs();
        File file2 = new File(file, "caricature_" + System.currentTimeMillis() + ".png");
        if (file2.exists()) {
            file2.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file2)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file2.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
