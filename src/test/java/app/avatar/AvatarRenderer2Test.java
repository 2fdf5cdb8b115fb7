/*
 * Renders a stored face through AvatarRenderer2 and checks pixels where the layers must land. The
 * test inserts a 657 by 730 template and four layers, renders with a plain red photo, and saves
 * the result as target/avatar_render.png for inspection. It then samples points inside and outside
 * the layer boxes.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.bitmap.BitmapUtils;
import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarRenderer2Test {

    /**
     * Gives the art's pixel at mid-width, a quarter of the way down, as the colour expected in the
     * render.
     */
    private static int art(Context ctx, String name) {
        Bitmap b = BitmapUtils.loadDecryptedBitmap(ctx, name);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
    }

    /** Every layer of a stored face is drawn in its own box, in ORDER1 order, the face inside its shape. */
    @Test
    public void renderFacePlacesEachStoredPart() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseHelper db = DatabaseHelper.getInstance(ctx);
        int id = (int) db.insertFaceMaster(new FaceTemplate("MY FACE", "", "MALE", "0-3", "#E3A980", 657, 730));
        db.insertFaceSticker(new AvatarItem(id, "FACE_SHAPE", "sbface1", "sbfaceline1", "", "", "", "", "", "", "", "", "", 176f, 135f, 298, 354, 657, 730, "#E3A980", 0f, false, false, 0, ""));
        db.insertFaceSticker(new AvatarItem(id, "FACE_IMAGE", "", "", "", "", "", "", "", "", "", "", "", 224f, 236f, 196, 252, 657, 730, "", 0f, false, false, 1, "gallery"));
        db.insertFaceSticker(new AvatarItem(id, "HAIR", "", "", "", "", "sbhair9", "sbhair9_back", "", "", "", "", "", 187f, 115f, 286, 240, 657, 730, "", 0f, false, false, 2, ""));
        db.insertFaceSticker(new AvatarItem(id, "GLASSES", "", "", "", "", "", "", "", "sunglasses24", "", "", "", 222f, 293f, 215, 83, 657, 730, "", 0f, false, false, 4, ""));
        // A solid red photo makes any photo pixel recognisable whatever scaling is applied.
        Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);

        Bitmap out = new AvatarRenderer2(ctx).renderFace(id, photo, false, true, false);

        try (FileOutputStream o = new FileOutputStream("target/avatar_render.png")) {
            out.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        assertEquals(657, out.getWidth());
        // (330, 150) lies in the hair box, x 187 to 473 and y 115 to 355, but above the photo box,
        // which starts at y 236.
        assertEquals(art(ctx, "sbhair9"), out.getPixel(330, 150));
        // (329, 334) lies in both the glasses and the photo box, so the glasses must be drawn over
        // the photo.
        assertEquals(art(ctx, "sunglasses24"), out.getPixel(329, 334));
        // (322, 440) is inside the photo box and below the hair and glasses boxes, so only the
        // photo can colour it.
        assertEquals(Color.RED, out.getPixel(322, 440));
        // (30, 30) is outside every box, so the background there stays transparent.
        assertEquals(0, Color.alpha(out.getPixel(30, 30)));
    }
}
