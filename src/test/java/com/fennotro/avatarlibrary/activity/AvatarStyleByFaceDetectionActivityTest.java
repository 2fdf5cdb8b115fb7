/*
 * Starts the face-style activity with a saved photo and MALE, 15-29 extras, and checks three
 * paths. A photo from Photos.faces(1) lists only the seeded faces that match both gender and age,
 * and tapping one opens EditAvatarActivity with that face. A plain-colour photo finishes the
 * activity with a toast, and a photo from Photos.faces(2) shows a dialog whose yes button finishes
 * it. Photos.waitFor is used wherever the activity's results arrive after start returns.
 */
package com.fennotro.avatarlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import app.face.FaceTemplate;
import app.ui.adapter.TemplateAdapter;
import app.res2.IdRes;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarStyleByFaceDetectionActivityTest {
    /**
     * The photo is saved first and passed by path, together with the source, gender, age group and
     * caller extras the activity reads.
     */
    private AvatarStyleByFaceDetectionActivity start(Bitmap photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvatarStyleByFaceDetectionActivity.class)
                .putExtra("path", Photos.save(photo, "style.jpg").getPath()).putExtra("isFrom", "gallery")
                .putExtra("gender", "MALE").putExtra("ageGroup", "15-29").putExtra("fromActivity", "Avatar");
        return Robolectric.buildActivity(AvatarStyleByFaceDetectionActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsTheSeededFacesAndATapOpensTheEditorWithThatFace() throws Exception {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Of the four faces, only the first two match MALE and 15-29, so the grid below must hold
        // exactly 2.
        long first = db.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#E3A980", 657, 730));
        long second = db.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "15-29", "#DBA37C", 657, 730));
        db.insertFaceMaster(new FaceTemplate("FIXED", "", "FEMALE", "15-29", "#E3A980", 657, 730));
        db.insertFaceMaster(new FaceTemplate("FIXED", "", "MALE", "4-14", "#E3A980", 657, 730));
        AvatarStyleByFaceDetectionActivity activity = start(Photos.faces(1));
        // TemplateAdapter gives the list the id of each view type it creates, so the list is found by its parent.
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(IdRes.rLayoutMidMain)).getChildAt(0);
        // The grid is filled after setup returns, so the test waits for both cells before
        // counting.
        Photos.waitFor(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The cells' images load later than the cells themselves, so the screenshot waits until
        // both are loaded.
        Photos.waitFor(() -> drawn(grid, 0) && drawn(grid, 1));
        // TemplateAdapter takes no tap within three seconds of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Photos.shot(activity.getWindow().getDecorView(), "avatar_styles");

        // Maps the first visible cell to its adapter position, then to its template and face id.
        // Either seeded id is accepted, since the order is not fixed.
        int tapped = ((TemplateAdapter) grid.getAdapter()).getTemplates().get(grid.getChildAdapterPosition(grid.getChildAt(0))).getFace().getId();
        assertTrue(tapped == first || tapped == second);
        grid.getChildAt(0).findViewById(IdRes.iv_complete_Image).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAvatarActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the tapped face's id, and the gender is passed along unchanged.
        assertEquals(tapped, next.getIntExtra("FaceId", 0));
        assertEquals("MALE", next.getStringExtra("Gender"));

        activity.findViewById(IdRes.ivAvatarStyleDone).performClick();
        // The Done button opens the next screen with FaceId -1 instead of a face id.
        assertEquals(-1, shadowOf(activity).getNextStartedActivity().getIntExtra("FaceId", 0));
        // A long press on a style opens nothing and does not throw.
        grid.getChildAt(0).findViewById(IdRes.iv_complete_Image).performLongClick();
        // Null means the long press started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A cell counts as drawn only once its image view holds a BitmapDrawable.
     */
    private static boolean drawn(RecyclerView grid, int cell) {
        return ((ImageView) grid.getChildAt(cell).findViewById(IdRes.iv_complete_Image)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void onePlainColourPhotoFindsNoFace() throws Exception {
        // One uniform colour on a 300×400 bitmap.
        Bitmap plain = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(200, 180, 160));
        AvatarStyleByFaceDetectionActivity activity = start(plain);
        // Finishing happens after start returns, so the test waits for it before asserting.
        Photos.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("No face found in this photo. Please pick another one.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoFacesAskForOne() throws Exception {
        AvatarStyleByFaceDetectionActivity activity = start(Photos.faces(2));
        // Waits for a dialog that has a yes button, because the latest dialog may be null or a
        // different one until detection ends.
        Photos.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(IdRes.yes) != null);
        ShadowDialog.getLatestDialog().findViewById(IdRes.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
