package utils;

import android.app.Activity;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageFileUtils {
    /**
     * Reads until end of stream; the caller closes the stream.
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Writes the bytes as fileName in Pictures/Characters, where the poster screens look up
     * downloaded characters. Returns the file's path, or "" when writing fails.
     */
    public static String saveImage(Activity activity, byte[] bytes, String fileName) {
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Characters");
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
