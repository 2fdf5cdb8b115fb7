package com.zalvato.caricatureCartoonsToon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.sticker.ImageStickerItem;
import app.sticker.StickerBase;
import app.sticker.StickerData;
import app.sticker.StickerInfo;
import app.template.BackgroundTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaricaturePosterActivityTest {
    DatabaseHelper db;
    int faceA, faceB, templateId;

    /** A seeded template as SplashActivity writes it: two characters, each with the first free face. */
    @Before
    public void seed() {
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        faceA = face("face_thumb_1");
        faceB = face("face_thumb_5");
        templateId = (int) db.insertTemplate(new BackgroundTemplate("caricature_1680851855454", "", 720, 960, "DEFAULT", "animebg71:0.0:0.0:1.0:0.8000002"));
        long id = db.insertCharacter(new StickerInfo(templateId, "character_1680062408601", "IMAGE", "anime_2", 41.0F, 315.0F, 396, 666, 720, 990, false, 0.0F, 0, "1"));
        db.insertCharacterFace(new StickerData((int) id, faceA, 156.0F, 67.0F, 432, 498, 0.0F, 0, "UnLock"));
        id = db.insertCharacter(new StickerInfo(templateId, "character_1680062548708", "IMAGE", "anime_4", 276.0F, 257.0F, 354, 799, 720, 1165, false, 0.0F, 1, "1"));
        db.insertCharacterFace(new StickerData((int) id, faceA, 105.0F, 43.489502F, 462, 528, 0.0F, 0, "UnLock"));
    }

    private int face(String thumb) {
        int id = (int) db.insertFaceMaster(new FaceTemplate("FREE FACE", thumb, "FEMALE", "0-3", "#E3A980", 657, 730));
        db.insertFaceSticker(new AvatarItem(id, "FACE_SHAPE", "agface8", "agfaceline8", "", "", "", "", "", "", "", "", "", 176.41667F, 135.05F, 298, 354, 657, 730, "#E3A980", 0.0F, false, false, 0, ""));
        db.insertFaceSticker(new AvatarItem(id, "FACE_IMAGE", "", "", "face_thumb_org4", "face_thumb_effect_4", "", "", "", "", "", "", "", 234.0F, 236.0F, 190, 246, 657, 730, "", 0.0F, false, false, 1, "gallery"));
        db.insertFaceSticker(new AvatarItem(id, "HAIR", "", "", "", "", "aghair1", "aghair1_back", "", "", "", "", "", 203.0F, 102.0F, 258, 393, 657, 730, "", 0.0F, false, false, 2, ""));
        db.insertFaceSticker(new AvatarItem(id, "USER_CUTOUT", "", "", "", "", "", "", "", "", "", "", "men_cloth", 0.0F, 0.0F, 657, 730, 657, 730, "", 0.0F, false, false, 3, ""));
        return id;
    }

    static CaricaturePosterActivity open(int id, String templateType, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaricaturePosterActivity.class)
                .putExtra("TemplateId", id).putExtra("Template_Type", templateType).putExtra("type", type);
        ActivityController<CaricaturePosterActivity> controller = Robolectric.buildActivity(CaricaturePosterActivity.class, intent).setup();
        CaricaturePosterActivity a = controller.get();
        layout(a);
        shadowOf(Looper.getMainLooper()).idle();
        layout(a);
        return a;
    }

    static void layout(CaricaturePosterActivity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void shot(CaricaturePosterActivity a, String name) throws Exception {
        layout(a);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        a.getWindow().getDecorView().draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    static List<StickerBase> layers(CaricaturePosterActivity a) {
        return a.getStickerView().getStickerListWithoutShape();
    }

    @Test
    public void opensSeededTemplateWithBackgroundAndCharacters() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        shot(a, "caricature_editor_local");
        assertNotNull(a.getCanvasBitmap());
        // bgPath "animebg71:0.0:0.0:1.0:0.8000002" crops the top 80% of the picture.
        Bitmap bg = android.graphics.BitmapFactory.decodeResource(a.getResources(), R.drawable.animebg71);
        assertEquals(bg.getWidth() / (0.8f * bg.getHeight()), a.getCanvasBitmap().getWidth() / (float) a.getCanvasBitmap().getHeight(), 0.03f);
        assertEquals(2, layers(a).size());
        for (StickerBase s : layers(a)) assertNotNull(s.getBitmap());
        assertEquals(View.GONE, a.getProgressImage().getVisibility());
    }

    @Test
    public void swapsTheFaceFromTheFaceStrip() {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        ImageStickerItem front = (ImageStickerItem) layers(a).get(0);
        Bitmap before = front.getBitmap();
        a.findViewById(R.id.lay_Face1).performClick();
        RecyclerView faces = a.findViewById(R.id.mRecycleViewFace);
        layout(a);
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
        assertEquals(2, rows.getChildCount());
        StickerBase front = layers(a).get(0), back = layers(a).get(1);

        a.getPanelController().moveLayer(0, 1);
        assertSame(back, layers(a).get(0));

        layout(a);
        rows.getChildAt(0).findViewById(R.id.img_lock).performClick();
        assertTrue(((ImageStickerItem) back).isLocked());

        layout(a);
        rows.getChildAt(1).findViewById(R.id.img_selection).performClick();
        assertSame(front, a.getStickerView().getCurrentSticker());

        layout(a);
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(1, layers(a).size());
    }

    @Test
    public void savesImageAndDraftAndReopensTheDraft() throws Exception {
        CaricaturePosterActivity a = open(templateId, "CARICATURE", "LOCAL");
        a.findViewById(R.id.laySave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Caricature Cartoons Toon").listFiles();
        assertEquals(1, files.length);
        List<BackgroundTemplate> drafts = db.getMyDesignTemplates();
        assertEquals(1, drafts.size());
        assertEquals(files[0].getPath(), drafts.get(0).getImagePath());
        assertEquals(2, db.getImageCharacters(drafts.get(0).getTemplateId()).size());

        CaricaturePosterActivity reopened = open(drafts.get(0).getTemplateId(), "MY_DESIGN", "");
        shot(reopened, "caricature_editor_draft");
        assertEquals(2, layers(reopened).size());
    }
}
