package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.zalvato.caricatureCartoonsToon.R;
import com.zalvato.caricatureCartoonsToon.activity.MainActivity;
import com.zalvato.caricatureCartoonsToon.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import templateserver.TemplateServer;

/**
 * The README's start command: runs the app from its launcher the way its host does, with the template
 * server stand-in running, and saves a screenshot of each screen it reaches under target/start/.
 * Not a test of its own (its name keeps it out of the test run); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        TemplateServer server = TemplateServer.start(8765, new File("stubs/templateserver/data"));
        try {
            // The host's part: Android creates lifecycle-process's provider before the app and grants the permissions.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
            shot(splash.get(), "1-splash");
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            int[] tabs = {R.id.lay_Caricature, R.id.lay_Avatar, R.id.lay_Discover, R.id.lay_MyCreation,
                    R.id.lay_Draft_Character, R.id.lay_Draft_Caricature, R.id.lay_Premium};
            String[] names = {"caricature", "avatar", "discover", "my-creation", "draft-character", "draft-caricature", "premium"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                settle();
                shot(main, (i + 2) + "-main-" + names[i]);
            }
            System.out.println("Screenshots of the app's screens are in " + OUT.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the main thread and the app's background loads (server list, images) finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
