/*
 * Renders the camera overlay at 400 by 700 into a bitmap and samples pixels. They should show a
 * dimmed area outside a face oval and a fully transparent oval.
 */
package com.fennotro.avatarlibrary.activity.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraOverlayViewTest {
    @Test
    public void dimsAroundTheFaceOvalAndLeavesItClear() {
        CameraOverlayView view = new CameraOverlayView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 700);
        Bitmap shot = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // The margin uses the view's own dp conversion, so the probe points follow the oval at any
        // density.
        int margin = (int) view.dpToPx(view.getContext(), 35f);

        // A corner pixel outside the oval should have alpha 128 of 255 and no red.
        assertEquals(128, Color.alpha(shot.getPixel(5, 5)));
        assertEquals(0, Color.red(shot.getPixel(5, 5)));
        // Oval centre (beside the vertical guide line): cleared to transparent.
        assertEquals(0, Color.alpha(shot.getPixel(150, 400 - margin - 40)));
        // Below the oval, which ends at width * 1.5 - 35dp: dimmed again.
        assertEquals(128, Color.alpha(shot.getPixel(200, 600 - margin + 20)));
    }
}
