/*
 * Drives SplashActivity under Robolectric with native graphics. With both permissions granted, the
 * splash must seed the database, finish and start MainActivity. With one permission denied, it
 * must stay open and show the permission message. launchGranted is the shared setup: it grants the
 * permissions, runs the splash through its lifecycle, drains the main looper and returns the
 * intent the splash started. count reads the DatabaseHelper singleton, so seeded row counts can be
 * compared across launches in one test; hasText and screenshot inspect the window's view tree and
 * save it under target/.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.avatar2.CaricatureFragment;
import app.bitmap.BitmapUtils;
import app.db.DatabaseHelper;

import com.zalvato.caricatureCartoonsToon.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    static Intent launchGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs whatever the splash queued on the main thread during setup, so isFinishing is
        // checked after that work, not before it.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // Takes the recorded intent off Robolectric's list, so a later call returns only launches
        // made after this one.
        return shadowOf(splash).getNextStartedActivity();
    }

    static long count(String table) {
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void grantedStartSeedsAndReachesMainWithItsTabs() throws Exception {
        // Android creates this provider of lifecycle-process before the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Set before the launch, so the assertion below can only pass if the launch itself reset
        // it.
        BitmapUtils.enabled = true;
        Intent next = launchGranted();
        // The process came to the foreground: ON_START reached onStart, which clears the one-shot skip.
        assertFalse(BitmapUtils.enabled);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        int[] tabs = {R.id.lay_Caricature, R.id.lay_Avatar, R.id.lay_Discover, R.id.lay_MyCreation,
                R.id.lay_Draft_Character, R.id.lay_Draft_Caricature, R.id.lay_Premium};
        for (int tab : tabs) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(shown instanceof CaricatureFragment);
        screenshot(main, "target/shell-main.png");
    }

    @Test
    public void seedRunsOnce() {
        launchGranted();
        String[] tables = {"FACE_MASTER_TABLE", "FACE_STICKER_TABLE", "CHARACTER_TABLE", "CHARACTER_FACE_TABLE", "TEMPLATES"};
        // Pairs with tables index by index; for example, FACE_STICKER_TABLE must hold exactly 483
        // rows after seeding.
        long[] expected = {106, 483, 15, 15, 7};
        for (int i = 0; i < tables.length; i++) {
            assertEquals(tables[i], expected[i], count(tables[i]));
        }
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // SQLite casts non-numeric text to 0, so this count also catches characters whose size is
        // stored as unparseable text, not only as zero or negative numbers.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "CHARACTER_TABLE", "CAST(WIDTH AS INTEGER) <= 0 OR CAST(HEIGHT AS INTEGER) <= 0"));
        // Same test, so the same database singleton: unchanged counts after a second launch show
        // that the seed was not inserted twice.
        launchGranted();
        for (int i = 0; i < tables.length; i++) {
            assertEquals(tables[i], expected[i], count(tables[i]));
        }
    }

    @Test
    public void deniedPermissionShowsSnackbarAndStays() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        String[] asked = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        // Reuses the splash's own request code, so the result below reaches the branch that
        // handles this request.
        int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;
        // Clears any intent recorded during setup, so the assertNull below sees only launches
        // caused by the denial.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertTrue(hasText(splash.getWindow().getDecorView(), splash.getString(R.string.give_permission_access)));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        screenshot(splash, "target/shell-splash-denied.png");
    }

    static boolean hasText(View view, String text) {
        // getText returns a CharSequence that may be styled; contentEquals compares the
        // characters, where equals against a String would fail for spans.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search that stops at the first match; a view that is neither a TextView nor
        // a ViewGroup gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void screenshot(android.app.Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at a fixed 480 by 800, so the view has a size to
        // draw at and every screenshot has the same dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder in path must already exist; FileOutputStream throws FileNotFoundException
        // rather than creating it.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
