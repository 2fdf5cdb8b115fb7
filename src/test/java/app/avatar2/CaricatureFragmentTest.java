/*
 * Robolectric tests of the Caricature tab that MainActivity opens first. Most tests start a local
 * TemplateServer that serves the stub data on the port in the server.url property, and stopServer
 * shuts it down after each test. The tests check that the served templates fill the list with
 * cells of the right aspect ratio. They check that tapping a template starts the poster editor
 * with its characters downloaded to disk, and how the tab looks with no server or no network.
 * Polling, opening the editor and reading its layers go through static helpers from
 * CaricaturePosterActivityTest.
 */
package app.avatar2;

import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.face;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.layers;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.open;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.shot;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.R;
import com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivity;
import com.zalvato.caricatureCartoonsToon.activity.MainActivity;

import java.io.File;
import java.net.URI;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.db.DatabaseHelper;
import app.template.BackgroundTemplate;
import app.sticker.ImageStickerItem;
import app.sticker.StickerBase;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaricatureFragmentTest {
    /**
     * Stays null in tests that never call startServer, which is why stopServer checks it.
     */
    TemplateServer server;

    void startServer() throws Exception {
        // Only the port is taken from the server.url property. The data folder is resolved against
        // the working directory of the test run.
        server = TemplateServer.start(URI.create(System.getProperty("server.url")).getPort(), new File("stubs/templateserver/data"));
    }

    @After
    public void stopServer() {
        // withTheServerStoppedTheTabShowsNoTemplates never starts a server, so the field can still
        // be null here.
        if (server != null) server.stop();
    }

    /** The Caricature tab opens first; its list is found by type. */
    static RecyclerView templateList(MainActivity main) {
        // Searches the root view of the fragment in content_main, so the list is found without
        // knowing its id in advance.
        return find((ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.content_main).requireView());
    }

    /**
     * Depth-first search over the children only, in child order. It returns the first RecyclerView
     * found, or null if the tree holds none.
     */
    static RecyclerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A RecyclerView is returned as soon as it is met, without searching inside it; other
            // ViewGroups are searched recursively.
            RecyclerView found = child instanceof RecyclerView ? (RecyclerView) child : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theServerListIsReadIntoServerTemplates() throws Exception {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = templateList(main);
        // Two laid-out rows mean both served templates, 101 and 102, have arrived.
        waitFor(main, () -> list.getAdapter() != null && list.getChildCount() == 2);
        // The latest dialog must already be closed once the list is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirms that the list found by type is the one with id mRecycleView.
        assertSame(list, main.findViewById(R.id.mRecycleView));
        // THUMB_PATH, WIDTH and HEIGHT of 101 (720x960) and 102 (720x540)
        View first = list.getChildAt(0).findViewById(R.id.ll_sticker), second = list.getChildAt(1).findViewById(R.id.ll_sticker);
        // Each cell keeps its template's ratio: 960/720 is about 1.333 for 101, and 540/720 is
        // 0.75 for 102, within 0.02.
        assertEquals(960f / 720, first.getLayoutParams().height / (float) first.getLayoutParams().width, 0.02f);
        assertEquals(540f / 720, second.getLayoutParams().height / (float) second.getLayoutParams().width, 0.02f);
    }

    @Test
    public void aServerTemplateOpensWithItsDownloadedCharacters() throws Exception {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = templateList(main);
        waitFor(main, () -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.ivImage).performClick();
        // The editor starts asynchronously. peek leaves the intent queued so that
        // getNextStartedActivity can take it next.
        waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(101, intent.getIntExtra("TemplateId", 0));
        assertEquals("SERVER", intent.getStringExtra("type"));
        File characters = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Characters");
        String[] names = characters.list();
        Arrays.sort(names);
        // Sorting makes the check independent of the order the directory listing returns.
        assertEquals("[7a.png, 7a_.png, 7b.png, 8a.png, 8a_.png, 8b.png]", Arrays.toString(names));

        // Seeds the database through the shared face helper before the editor is opened with the
        // captured intent.
        face(DatabaseHelper.getInstance(main), "face_thumb_1");
        CaricaturePosterActivity p = open(intent);
        waitFor(p, () -> layers(p).size() == 2);
        // Both layers must be image stickers whose source is SERVER.
        for (StickerBase s : layers(p)) assertEquals("SERVER", ((ImageStickerItem) s).getSource());
        assertEquals("animebg2:0.0:0.1:1.0:0.8", p.getBackgroundName());
        shot(p, "caricature_editor_server");

        // 102's character is a bundled style: its assets are counted, not downloaded
        list.getChildAt(1).findViewById(R.id.ivImage).performClick();
        waitFor(main, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(102, shadowOf(main).getNextStartedActivity().getIntExtra("TemplateId", 0));
        // Still six files: opening 102 adds nothing to the Characters folder.
        assertEquals(6, characters.list().length);
    }

    @Test
    public void withTheServerStoppedTheTabShowsNoTemplates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = templateList(main);
        // With no server the loading dialog must still close. The test waits for that instead of
        // waiting for rows.
        waitFor(main, () -> !ShadowDialog.getLatestDialog().isShowing());
        // The adapter is never set when nothing was loaded.
        assertNull(list.getAdapter());
        assertEquals(View.GONE, main.findViewById(R.id.subLayout).getVisibility());
    }

    /** Offline the tab lists the stored templates, each thumbnail without a spinner over it. */
    @Test
    public void offlineTheStoredTemplatesShowWithoutASpinner() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A null active network makes the app see the device as offline.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Stores a DEFAULT template directly, so the tab has something to list without the server.
        DatabaseHelper.getInstance(ctx).insertTemplate(new BackgroundTemplate("caricature_1680851855454", "", 720, 960, "DEFAULT", "animebg71:0.0:0.0:1.0:0.8000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = templateList(main);
        waitFor(main, () -> list.getChildCount() > 0);
        // The first stored template's cell must have its progressBar hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progressBar).getVisibility());
    }
}
