/*
 * Checks that the colour screen first shows a reddish picture and that tapping swatch img6 retints
 * it so green leads. Both checks sample the same corner pixel of the image view's bitmap.
 */
package com.fennotro.avatarlibrary.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.res2.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorActivityTest {
    @Test
    public void swatchRetintsTheLowerLayer() {
        ColorActivity activity = Robolectric.buildActivity(ColorActivity.class).setup().get();
        ImageView image = activity.findViewById(IdRes.imgView);
        // The start colour must have more red than green.
        int skin = corner(image);
        assertTrue(Color.red(skin) > Color.green(skin));

        activity.findViewById(IdRes.img6).performClick();
        int green = corner(image);
        assertTrue(Color.green(green) > Color.red(green));
    }

    private static int corner(ImageView image) {
        // Reads the drawable's bitmap rather than what the screen draws, so the image view must
        // hold a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(1, 1);
    }
}
