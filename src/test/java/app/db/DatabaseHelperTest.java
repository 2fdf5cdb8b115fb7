/*
 * Tests DatabaseHelper against the Robolectric application context. The face and layer helpers
 * insert face rows and their AvatarItem layers with fixed values, varying only the fields a test
 * filters on. The tests cover the plain constructor and getInstance sharing one database,
 * filtering of random faces, free and my faces leaving out fixed ones, a character keeping its row
 * id in order apart from its priority, and cascading deletes of faces, characters and templates.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.sticker.StickerData;
import app.sticker.StickerInfo;
import app.sticker.StickerText;
import app.template.BackgroundTemplate;
import app.template.FaceWithStickers;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the new row id cast to int. Thumb, color and size are the same for every face, so
     * only type, gender and age vary.
     */
    private int face(String type, String gender, String age) {
        return (int) DatabaseHelper.getInstance(context).insertFaceMaster(new FaceTemplate(type, "face_thumb1", gender, age, "#E3A980", 657, 730));
    }

    /**
     * The constant arguments give each layer a y of 2.5 and a flip flag of true, which the
     * random-faces test reads back.
     */
    private void layer(int faceId, String type, int order, String origin) {
        DatabaseHelper.getInstance(context).insertFaceSticker(new AvatarItem(faceId, type, "sbface1", "sbfaceline1", "", "", "", "", "", "",
                "", "", "", 1.5F, 2.5F, 298, 354, 657, 730, "#E3A980", 0.0F, true, false, order, origin));
    }

    @Test
    public void newHelperOpensTheDatabaseGetInstanceFilled() {
        // No getInstance has run in this process before the plain constructor is used.
        DatabaseHelper plain = new DatabaseHelper(context);
        // A row written through the plain constructor must be readable through getInstance, so
        // both reach the same database.
        int id = (int) plain.insertFaceMaster(new FaceTemplate("MY FACE", "t", "MALE", "0-3", "#000000", 1, 1));
        assertEquals("MY FACE", DatabaseHelper.getInstance(context).getFaceType(id));
    }

    @Test
    public void randomFacesMatchTypeGenderAndAgeWithTheirLayersByOrder() {
        int wanted = face("FIXED", "MALE", "0-3");
        face("FIXED", "FEMALE", "0-3");
        face("FIXED", "MALE", "4-14");
        face("FREE FACE", "MALE", "0-3");
        layer(wanted, "FACE_SHAPE", 0, "");
        layer(wanted, "FACE_IMAGE", 1, "gallery");

        ArrayList<FaceWithStickers> faces = DatabaseHelper.getInstance(context).getRandomFaces("FIXED", "MALE", "0-3");
        // Only the first face matches type FIXED, gender MALE and age 0-3 together.
        assertEquals(1, faces.size());
        assertEquals(wanted, faces.get(0).getFace().getId());
        assertEquals(2, faces.get(0).getStickers().size());
        // Index 1 holds the layer with order 1, which shows the layers come back sorted by order.
        AvatarItem image = faces.get(0).getStickers().get(1);
        assertEquals("FACE_IMAGE", image.getType());
        assertEquals("gallery", image.getOrigin());
        assertTrue(image.isFlip());
        assertEquals(2.5F, image.getY(), 0F);
        // getFacesByType ignores gender and age, so all three FIXED faces count.
        assertEquals(3, DatabaseHelper.getInstance(context).getFacesByType("FIXED").size());
    }

    @Test
    public void freeAndMyFacesLeaveOutFixedOnes() {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        face("FIXED", "MALE", "0-3");
        // With only a FIXED face stored there is no random face, and -1 is returned.
        assertEquals(-1, db.getRandomFaceId());
        int free = face("FREE FACE", "MALE", "0-3");
        int mine = face("MY FACE", "FEMALE", "15-29");

        ArrayList<FaceTemplate> faces = db.getFreeAndMyFaces();
        assertEquals(2, faces.size());
        // FREE FACE comes first and MY FACE second, matching the order they were inserted here.
        assertEquals(free, faces.get(0).getFaceId());
        assertEquals(mine, faces.get(1).getFaceId());
        int random = db.getRandomFaceId();
        // The random pick is one of the two non-fixed faces.
        assertTrue(random == free || random == mine);
        // Deleting a face takes its layers with it.
        layer(mine, "HAIR", 2, "");
        assertTrue(db.deleteFaceMaster(mine));
        assertEquals(0, db.getFaceStickers(mine).size());
        assertEquals(1, db.getFreeAndMyFaces().size());
    }

    @Test
    public void characterKeepsItsIdApartFromItsOrderAndListsOnlyItsFaces() {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        // ORDER1 is 3 here, so reading it into the id would open and delete the wrong rows.
        int character = (int) db.insertCharacter(new StickerInfo(-1, "thumb.png", "IMAGE", "anime_1", 0F, 0F, 720, 823, 720, 823, false, 0F, 3, "1"));
        int other = (int) db.insertCharacter(new StickerInfo(-1, "thumb2.png", "IMAGE", "anime_2", 0F, 0F, 720, 990, 720, 990, false, 0F, 0, "1"));
        db.insertCharacterFace(new StickerData(character, 7, 195.75F, 6.5F, 460, 526, 3.9F, 0, "UnLock"));
        db.insertCharacterFace(new StickerData(other, 8, 156F, 67F, 432, 498, 0F, 0, "UnLock"));

        StickerInfo stored = db.getCharacter(character);
        // getOrder holds the character's row id; the 3 passed in is read back through getPriority.
        assertEquals(character, stored.getOrder());
        assertEquals(3, stored.getPriority());
        assertEquals("anime_1", stored.getCharacterPath());
        ArrayList<StickerInfo> unassigned = db.getUnassignedImageCharacters();
        // Both characters were inserted with template -1 and are listed as unassigned, the first
        // one first.
        assertEquals(character, unassigned.get(0).getOrder());

        // Faces are looked up by the id held in order, so only the face linked to this character
        // comes back.
        ArrayList<StickerData> faces = db.getCharacterFaces(stored.getOrder());
        assertEquals(1, faces.size());
        assertEquals(7, faces.get(0).getLayerIndex());
        assertEquals(460, faces.get(0).getWidth());
        assertEquals("UnLock", faces.get(0).getLockMode());

        // Deleting removes this character's face but leaves the other character and its face in
        // place.
        assertTrue(db.deleteCharacter(stored.getOrder()));
        assertEquals(0, db.getCharacterFaces(character).size());
        assertEquals(1, db.getCharacterFaces(other).size());
        assertEquals(1, db.getUnassignedImageCharacters().size());
    }

    @Test
    public void deletingATemplateRemovesItsCharactersAndTextsOnly() {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        BackgroundTemplate design = new BackgroundTemplate("design.png", "My Design", 720, 960, "DEFAULT", "animebg1:0.0:0.135:1.0:0.8");
        int doomed = (int) db.insertTemplate(design);
        // Inserting the same object twice gives two separate rows with their own ids.
        int kept = (int) db.insertTemplate(design);
        for (int template : new int[]{doomed, kept}) {
            db.insertCharacter(new StickerInfo(template, "c.png", "IMAGE", "anime_3", 9F, 332F, 452, 667, 720, 935, false, 0F, 0, "1"));
            StickerText text = new StickerText();
            text.setTemplateId(template);
            text.setText("hello");
            db.insertStickerText(text);
        }

        assertTrue(db.deleteTemplate(doomed));
        // A deleted template reads back as an object with id 0, not as null.
        assertEquals(0, db.getTemplate(doomed).getTemplateId());
        assertEquals(0, db.getImageCharacters(doomed).size());
        assertEquals(0, db.getStickerTexts(doomed).size());
        assertEquals(1, db.getImageCharacters(kept).size());
        assertEquals("hello", db.getStickerTexts(kept).get(0).getText());
        ArrayList<BackgroundTemplate> designs = db.getMyDesignTemplates();
        assertEquals(1, designs.size());
        // The background string comes back exactly as stored.
        assertEquals("animebg1:0.0:0.135:1.0:0.8", designs.get(0).getBG_PATH());
    }
}
