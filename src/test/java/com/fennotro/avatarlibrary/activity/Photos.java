/*
 * Builds and saves test photos and provides the looper-wait and screenshot helpers used by the
 * activity tests. faces feeds save, whose file path goes into an intent; waitFor and shot then run
 * against the started activity.
 */
package com.fennotro.avatarlibrary.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Test photos: a plain background with skin-coloured ovals as faces. */
final class Photos {
    static Bitmap faces(int count) {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 200));
        Paint skin = new Paint(Paint.ANTI_ALIAS_FLAG);
        skin.setColor(Color.rgb(225, 170, 130));
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < count; i++) {
            // Centres are 230 px apart and symmetric about x 240. One face sits at 240 and two
            // faces at 125 and 355, each oval 200 wide and 300 tall.
            float cx = 240 + (i - (count - 1) / 2f) * 230;
            canvas.drawOval(cx - 100, 170, cx + 100, 470, skin);
        }
        return bitmap;
    }

    static File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling with 10 ms sleeps. On timeout it returns without failing.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    static void shot(View root, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens if it is missing so the stream can open.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
