/*
 * Robolectric tests that drive the avatar editor through whole sessions. Each test opens the
 * editor with intent extras and idles the main looper until the face view, or the progress bar,
 * settles. It then taps items in nested RecyclerViews and, after saving, checks what the database
 * holds, or checks that leaving saved nothing. The helpers assume an order: open first, then list
 * before each tap so that work posted by earlier clicks has run, then save, which blocks until the
 * activity finishes.
 */
package com.fennotro.avatarlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.res2.IdRes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAvatarActivityTest {

    /**
     * Alternates idling the main looper with 20 ms sleeps until the condition holds or 300 rounds
     * pass, which is about six seconds of sleep. The sleeps give other threads time to post their
     * results, and on timeout the method returns quietly, leaving the caller to assert. The
     * closing idle runs tasks posted in the last round even when the condition already held.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that work posted by an earlier click, such as a tab switch, has run before
     * the list is fetched and its view holders are looked up.
     */
    private static RecyclerView list(EditAvatarActivity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(id);
    }

    /** Taps item `item` of the grid in row `row` of a list of groups. */
    private static void tapInGroup(RecyclerView groups, int row, int item) {
        // Each row of the outer list holds its own grid under rvColorifyCat. Both positions must
        // already be bound, because findViewHolderForAdapterPosition returns null for unbound
        // positions and the chain would then throw.
        RecyclerView grid = groups.findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes.rvColorifyCat);
        grid.findViewHolderForAdapterPosition(item).itemView.findViewById(IdRes.cont).performClick();
    }

    private static void tap(RecyclerView list, int item) {
        list.findViewHolderForAdapterPosition(item).itemView.findViewById(IdRes.cont).performClick();
    }

    private static void shot(EditAvatarActivity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw. The file path is relative to the working directory, so a target directory must
        // exist there.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private static EditAvatarActivity open(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume, and visible attaches its
        // window so views are measured. The wait then lasts until lay_faceView has at least one
        // child.
        EditAvatarActivity a = Robolectric.buildActivity(EditAvatarActivity.class, intent).setup().visible().get();
        settle(() -> ((ViewGroup) a.findViewById(IdRes.lay_faceView)).getChildCount() > 0);
        return a;
    }

    private static HashMap<String, AvatarItem> byType(ArrayList<AvatarItem> items) {
        HashMap<String, AvatarItem> map = new HashMap<>();
        // Keyed by part type, so when two items share a type the later one in the list wins.
        for (AvatarItem item : items) map.put(item.getType(), item);
        return map;
    }

    private static File photo(Context ctx) throws Exception {
        // A 300 by 400 white picture with one filled oval spanning x 80 to 220 and y 90 to 300,
        // saved as lossless PNG. Every call overwrites the same photo.png in the cache directory.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint skin = new Paint();
        skin.setColor(0xFFD8A070);
        new Canvas(photo).drawOval(80, 90, 220, 300, skin);
        File file = new File(ctx.getCacheDir(), "photo.png");
        try (FileOutputStream o = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return file;
    }

    private static boolean faceShown(EditAvatarActivity a) {
        ViewGroup faceLayout = a.findViewById(app.elrelio.FaceViewIds.faceLayout);
        if (faceLayout == null || faceLayout.getChildCount() == 0) return false;
        // Takes the first child three levels down to reach the user image. The casts assume
        // exactly this nesting of view groups, and the face counts as shown once that image has a
        // drawable.
        ImageView user = (ImageView) ((ViewGroup) ((ViewGroup) faceLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        return user.getDrawable() != null;
    }

    private static void save(EditAvatarActivity a) throws InterruptedException {
        // Waiting on isFinishing holds the test until the editor has finished, so the database is
        // read afterwards. The assertion fails if the editor has not finished within settle's
        // limit.
        a.findViewById(IdRes.laySave).performClick();
        settle(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    /** From a style the photo's face goes into the template, hair, face shape, glasses and hair colour are changed
     *  and a MY FACE is saved; from the Avatar tab it reopens with its parts and is saved in place. */
    @Test
    public void faceFromStyleIsSavedAndReopenedFromTheAvatarTab() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseHelper db = DatabaseHelper.getInstance(ctx);
        // insertFaceMaster returns a long row id, which is narrowed to int both for the FaceId
        // extra and as the template id of the four parts inserted next.
        int fixed = (int) db.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "0-3", "#E3A980", 657, 730));
        db.insertFaceSticker(new AvatarItem(fixed, "FACE_SHAPE", "sbface1", "sbfaceline1", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0f, false, false, 0, ""));
        db.insertFaceSticker(new AvatarItem(fixed, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224.82993F, 236f, 196, 252, 657, 730, "", 0f, false, false, 1, "gallery"));
        db.insertFaceSticker(new AvatarItem(fixed, "HAIR", "", "", "", "", "sbhair9", "sbhair9_back", "", "", "", "", "", 187f, 115f, 286, 240, 657, 730, "#1F1F1F", 0f, false, false, 2, ""));
        db.insertFaceSticker(new AvatarItem(fixed, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0f, 0f, 657, 730, 657, 730, "", 0f, false, false, 3, ""));
        // EditFace false together with the template's id, and the test expects a new MY FACE built
        // from the template and the photo at path.
        Intent intent = new Intent(ctx, EditAvatarActivity.class).putExtra("FaceId", fixed).putExtra("EditFace", false)
                .putExtra("path", photo(ctx).getPath()).putExtra("isFrom", "gallery").putExtra("Gender", "MALE");
        EditAvatarActivity a = open(intent);
        settle(() -> faceShown(a));
        assertTrue(faceShown(a));

        // Hair row 0, item 2. The saved front image is expected to be mbhair3, in place of the
        // template's sbhair9.
        tapInGroup(list(a, IdRes.rvHair), 0, 2);
        a.findViewById(IdRes.lay_Face).performClick();
        // Face shape row 0, item 3, expected to save as sbface4.
        tapInGroup(list(a, IdRes.rvFace), 0, 3);
        a.findViewById(IdRes.lay_Glasses).performClick();
        // Glasses item 2, expected to save as sunglasses3. The template had no GLASSES part, so
        // saving adds one.
        tap(list(a, IdRes.rvGlasses), 2);
        a.findViewById(IdRes.lay_Hair).performClick();
        // Back on the hair tab, colour item 3 is expected to save as #9C2700 on HAIR.
        tap(list(a, IdRes.rvHairColor), 3);
        // A condition that never holds makes settle run all 300 rounds, a fixed wait of roughly
        // six seconds before the screenshot.
        settle(() -> false);
        shot(a, "edit_avatar_style");
        save(a);

        ArrayList<FaceTemplate> faces = db.getFacesByType("MY FACE");
        assertEquals(1, faces.size());
        FaceTemplate face = faces.get(0);
        assertEquals("MALE", face.getGender());
        // The thumbnail here and the cartoon image below must exist as files, not only as recorded
        // paths.
        assertTrue(new File(face.getThumbPath()).exists());
        HashMap<String, AvatarItem> parts = byType(db.getFaceStickers(face.getId()));
        assertEquals("mbhair3", parts.get("HAIR").getFrontImage());
        assertEquals("#9C2700", parts.get("HAIR").getColor());
        assertEquals("sbface4", parts.get("FACE_SHAPE").getShapeName());
        assertEquals("sunglasses3", parts.get("GLASSES").getSunglasses());
        assertTrue(new File(parts.get("FACE_IMAGE").getCartoonImagePath()).exists());

        // Reopened with its own id, EditFace true, and empty path, origin and gender. The gender
        // is still MALE afterwards, so it comes from the stored face, not from the intent.
        Intent edit = new Intent(ctx, EditAvatarActivity.class).putExtra("FaceId", face.getId()).putExtra("EditFace", true)
                .putExtra("path", "").putExtra("isFrom", "").putExtra("Gender", "");
        EditAvatarActivity again = open(edit);
        settle(() -> faceShown(again));
        assertTrue(faceShown(again));
        shot(again, "edit_avatar_reopened");
        save(again);
        faces = db.getFacesByType("MY FACE");
        // Still one MY FACE, with the same glasses under the same id, so the second save updated
        // the face instead of adding another.
        assertEquals(1, faces.size());
        assertEquals("MALE", faces.get(0).getGender());
        assertEquals("sunglasses3", byType(db.getFaceStickers(face.getId())).get("GLASSES").getSunglasses());
    }

    /** From "done" the editor starts without a template: the photo's face, analysed before any face shape exists,
     *  goes into the face shape picked later; a hair colour goes to the new hair, not the shirt under it; a face colour
     *  tapped before the face shape colours it; all is saved. */
    @Test
    public void faceFromDoneIsSavedWithThePhotoFaceAndThePartsPicked() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String path = photo(ctx).getPath();
        // FaceId -1 gives the editor no template, and the progress bar turning GONE is taken as
        // the sign that it is ready for taps.
        Intent intent = new Intent(ctx, EditAvatarActivity.class).putExtra("FaceId", -1).putExtra("EditFace", false)
                .putExtra("path", path).putExtra("isFrom", "gallery").putExtra("Gender", "MALE");
        EditAvatarActivity a = open(intent);
        settle(() -> a.findViewById(IdRes.progressBar).getVisibility() == View.GONE);
        tapInGroup(list(a, IdRes.rvHair), 0, 0);
        // Two hair colours are tapped in a row, item 0 and then item 3. Only the last is expected
        // to be saved, as #9C2700, the value item 3 also gave in the style test.
        tap(list(a, IdRes.rvHairColor), 0);
        tap(list(a, IdRes.rvHairColor), 3);
        a.findViewById(IdRes.lay_Face).performClick();
        // Face colour item 2 is tapped while no face shape exists yet. The saved skin colour
        // #DBA37C shows it was kept and used once shape item 0, sbface1, is picked.
        tap(list(a, IdRes.rvFaceColor), 2);
        tapInGroup(list(a, IdRes.rvFace), 0, 0);
        assertTrue(faceShown(a));
        shadowOf(Looper.getMainLooper()).idle();
        shot(a, "edit_avatar_done");
        save(a);

        DatabaseHelper db = DatabaseHelper.getInstance(ctx);
        FaceTemplate face = db.getFacesByType("MY FACE").get(0);
        assertEquals("#DBA37C", face.getSkinColor());
        HashMap<String, AvatarItem> parts = byType(db.getFaceStickers(face.getId()));
        assertEquals("mbhair1", parts.get("HAIR").getFrontImage());
        assertEquals("sbface1", parts.get("FACE_SHAPE").getShapeName());
        assertEquals("#9C2700", parts.get("HAIR").getColor());
        // The cutout keeps its empty colour, so neither hair colour tap reached it.
        assertEquals("", parts.get("USER_CUTOUT").getColor());
        assertEquals(path, parts.get("FACE_IMAGE").getUserImagePath());
        assertEquals("gallery", parts.get("FACE_IMAGE").getOrigin());
        assertTrue(new File(parts.get("FACE_IMAGE").getCartoonImagePath()).exists());
    }

    /** Back asks first: cancel stays, yes leaves without saving. */
    @Test
    public void backAsksWithTheBackDialog() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        EditAvatarActivity a = open(new Intent(ctx, EditAvatarActivity.class).putExtra("FaceId", -1).putExtra("Gender", "FEMALE"));
        a.findViewById(IdRes.ivBack).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(IdRes.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // The system back path is expected to raise the same question as the back icon. yes is
        // then clicked on the dialog object fetched before.
        a.onBackPressed();
        dialog.findViewById(IdRes.yes).performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, DatabaseHelper.getInstance(ctx).getFacesByType("MY FACE").size());
    }

    /** Without a photo a skin tone is still taken, and a female face has no beard tab. */
    @Test
    public void withoutAPhotoASkinToneIsTakenAndAFemaleFaceHasNoBeardTab() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        EditAvatarActivity a = open(new Intent(ctx, EditAvatarActivity.class).putExtra("FaceId", -1).putExtra("Gender", "FEMALE"));
        assertEquals(View.GONE, a.findViewById(IdRes.lay_Beard).getVisibility());
        a.findViewById(IdRes.lay_Face).performClick();
        // The face colour is tapped with no photo at all, and the test only checks that the editor
        // keeps running.
        tap(list(a, IdRes.rvFaceColor), 2);
        assertFalse(a.isFinishing());
    }

    /** The face is drawn for its thumbnail on the main thread, where its views change. */
    @Test
    public void theSavedFaceIsDrawnOnTheMainThread() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        EditAvatarActivity a = open(new Intent(ctx, EditAvatarActivity.class).putExtra("FaceId", -1).putExtra("Gender", "FEMALE"));
        // A concurrent set, so a draw on any thread is recorded. The probe view added below fills
        // lay_save and logs every thread that draws it.
        Set<Thread> drawnOn = ConcurrentHashMap.newKeySet();
        ((ViewGroup) a.findViewById(app.elrelio.FaceViewIds.lay_save)).addView(new View(ctx) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn.add(Thread.currentThread());
                super.draw(canvas);
            }
        }, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();
        save(a);
        // Comparing with a one-element set fails both when the probe was never drawn and when any
        // draw ran off the main thread.
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), drawnOn);
    }
}
