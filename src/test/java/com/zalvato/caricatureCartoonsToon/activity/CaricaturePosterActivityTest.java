/*
 * Drives the caricature editor, CaricaturePosterActivity, under Robolectric with native graphics,
 * and provides static helpers that the sticker gallery test also uses. Before each test, seed
 * writes two free faces and one 720x960 template with two image characters to the DatabaseHelper
 * database. open starts the editor for a template id, then lays out, idles the main looper and
 * lays out again, so the canvas and layers exist. Tests act through clicks, synthetic touches, and
 * results delivered with receiveResult in place of the gallery, crop, ratio and purchase screens.
 * They check the canvas bitmap, the sticker layers, database drafts and files saved under DCIM.
 * Several helpers fix the window at 480x800 pixels, and the pixel checks depend on that size.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.backgroundGallery.activity.BackgroundGalleryActivity;
import com.fennotro.backgroundGallery.activity.ChangeOnlyRatioActivity;
import com.fennotro.backgroundGallery.activity.CropActivity;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;
import com.zalvato.caricatureCartoonsToon.R;

import common.ServerConfig;
import templateserver.TemplateServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.List;

import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.sticker.ColorStickerItem;
import app.sticker.ImageStickerItem;
import app.sticker.StickerBase;
import app.sticker.StickerData;
import app.sticker.StickerInfo;
import app.sticker.StickerText;
import app.sticker.TextStickerItem;
import app.template.BackgroundTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaricaturePosterActivityTest {
    /**
     * seed sets these before each test: the database, the ids of the two face masters, and the
     * seeded template's id.
     */
    DatabaseHelper db;
    int faceA, faceB, templateId;

    /** A seeded template as SplashActivity writes it: two characters, each with the first free face. */
    @Before
    public void seed() {
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // faceA goes on both seeded characters; faceB exists only so the face swap test has a
        // second face to pick.
        faceA = face(db, "face_thumb_1");
        faceB = face(db, "face_thumb_5");
        // The last argument is the background spec: a drawable name, then the crop's left and top
        // fractions and its width and height fractions. This one keeps the full width and the top
        // 80% of the height.
        templateId = (int) db.insertTemplate(new BackgroundTemplate("caricature_1680851855454", "", 720, 960, "DEFAULT", "animebg71:0.0:0.0:1.0:0.8000002"));
        // The false argument is the flip flag; the flipped-row test passes true here and reads it
        // back through isFlip.
        long id = db.insertCharacter(new StickerInfo(templateId, "character_1680062408601", "IMAGE", "anime_2", 41.0F, 315.0F, 396, 666, 720, 990, false, 0.0F, 0, "1"));
        // Each face row is tied to the character id that insertCharacter returned, narrowed from
        // long to int.
        db.insertCharacterFace(new StickerData((int) id, faceA, 156.0F, 67.0F, 432, 498, 0.0F, 0, "UnLock"));
        id = db.insertCharacter(new StickerInfo(templateId, "character_1680062548708", "IMAGE", "anime_4", 276.0F, 257.0F, 354, 799, 720, 1165, false, 0.0F, 1, "1"));
        db.insertCharacterFace(new StickerData((int) id, faceA, 105.0F, 43.489502F, 462, 528, 0.0F, 0, "UnLock"));
    }

    /**
     * Inserts one face master plus its four parts (FACE_SHAPE, FACE_IMAGE, HAIR and USER_CUTOUT)
     * and returns the master's id, narrowed from long to int.
     */
    public static int face(DatabaseHelper db, String thumb) {
        int id = (int) db.insertFaceMaster(new FaceTemplate("FREE FACE", thumb, "FEMALE", "0-3", "#E3A980", 657, 730));
        db.insertFaceSticker(new AvatarItem(id, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
        db.insertFaceSticker(new AvatarItem(id, "FACE_IMAGE", "", "", "face_thumb_org4", "face_thumb_effect_4", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
        db.insertFaceSticker(new AvatarItem(id, "HAIR", "", "", "", "", "aghair1", "aghair1_back", "", "", "", "", "", 203.0F, 102.0F, 258, 393, 657, 730, "", 0.0F, false, false, 2, ""));
        db.insertFaceSticker(new AvatarItem(id, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
        return id;
    }

    /**
     * The TemplateId, Template_Type and type extras choose what the editor loads. Tests use
     * CARICATURE with LOCAL or SERVER, and MY_DESIGN with an empty type to reopen drafts.
     */
    public static CaricaturePosterActivity open(int id, String templateType, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaricaturePosterActivity.class)
                .putExtra("TemplateId", id).putExtra("Template_Type", templateType).putExtra("type", type);
        return open(intent);
    }

    public static CaricaturePosterActivity open(Intent intent) {
        ActivityController<CaricaturePosterActivity> controller = Robolectric.buildActivity(CaricaturePosterActivity.class, intent).setup();
        CaricaturePosterActivity a = controller.get();
        // The first layout gives the views their size, idling runs the tasks queued on the main
        // looper, and the second layout measures the views those tasks changed.
        layout(a);
        shadowOf(Looper.getMainLooper()).idle();
        layout(a);
        return a;
    }

    /**
     * Fixes the decor view at exactly 480x800, then idles the main looper. Most interactions below
     * call this so views are sized and queued work has run before the next click or read.
     */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes target/<name>.png and asserts nothing about it; the target directory must already
     * exist.
     */
    public static void shot(Activity a, String name) throws Exception {
        layout(a);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        a.getWindow().getDecorView().draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /**
     * The seeded template gives two layers here, and each added text, sticker, duplicate or
     * character adds one.
     */
    public static List<StickerBase> layers(CaricaturePosterActivity a) {
        return a.getStickerView().getStickerListWithoutShape();
    }

    @Test
    public void opensSeededTemplateWithBackgroundAndCharacters() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        shot(a, "caricature_editor_local");
        // getCanvasBitmap is non-null only once the background has been loaded and cropped.
        assertNotNull(a.getCanvasBitmap());
        // bgPath "animebg71:0.0:0.0:1.0:0.8000002" crops the top 80% of the picture.
        Bitmap bg = android.graphics.BitmapFactory.decodeResource(a.getResources(), R.drawable.animebg71);
        // The canvas must have the crop's aspect ratio, width over 0.8 of height, within 0.03. For
        // example, a 720x960 picture would give 720 / 768, about 0.94.
        assertEquals(bg.getWidth() / (0.8f * bg.getHeight()), a.getCanvasBitmap().getWidth() / (float) a.getCanvasBitmap().getHeight(), 0.03f);
        assertEquals(2, layers(a).size());
        for (StickerBase s : layers(a)) assertNotNull(s.getBitmap());
        // The progress image is hidden once loading has finished.
        assertEquals(View.GONE, a.getProgressImage().getVisibility());
    }

    @Test
    public void swapsTheFaceFromTheFaceStrip() {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        // The front character's bitmap is kept so the swap can be checked by object identity.
        ImageStickerItem front = (ImageStickerItem) layers(a).get(0);
        Bitmap before = front.getBitmap();
        a.findViewById(R.id.lay_Face1).performClick();
        RecyclerView faces = a.findViewById(R.id.mRecycleViewFace);
        layout(a);
        // Child 1 of the face strip is faceB, the second master inserted; choosing it sets the
        // front character's face id and gives it a new bitmap object.
        faces.getChildAt(1).performClick();
        assertEquals(faceB, front.faces.get(0).getFaceId());
        assertNotSame(before, front.getBitmap());
    }

    @Test
    public void layersReorderLockSelectAndDelete() {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        a.findViewById(R.id.btn_layControls).performClick();
        layout(a);
        RecyclerView rows = ((com.woxthebox.draglistview.DragListView) a.findViewById(R.id.drag_list_view)).getRecyclerView();
        // The layer list shows one row per layer, two for the seeded template.
        assertEquals(2, rows.getChildCount());
        StickerBase front = layers(a).get(0), back = layers(a).get(1);

        // Moving layer 0 to index 1 swaps the two characters, so row 0 now belongs to back.
        a.getPanelController().moveLayer(0, 1);
        assertSame(back, layers(a).get(0));

        layout(a);
        // Row 0 belongs to back after the move, so this locks back.
        rows.getChildAt(0).findViewById(R.id.img_lock).performClick();
        assertTrue(((ImageStickerItem) back).isLocked());
        // A touch on the locked layer does not pick it.
        touch(a, back.getPosX() + 5, back.getPosY() + back.getHeight() / 2);
        // back's box contains the touch point, 5 pixels in from its left edge at half its height,
        // yet the touch does not select it.
        assertNotSame(back, a.getStickerView().getCurrentSticker());

        layout(a);
        // Row 1 belongs to front after the move, so its selection button makes front current.
        rows.getChildAt(1).findViewById(R.id.img_selection).performClick();
        assertSame(front, a.getStickerView().getCurrentSticker());

        layout(a);
        // Deleting row 0 removes back and leaves one layer.
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(1, layers(a).size());

        // Layers again, or a tap on the work area, closes the list
        View list = a.findViewById(R.id.drag_list_view);
        click(a, R.id.btn_layControls);
        assertEquals(View.GONE, list.getVisibility());
        click(a, R.id.btn_layControls);
        assertEquals(View.VISIBLE, list.getVisibility());
        // touch_rel is the work area around the canvas.
        click(a, R.id.touch_rel);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void savesImageAndDraftAndReopensTheDraft() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        a.findViewById(R.id.laySave).performClick();
        // Idling lets the save's queued work write the file and the draft row.
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Caricature Cartoons Toon").listFiles();
        // Exactly one image is saved, and the draft row points at it by path.
        assertEquals(1, files.length);
        List<BackgroundTemplate> drafts = db.getMyDesignTemplates();
        assertEquals(1, drafts.size());
        assertEquals(files[0].getPath(), drafts.get(0).getImagePath());
        // The draft keeps both characters under its own template id.
        assertEquals(2, db.getImageCharacters(drafts.get(0).getTemplateId()).size());

        // MY_DESIGN with an empty type reopens the draft from the database.
        CaricaturePosterActivity reopened = open(drafts.get(0).getTemplateId(), "MY_DESIGN", "");
        shot(reopened, "caricature_editor_draft");
        assertEquals(2, layers(reopened).size());
    }

    @Test
    public void saveWritesTheWholeCanvasWhileOpenPanelsShowLessOfIt() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        // The open face panel and a newly selected text leave the visible canvas layout shorter
        // than the bitmap, which the next assertion checks.
        click(a, R.id.lay_Face1);
        a.getStickerView().setCurrentSticker(addText(a));
        layout(a);
        assertTrue(a.getCanvasLayout().getHeight() < a.getCanvasBitmap().getHeight());
        a.findViewById(R.id.laySave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Caricature Cartoons Toon").listFiles();
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(a.getCanvasBitmap().getWidth(), saved.getWidth());
        assertEquals(a.getCanvasBitmap().getHeight(), saved.getHeight());
        // A pixel 5 from the bottom-left lies in the part the panels hide, so a match shows the
        // hidden part was saved too.
        assertEquals(a.getCanvasBitmap().getPixel(5, saved.getHeight() - 5), saved.getPixel(5, saved.getHeight() - 5));
    }

    @Test
    public void shareSavesThePictureAndOpensTheShareScreenWithItsPath() {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        a.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("path")).length() > 0);
        // Sharing writes the picture file but adds no draft row.
        assertEquals(0, db.getMyDesignTemplates().size());
    }

    /**
     * Sends a down and an up at fractionX of the view's width, at mid-height, then lays out. On
     * the seek bars and colour strips used here, the fraction picks the value or swatch; for
     * example, 0.5 on an opacity bar gives an alpha between 100 and 160.
     */
    static void tap(CaricaturePosterActivity a, int id, float fractionX) {
        View v = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fractionX * v.getWidth(), v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, fractionX * v.getWidth(), v.getHeight() / 2f, 0));
        layout(a);
    }

    /**
     * Taps the sticker view at canvas coordinates, with the same time and spot for down and up,
     * then lays out.
     */
    static void touch(CaricaturePosterActivity a, float x, float y) {
        View v = a.getStickerView();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        layout(a);
    }

    static void click(CaricaturePosterActivity a, int id) {
        a.findViewById(id).performClick();
        layout(a);
    }

    static StickerBase current(CaricaturePosterActivity a) {
        return a.getStickerView().getCurrentSticker();
    }

    /**
     * Writes a single-colour w x h PNG into the app cache directory and returns the file, for use
     * as a picked picture.
     */
    static File png(String name, int w, int h, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** The sticker as the canvas draws it. */
    static Bitmap drawn(StickerBase sticker) {
        // A fixed 480x800 target; tests index it with the sticker's own x and y.
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(b));
        return b;
    }

    static int count(Bitmap b, int color) {
        int n = 0;
        // Counts only exact ARGB matches, so blended edge pixels are not counted.
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) n++;
        return n;
    }

    /** "Hello" typed into a new text. */
    static TextStickerItem addText(CaricaturePosterActivity a) {
        // The text button opens text entry; mDone adds the typed text as a sticker and makes it
        // current, which the return reads.
        click(a, R.id.lay_Text);
        ((EditText) a.findViewById(R.id.mEditText)).setText("Hello");
        click(a, R.id.mDone);
        return (TextStickerItem) current(a);
    }

    @Test
    public void textIsAddedTypedAndRestyledThroughEachTabAndSavedWithTheDraft() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        TextStickerItem text = addText(a);
        assertEquals("Hello", text.getText());
        // a tap on the text opens its panel
        View canvas = a.getStickerView();
        long t = SystemClock.uptimeMillis();
        // The middle of the text's box.
        float x = text.getX() + text.getWidth() / 2, y = text.getY() + text.getHeight() / 2;
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        layout(a);
        // A tap on the text opens its edit panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mDrawableEditLayout).getVisibility());

        click(a, R.id.tab_font);
        ((RecyclerView) a.findViewById(R.id.rv_font)).getChildAt(1).performClick();
        // Child 1 of the font list gives a different typeface.
        assertNotSame(text.getTypeface(), ((TextStickerItem) current(a)).getTypeface());
        click(a, R.id.tab_color_);
        // At 0.3 of its width, the text colour strip lands on palette entry 4, which the assertion
        // compares by RGB only, since opacity is set separately.
        tap(a, R.id.textColorPicker, .3f);
        // Half the opacity bar gives an alpha between 100 and 160, as the next assertions check.
        tap(a, R.id.sb_text_opacity, .5f);
        int color = ((TextStickerItem) current(a)).getColor();
        assertEquals(Color.parseColor(palette.ColorPalette.colors[4]) & 0xFFFFFF, color & 0xFFFFFF);
        assertTrue(Color.alpha(color) > 100 && Color.alpha(color) < 160);
        // background (texture, then a colour in its place), shadow, 3D and alignment show on the drawn text
        click(a, R.id.tab_bg_color_);
        ((RecyclerView) a.findViewById(R.id.rv_Bg_Textures)).getChildAt(0).performClick();
        // The pixel 2 in from the text's top-left equals the pattern1 texture's own pixel at
        // (2,2).
        int corner = drawn(current(a)).getPixel((int) current(a).getX() + 2, (int) current(a).getY() + 2);
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.pattern1).getPixel(2, 2), corner);
        // 0.99 of the background strip lands on the last swatch, expected to be #795548. Full
        // background opacity makes it opaque, and the draft later saves it as 255.
        tap(a, R.id.textBgColorPicker, .99f);
        tap(a, R.id.sb_text_bg_opacity, 1f);
        Bitmap flat = drawn(current(a));
        assertEquals(Color.parseColor("#795548"), flat.getPixel((int) current(a).getX() + 2, (int) current(a).getY() + 2));
        click(a, R.id.tab_shadow_);
        // Shadow colour at 0.1 and the shadow bar at its end; the saved row shows these as black
        // and 30.
        tap(a, R.id.textShadowColorPicker, .1f);
        tap(a, R.id.sb_text_shadow, 1f);
        Bitmap shadowed = drawn(current(a));
        assertFalse(flat.sameAs(shadowed));
        click(a, R.id.tab_3D);
        // The two ends of the 3D bars, which the saved row shows as -45 and 45.
        tap(a, R.id.sb_sticker_horizontal, 0f);
        tap(a, R.id.sb_sticker_vertical, 1f);
        Bitmap turned = drawn(current(a));
        assertFalse(shadowed.sameAs(turned));
        click(a, R.id.tab_controls);
        // Left alignment, saved as LEFT.
        click(a, R.id.left_);
        assertFalse(turned.sameAs(drawn(current(a))));
        float width = current(a).getWidth();
        click(a, R.id.btn_inc_size);
        assertTrue(current(a).getWidth() > width);
        click(a, R.id.iv_bold);
        assertTrue(((TextStickerItem) current(a)).getTypeface().isBold());
        // The two characters plus the new text.
        assertEquals(3, layers(a).size());
        shot(a, "caricature_editor_text");

        // Saving writes one text row to the new draft, read back below.
        click(a, R.id.laySave);
        StickerText row = db.getStickerTexts(db.getMyDesignTemplates().get(0).getTemplateId()).get(0);
        // The font is stored as a path under fonts/.
        assertTrue(row.getFontName().startsWith("fonts/"));
        assertEquals(Color.alpha(color), row.getTextOpacity());
        assertEquals(Color.BLACK, row.getShadowColor());
        assertEquals(30, row.getShadowValue());
        assertEquals(Color.parseColor("#795548"), row.getTextBgColor());
        assertEquals(255, row.getTextBgOpacity());
        assertEquals(-45, row.getXRotate());
        assertEquals(45, row.getYRotate());
        assertEquals("LEFT", row.getTextGravity());
        assertEquals("BOLD", row.getTextStyle());
        CaricaturePosterActivity reopened = open(db.getMyDesignTemplates().get(0).getTemplateId(), "MY_DESIGN", "");
        TextStickerItem restored = null;
        for (StickerBase s : layers(reopened)) if (s instanceof TextStickerItem) restored = (TextStickerItem) s;
        // The reopened draft draws its text with more than 500 pixels of the saved background
        // colour.
        assertTrue(count(drawn(restored), Color.parseColor("#795548")) > 500);
    }

    /** A white shape from the sticker gallery, selected with its panel open. */
    static ColorStickerItem addShape(CaricaturePosterActivity a) throws Exception {
        click(a, R.id.lay_Sticker);
        // The sticker button starts the gallery for a result. The test answers directly with a
        // 60x60 white PNG path under StickerPath, the same extra the gallery's own result carries.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("StickerPath", png("shape", 60, 60, Color.WHITE).getPath()));
        layout(a);
        ColorStickerItem shape = (ColorStickerItem) current(a);
        a.getStickerView().setCurrentSticker(shape);
        layout(a);
        return shape;
    }

    @Test
    public void aShapeStickerChangesThroughEachControl() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        ColorStickerItem shape = addShape(a);

        click(a, R.id.tab_Color_Opacity);
        // Half the opacity bar gives an alpha between 100 and 160.
        tap(a, R.id.sb_sticker_opacity, 0.5f);
        assertTrue(shape.getAlpha() > 100 && shape.getAlpha() < 160);
        // The hue bar's end gives a filter value of 360.
        tap(a, R.id.sb_sticker_hue, 1f);
        assertEquals(360, shape.getFilterValue());
        // Picking a swatch sets palette entry 4 as the colour and resets the hue filter to 0.
        tap(a, R.id.lineColorPicker, .3f);
        assertEquals(Color.parseColor(palette.ColorPalette.colors[4]), shape.getColor());
        assertEquals(0, shape.getFilterValue());
        click(a, R.id.tab_3d);
        // The left end of the rotation bar gives -180 degrees.
        tap(a, R.id.sb_sticker_rotation, 0f);
        assertEquals(-180f, shape.getAngle(), 0.01f);
        click(a, R.id.tab_Controls);
        float x = shape.getX(), width = shape.getWidth();
        click(a, R.id.btnMoveRight);
        assertTrue(shape.getX() > x);
        click(a, R.id.btn_dec_size);
        assertTrue(shape.getWidth() < width);
        // Duplicating adds one layer: two characters, the shape and its copy make 4.
        click(a, R.id.btn_duplicate);
        assertEquals(4, layers(a).size());
        shot(a, "caricature_editor_shape");
    }

    @Test
    public void fromImageTakesTheTextColourFromTheTouchedPixelWithoutPickingTheCharacter() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        a.getStickerView().setCurrentSticker(addText(a));
        layout(a);
        // Index 1 is the back character.
        StickerBase character = layers(a).get(1);
        // The point is at the character's horizontal middle, 60% of the way down.
        float x = character.getX() + character.getWidth() / 2, y = character.getY() + character.getHeight() * .6f;
        click(a, R.id.tab_color_);
        // Turns on colour picking from the image for the current text.
        click(a, R.id.colorPicker_text_image);
        // In picking mode, this tap reads a colour instead of selecting the character under it.
        touch(a, x, y);
        assertTrue(current(a) instanceof TextStickerItem);
        assertEquals(drawn(character).getPixel((int) x, (int) y), ((TextStickerItem) current(a)).getColor());
        // The character has not moved: x was its left edge plus half its width.
        assertEquals(x - character.getWidth() / 2, character.getX(), 0.01f);
        shot(a, "caricature_editor_text_colour_from_image");
    }

    @Test
    public void aShapeTurnsIn3DAndTakesItsColourFromTheImage() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        ColorStickerItem shape = addShape(a);
        // Drawn before the 3D change, for comparison after it.
        Bitmap flat = drawn(shape);
        click(a, R.id.tab_3d);
        tap(a, R.id.sb_sticker_vertical, 1f);
        tap(a, R.id.sb_sticker_horizontal, 0f);
        assertFalse(flat.sameAs(drawn(shape)));
        shot(a, "caricature_editor_shape_turned");

        click(a, R.id.tab_Color_Opacity);
        click(a, R.id.colorPicker_image);
        touch(a, 5, 5);
        // The touched spot's colour on the canvas bitmap at (5,5) becomes the shape's colour.
        assertEquals(a.getCanvasBitmap().getPixel(5, 5), shape.getColor());
    }

    @Test
    public void aBundledAndACroppedGalleryBackgroundReplaceTheCanvas() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        StickerBase character = layers(a).get(0);
        // Sizes before the background change, used to check how the layers are rescaled.
        float width = a.getCanvasBitmap().getWidth(), characterWidth = character.getWidth();
        click(a, R.id.lay_Bg);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BackgroundGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result carries the chosen ratio and a bundled background spec that keeps the top 75%
        // of the picture.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("Ratio", "1:1-0:0").putExtra("BackgroundName", "animebg5:0.0:0.0:1.0:0.75"));
        layout(a);
        assertEquals("animebg5:0.0:0.0:1.0:0.75", a.getBackgroundName());
        // the layers keep their place on the new size
        assertEquals(characterWidth * a.getCanvasBitmap().getWidth() / width, character.getWidth(), 2f);
        shot(a, "caricature_editor_background");

        File picture = png("picture", 400, 300, Color.rgb(40, 120, 200));
        click(a, R.id.lay_Bg);
        pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery request carries the ratio last applied, 1:1-0:0.
        assertEquals("1:1-0:0", pick.intent.getStringExtra("Ratio"));
        // A file path can stand in place of a drawable name. This crop keeps 0.75 of the 400
        // width, starting at 0.125 of it, and the full 300 height, giving 300x300, so the canvas
        // comes out square in the picture's colour.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("Ratio", "0:0-1:1").putExtra("BackgroundName", picture.getPath() + ":0.125:0.0:0.75:1.0"));
        layout(a);
        assertEquals(a.getCanvasBitmap().getWidth(), a.getCanvasBitmap().getHeight(), 2);
        assertEquals(Color.rgb(40, 120, 200), a.getCanvasBitmap().getPixel(5, 5));
    }

    @Test
    public void aLockedRatioStaysLockedWhileUnpaidAndAFreeOneIsApplied() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        click(a, R.id.lay_Ratio);
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        // The ratio screen is given the background's drawable name without its crop part.
        assertEquals("animebg71", ask.intent.getStringExtra("BackgroundName"));
        ChangeOnlyRatioActivity ratio = Robolectric.buildActivity(ChangeOnlyRatioActivity.class, ask.intent).setup().get();
        // size_btn21 is a ratio that opens PurchasePremiumActivity while unpaid.
        ratio.findViewById(R.id.size_btn21).performClick();
        ShadowActivity.IntentForResult purchase = shadowOf(ratio).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), purchase.intent.getComponent().getClassName());
        // A canceled purchase leaves the ratio screen open.
        shadowOf(ratio).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null);
        assertFalse(ratio.isFinishing());

        // size_btn1 goes straight to the crop screen with the same drawable name.
        ratio.findViewById(R.id.size_btn1).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(ratio).getNextStartedActivityForResult();
        assertEquals("animebg71", crop.intent.getStringExtra("Image_Path"));
        // The crop result keeps the full width and half the height, starting 10% down.
        shadowOf(ratio).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", "animebg71:0.0:0.1:1.0:0.5"));
        assertTrue(ratio.isFinishing());
        // The ratio screen's result is handed to the editor as the answer to its request.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(ratio).getResultIntent());
        layout(a);
        assertEquals("animebg71:0.0:0.1:1.0:0.5", a.getBackgroundName());
        Bitmap bg = android.graphics.BitmapFactory.decodeResource(a.getResources(), R.drawable.animebg71);
        // The canvas now has the new crop's ratio, width over half of height.
        assertEquals(bg.getWidth() / (0.5f * bg.getHeight()), a.getCanvasBitmap().getWidth() / (float) a.getCanvasBitmap().getHeight(), 0.03f);
    }

    @Test
    public void aStickerOfTheSecondGalleryCategoryIsAddedToTheCanvas() throws Exception {
        // Uses the port in the server.url system property.
        TemplateServer server = TemplateServer.start(URI.create(System.getProperty("server.url")).getPort(), new File("stubs/templateserver/data"));
        // the sticker gallery's test points these at its own port
        ServerConfig.CATEGORIES_URL = ServerConfig.BASE_URL + "StickerGallery/getCategories.json";
        ServerConfig.STICKERS_URL = ServerConfig.BASE_URL + "StickerGallery/Stickers/";
        // The finally block stops the server even when an assertion fails.
        try {
            CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
            click(a, R.id.lay_Sticker);
            ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
            StickersStickerGalleryActivity gallery = Robolectric.buildActivity(StickersStickerGalleryActivity.class, ask.intent).setup().get();
            RecyclerView categories = gallery.findViewById(R.id.content_main).findViewById(R.id.recyclerView);
            waitFor(gallery, () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
            categories.getChildAt(1).findViewById(R.id.tvViewAll).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = gallery.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView);
            // Waits for the five bundled ribbons and the server's three.
            waitFor(gallery, () -> list.getChildCount() == 8);
            // Deleting the stored file makes the tap download ribbon7 again.
            StickersStickerGalleryActivity.getStickerFile(gallery, "ribbon7").delete();
            list.getChildAt(6).performClick();
            waitFor(gallery, gallery::isFinishing);

            // The gallery's result code and intent are handed to the editor as the answer to its
            // request.
            shadowOf(a).receiveResult(ask.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
            layout(a);
            // The picked sticker joins the two characters and becomes current.
            assertEquals(3, layers(a).size());
            ColorStickerItem sticker = (ColorStickerItem) current(a);
            // The sticker keeps the path of the downloaded file.
            assertTrue(sticker.properties.getText().endsWith("ribbon7.png"));
            shot(a, "caricature_editor_sticker");
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFreshEditorTakesABundledBackgroundThroughTheGalleryAndItsCrop() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        click(a, R.id.lay_Bg);
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        BackgroundGalleryActivity gallery = Robolectric.buildActivity(BackgroundGalleryActivity.class, ask.intent).setup().get();
        RecyclerView categories = gallery.findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        // The background gallery lists three categories.
        waitFor(gallery, () -> categories.getChildCount() == 3);
        shot(gallery, "background_gallery_from_editor");
        categories.getChildAt(1).performClick();
        View list = gallery.findViewById(R.id.content_main_List);
        waitFor(gallery, () -> list.findViewById(R.id.recyclerView) != null && ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() > 2);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        ShadowActivity.IntentForResult cropAsk = shadowOf(gallery).getNextStartedActivityForResult();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropAsk.intent).setup().get();
        shot(crop, "background_crop_from_editor");
        // done sets the crop's result and finishes it.
        crop.findViewById(R.id.done).performClick();
        // Results are relayed in order, from the crop to the gallery and then from the gallery to
        // the editor.
        shadowOf(gallery).receiveResult(cropAsk.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(a).receiveResult(ask.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        layout(a);
        // The chosen background is animebg53, followed by its crop fractions.
        assertTrue(a.getBackgroundName().startsWith("animebg53:"));
        shot(a, "caricature_editor_first_background");
    }

    @Test
    public void aCharacterFlippedInItsRowShowsAndSavesAsTheFlipIconLeavesIt() throws Exception {
        // A second template like the seeded one, but with one character whose row is saved as
        // flipped.
        int flippedTemplate = (int) db.insertTemplate(new BackgroundTemplate("caricature_1680851855454", "", 720, 960, "DEFAULT", "animebg71:0.0:0.0:1.0:0.8000002"));
        long id = db.insertCharacter(new StickerInfo(flippedTemplate, "character_1680062548708", "IMAGE", "anime_4", 276.0F, 257.0F, 354, 799, 720, 1165, true, 0.0F, 1, "1"));
        db.insertCharacterFace(new StickerData((int) id, faceA, 105.0F, 43.489502F, 462, 528, 0.0F, 0, "UnLock"));
        CaricaturePosterActivity fromRow = open(flippedTemplate, "CARICATURE", "LOCAL");
        CaricaturePosterActivity byIcon = open(templateId, "CARICATURE", "LOCAL");
        // the same character, unflipped in its row, flipped by the icon at its top-right corner (drawn by the shot)
        StickerBase character = current(byIcon);
        shot(byIcon, "caricature_editor_before_flip");
        // This taps the flip icon at the character's top-right corner.
        touch(byIcon, character.getX() + character.getWidth(), character.getY());
        // The icon-flipped character draws pixel for pixel like the one flipped in its row.
        assertTrue(drawn(current(fromRow)).sameAs(drawn(character)));
        shot(fromRow, "caricature_editor_flipped_row");
        click(fromRow, R.id.laySave);
        // Saving keeps the flip flag set in the draft's character row.
        assertTrue(db.getImageCharacters(db.getMyDesignTemplates().get(0).getTemplateId()).get(0).isFlip());
    }

    @Test
    public void aServerTemplateWhoseRequestFailsClosesAfterItsToast() throws Exception {
        // no server answers: the request fails
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "SERVER");
        // A failed request shows "Something went wrong" and then finishes the editor.
        waitFor(a, a::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // Uses the port in the server.url system property.
        TemplateServer server = TemplateServer.start(URI.create(System.getProperty("server.url")).getPort(), new File("stubs/templateserver/data"));
        try {
            // the server has no template of that id
            CaricaturePosterActivity b = open(templateId, "CARICATURE", "SERVER");
            waitFor(b, b::isFinishing);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCharacterFromTheServerCatalogueStandsWithAFaceInTheLayersAndTheDraft() throws Exception {
        TemplateServer server = TemplateServer.start(URI.create(System.getProperty("server.url")).getPort(), new File("stubs/templateserver/data"));
        try {
            CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
            // taken first: the strip's adapter gives the list its row's view type as its id
            RecyclerView strip = a.findViewById(R.id.mRecycleViewCharacter);
            click(a, R.id.lay_Character);
            // The character strip shows two rows once the server's list has loaded.
            waitFor(a, () -> strip.getChildCount() == 2);
            // Tapping the second row's image adds that server character as a third layer.
            strip.getChildAt(1).findViewById(R.id.ivImage).performClick();
            waitFor(a, () -> layers(a).size() == 3);
            ImageStickerItem character = null;
            // The server character is the one whose character path is "8".
            for (StickerBase s : layers(a)) if ("8".equals(((ImageStickerItem) s).info.getCharacterPath())) character = (ImageStickerItem) s;
            assertNotNull(character.getBitmap());
            // The added character comes with a face id greater than 0.
            assertTrue(character.faces.get(0).getFaceId() > 0);
            click(a, R.id.btn_layControls);
            // The layer list shows a row for the server character too.
            assertEquals(3, ((com.woxthebox.draglistview.DragListView) a.findViewById(R.id.drag_list_view)).getRecyclerView().getChildCount());
            shot(a, "caricature_editor_server_character");
            click(a, R.id.laySave);
            // The draft saves all three characters.
            assertEquals(3, db.getImageCharacters(db.getMyDesignTemplates().get(0).getTemplateId()).size());
        } finally {
            server.stop();
        }
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds). Each round idles the main looper and
     * lays the window out at 480x800, so work posted from other threads is delivered and new views
     * get sizes. It fails the test if the condition is still false after the last round.
     */
    public static void waitFor(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        assertTrue(done.getAsBoolean());
    }
}
