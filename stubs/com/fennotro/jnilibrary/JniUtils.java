package com.fennotro.jnilibrary;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for the app's native library: hands out the bundled placeholder art by name and decodes nothing.
public class JniUtils {

    /** The bytes of the drawable of that name, or null when there is none. */
    public static byte[] decryptResourceJNI(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] encodeBytesArrayJNI(byte[] bytes) {
        return bytes;
    }
}
