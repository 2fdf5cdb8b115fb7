/*
 * Runs the sticker gallery screen against a local TemplateServer that serves the template server
 * data directory. The server runs on a port found free just before each test, and ServerConfig's
 * category and sticker URLs are pointed at it. One test waits for the server's three categories,
 * opens the second category's full list, taps a sticker whose stored file was deleted, and checks
 * that the result names the sticker and its saved file. The other test stops the server first and
 * checks that two categories are still listed, and that selecting a server sticker shows the
 * check_internet toast while the screen stays open. Layout, screenshot and polling come from
 * CaricaturePosterActivityTest's static helpers.
 */
package com.fennotro.stickergallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.shot;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.layout;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.R;

import common.ServerConfig;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersStickerGalleryActivityTest {

    private TemplateServer server;

    @Before
    public void startServer() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port; the socket is closed again so the
        // server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = TemplateServer.start(port, new File("stubs/templateserver/data"));
        // These are static fields, so the values stay set for later tests in the same JVM;
        // CaricaturePosterActivityTest sets them again for its own server.
        ServerConfig.CATEGORIES_URL = "http://127.0.0.1:" + port + "/StickerGallery/getCategories.json";
        ServerConfig.STICKERS_URL = "http://127.0.0.1:" + port + "/StickerGallery/Stickers/";
    }

    @After
    public void stopServer() {
        // Runs after every test, including the one that has already stopped the server itself.
        server.stop();
    }

    @Test
    public void listsServerCategoriesAndReturnsATappedStickerOfTheSecondCategory() throws Exception {
        ActivityController<StickersStickerGalleryActivity> controller = Robolectric.buildActivity(StickersStickerGalleryActivity.class).setup();
        StickersStickerGalleryActivity activity = controller.get();
        RecyclerView categories = activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        // Categories arrive asynchronously, so waitFor keeps idling the main looper and laying out
        // until the adapter holds all three.
        waitFor(activity, () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        // Child 1 is the second category row, which the server lists as Ribbon.
        View ribbonRow = categories.getChildAt(1);
        assertEquals("Ribbon", ((TextView) ribbonRow.findViewById(R.id.tvColorifyCatTitle)).getText().toString());
        shot(activity, "sticker_gallery_categories");

        ribbonRow.findViewById(R.id.tvViewAll).performClick();
        // Idling runs the queued work that switches to the category's sticker list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView);
        // Laying out creates the grid's child views, which the click below needs.
        layout(activity);
        // five bundled ribbons, then the server's three
        assertEquals(8, grid.getAdapter().getItemCount());
        shot(activity, "sticker_gallery_list");
        // The stored file is deleted first, so the tap must download the sticker again; the final
        // length check shows the download was written.
        File stored = StickersStickerGalleryActivity.getStickerFile(activity, "ribbon7");
        stored.delete();
        // Child 6 is the seventh item: after the five bundled ribbons, it is the second of the
        // server's three, named ribbon7.
        grid.getChildAt(6).performClick();
        // The activity finishes only after the sticker is saved, so the test polls until
        // isFinishing turns true.
        waitFor(activity, activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ribbon7", result.getStringExtra("StickerName"));
        assertEquals(stored.getAbsolutePath(), result.getStringExtra("StickerPath"));
        assertTrue(stored.length() > 0);
    }

    @Test
    public void withoutTheServerTheBundledCategoriesAreListedAndAServerStickerSaysCheckInternet() throws Exception {
        // With the server stopped before the activity starts, the category request cannot be
        // answered.
        server.stop();
        ActivityController<StickersStickerGalleryActivity> controller = Robolectric.buildActivity(StickersStickerGalleryActivity.class).setup();
        StickersStickerGalleryActivity activity = controller.get();
        RecyclerView categories = activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        waitFor(activity, () -> categories.getAdapter() != null);
        // Only the two categories available without the server are listed.
        assertEquals(2, categories.getAdapter().getItemCount());

        // Deleting badge1's stored file means selecting it needs a download, which fails here.
        StickersStickerGalleryActivity.getStickerFile(activity, "badge1").delete();
        activity.selectSticker("badge1", "Server", "STICKER", "", "");
        waitFor(activity, () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        // A failed download leaves the gallery open instead of returning a result.
        assertTrue(!activity.isFinishing());
    }
}
