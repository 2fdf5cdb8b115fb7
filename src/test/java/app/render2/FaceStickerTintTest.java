/*
 * Checks that recolouring a hair sticker shifts its hue but keeps the art's lightness, and that an
 * empty colour brings back the first drawing. Each case draws the sticker into a fresh bitmap and
 * compares one sampled pixel with the untinted one.
 */
package app.render2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.face.AvatarItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceStickerTintTest {

    /**
     * Draws onto a blank 100×100 ARGB bitmap and samples (50, 20), so every call compares the same
     * point of the art.
     */
    private static int drawn(FaceSticker sticker) {
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        sticker.onDraw(new Canvas(out));
        return out.getPixel(50, 20);
    }

    /**
     * Weights 0.3, 0.59 and 0.11 add up to 1, so white gives 255 and pure red gives 76.5.
     */
    private static float lum(int c) {
        return 0.3f * Color.red(c) + 0.59f * Color.green(c) + 0.11f * Color.blue(c);
    }

    /** A hair colour takes the colour's hue and keeps the art's lightness; "" gives the art back. */
    @Test
    public void hairColourRecoloursAndEmptyRestores() {
        Context ctx = RuntimeEnvironment.getApplication();
        FaceSticker hair = new FaceSticker(ctx, new AvatarItem(1, "HAIR", "", "", "", "", "sbhair1", "sbhair1_back", "", "", "", "", "", 0f, 0f, 100, 100, 100, 100, "", 0f, false, false, 2, ""));
        int plain = drawn(hair);

        int red = drawn((FaceSticker) hair.applyColor("#FF0000"));
        // A red hue means red leads while green and blue stay within 1 of each other. A luminance
        // within 2 of the plain pixel shows that the lightness was kept.
        assertTrue(Color.red(red) > Color.green(red));
        assertEquals(Color.green(red), Color.blue(red), 1);
        assertEquals(lum(plain), lum(red), 2f);
        assertEquals(255, Color.alpha(red));

        // Must equal the plain pixel exactly, so the earlier red tint does not carry into the next
        // draw.
        assertEquals(plain, drawn((FaceSticker) hair.applyColor("")));
    }
}
