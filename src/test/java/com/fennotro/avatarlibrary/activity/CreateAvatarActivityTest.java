/*
 * Starts the create-avatar screen with a saved photo and checks three things. Choosing a gender,
 * then an age group, opens the styles screen with those choices and the photo's extras. Camera
 * photos are shown mirrored while gallery photos are not. Back finishes with a result saying the
 * face list changed. Each start waits until the photo is shown, since it appears after setup
 * returns.
 */
package com.fennotro.avatarlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.res2.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateAvatarActivityTest {
    private CreateAvatarActivity start(File photo, String from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAvatarActivity.class)
                .putExtra("path", photo.getPath()).putExtra("from", from).putExtra("fromActivity", "Avatar");
        CreateAvatarActivity activity = Robolectric.buildActivity(CreateAvatarActivity.class, intent).setup().get();
        ImageView photoView = activity.findViewById(IdRes.ivUserImage);
        // Every test reads the shown photo or its screen, so start returns only after the image
        // view has a drawable.
        Photos.waitFor(() -> photoView.getDrawable() != null);
        return activity;
    }

    @Test
    public void genderThenAgeOpensTheStylesWithTheChoices() throws Exception {
        File photo = Photos.save(Photos.faces(1), "create.jpg");
        CreateAvatarActivity activity = start(photo, "gallery");
        activity.findViewById(IdRes.ivFemale).performClick();
        // Choosing a gender hides the gender row and shows the age-group row.
        assertEquals(View.GONE, activity.findViewById(IdRes.llSelectGender).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.llSelectAgeGroup).getVisibility());
        Photos.shot(activity.getWindow().getDecorView(), "create_avatar");

        activity.findViewById(IdRes.llayout30_35).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarStyleByFaceDetectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FEMALE", next.getStringExtra("gender"));
        assertEquals("30-35", next.getStringExtra("ageGroup"));
        // The "from" extra received here is sent on as "isFrom". The screen does not finish, so
        // back returns to it.
        assertEquals("gallery", next.getStringExtra("isFrom"));
        assertEquals(photo.getPath(), next.getStringExtra("path"));
        assertEquals("Avatar", next.getStringExtra("fromActivity"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraPhotosAreShownMirrored() throws Exception {
        Bitmap halves = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        // Zeroes the right half, from x = 100 to 199, leaving the left half red. A JPEG keeps no
        // alpha, so the zeroed half is saved dark.
        halves.setPixels(new int[100 * 200], 0, 100, 100, 0, 100, 200);
        File photo = Photos.save(halves, "halves.jpg");
        Bitmap gallery = shown(start(photo, "gallery"));
        Bitmap camera = shown(start(photo, "camera"));
        // (2, 2) is red in the gallery view. The camera view shows the dark half there, so it is
        // flipped left to right.
        assertTrue(Color.red(gallery.getPixel(2, 2)) > 200);
        assertTrue(Color.red(camera.getPixel(2, 2)) < 50);
    }

    @Test
    public void backReportsThatTheFaceListChanged() throws Exception {
        CreateAvatarActivity activity = start(Photos.save(Photos.faces(1), "back.jpg"), "gallery");
        activity.findViewById(IdRes.ivCreateAvatarBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Back finishes with RESULT_OK and UpdateFaceList set to "YES".
        assertEquals("YES", shadowOf(activity).getResultIntent().getStringExtra("UpdateFaceList"));
    }

    private static Bitmap shown(CreateAvatarActivity activity) {
        // Reads the bitmap behind the shown drawable, so the image view must hold a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(IdRes.ivUserImage)).getDrawable()).getBitmap();
    }
}
