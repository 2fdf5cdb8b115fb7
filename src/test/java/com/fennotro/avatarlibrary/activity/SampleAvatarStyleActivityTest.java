/*
 * Starts the sample style screen with a saved one-face photo and checks that parts for the face
 * found in it are shown.
 */
package com.fennotro.avatarlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res2.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SampleAvatarStyleActivityTest {
    @Test
    public void showsTheMasksOfTheFoundFace() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SampleAvatarStyleActivity.class)
                .putExtra("path", Photos.save(Photos.faces(1), "sample.jpg").getPath()).putExtra("isFrom", "gallery")
                .putExtra("gender", "MALE").putExtra("ageGroup", "15-29");
        SampleAvatarStyleActivity activity = Robolectric.buildActivity(SampleAvatarStyleActivity.class, intent).setup().get();
        ImageView lips = activity.findViewById(IdRes.ivImage4);
        // ivImage4 gets its drawable only after asynchronous work, so the test polls for up to
        // about ten seconds before asserting. It then checks that lay_Parent has been filled with
        // at least one child.
        Photos.waitFor(() -> lips.getDrawable() != null);
        assertTrue(lips.getDrawable() != null);
        assertTrue(((LinearLayout) activity.findViewById(IdRes.lay_Parent)).getChildCount() > 0);
        Photos.shot(activity.getWindow().getDecorView(), "sample");
    }
}
