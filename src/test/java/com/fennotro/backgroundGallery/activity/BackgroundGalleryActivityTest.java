/*
 * Robolectric tests for the background picker. A category picture or a gallery picture leads to a
 * crop screen, whose result returns as a ratio plus a colon-separated BackgroundName; a locked
 * ratio leads to the purchase screen instead. Activities are built directly, and their for-result
 * starts are played by hand: crop builds the crop screen from the captured intent and feeds its
 * result back to the caller. layout must run after any change to the views, because tests click
 * children by index and a list has no children until it is measured and laid out.
 */
package com.fennotro.backgroundGallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivityTest.shot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.zalvato.caricatureCartoonsToon.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundGalleryActivityTest {

    /**
     * The ratio 3:4-0:0 is passed in, and the first test expects it back unchanged in the result.
     */
    private static BackgroundGalleryActivity startGallery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundGalleryActivity.class).putExtra("Ratio", "3:4-0:0");
        BackgroundGalleryActivity activity = Robolectric.buildActivity(BackgroundGalleryActivity.class, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** Runs the crop screen the gallery started, taps done, and hands its result back. */
    private static Intent crop(Activity caller, String file) throws Exception {
        // Takes the next activity started for a result, so each call consumes one start, and that
        // start must be the crop screen.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        layout(crop);
        shot(crop, file);
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // Delivering the crop result with the same intent runs the caller's result handling. The
        // tests expect the caller to finish with its own result afterwards.
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void aTappedBackgroundIsCroppedAtTheRatioAndReturnedByName() throws Exception {
        BackgroundGalleryActivity activity = startGallery();
        shot(activity, "background_categories");
        RecyclerView categories = activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        // Three categories, and child 1 opens the one titled Classic.
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.getChildAt(1).performClick();
        layout(activity);
        assertEquals("Classic", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView);
        shot(activity, "background_list");
        grid.getChildAt(0).performClick();

        crop(activity, "background_crop");
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3:4-0:0", result.getStringExtra("Ratio"));
        // Index 0 names the picture, and indexes 3 and 4 are read as the crop's width and height
        // fractions.
        String[] parts = result.getStringExtra("BackgroundName").split(":");
        assertEquals("animebg51", parts[0]);
        // 72x96 is itself 3:4, so the crop frame fills it
        assertEquals(3f / 4f, Float.parseFloat(parts[3]) * 72 / (Float.parseFloat(parts[4]) * 96), 0.02f);
    }

    @Test
    public void searchKeepsTheMatchingCategoriesAndOpensOne() {
        BackgroundGalleryActivity activity = startGallery();
        activity.findViewById(R.id.img_search).performClick();
        // Submitting CLAS keeps one category, so matching ignores case against Classic. The dialog
        // root is measured and laid out by hand below, at most 600 tall, because its list must
        // have children before one is clicked.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.searchView).getRootView();
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("CLAS", true);
        RecyclerView list = dialog.findViewById(R.id.recyclerView_category);
        assertEquals(1, list.getAdapter().getItemCount());
        dialog.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, 480, dialog.getMeasuredHeight());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Classic", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_main_List).getVisibility());
    }

    @Test
    public void aGalleryPictureIsCroppedAtTheAskedRatio() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        // A 400 by 300 picture: a 16:9 crop across the full width is 225 tall. That gives
        // fractions 1 and 0.75, and 1 times 4 over 0.75 times 3 is 16/9.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundGalleryActivity.class).putExtra("Ratio", "0:0-16:9");
        BackgroundGalleryActivity activity = Robolectric.buildActivity(BackgroundGalleryActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_Gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery pick is expected under request code 1907, and the result hands back the
        // picture's file URI.
        assertEquals(1907, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        crop(activity, "background_crop_gallery");
        String[] parts = shadowOf(activity).getResultIntent().getStringExtra("BackgroundName").split(":");
        assertEquals(picture.getPath(), parts[0]);
        float w = Float.parseFloat(parts[3]), h = Float.parseFloat(parts[4]);
        // fractions of the shown bitmap, which keeps the picture's 4:3 shape
        assertEquals(16f / 9f, w * 4 / (h * 3), 0.03f);
    }

    @Test
    public void aLockedRatioOpensThePurchaseAndStaysLockedWhileUnpaid() {
        // RatioActivity is built and then used through its ChangeOnlyRatioActivity type.
        ChangeOnlyRatioActivity ratio = Robolectric.buildActivity(RatioActivity.class).setup().get();
        ratio.findViewById(R.id.size_btn21).performClick();
        ShadowActivity.IntentForResult purchase = shadowOf(ratio).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals(1912, purchase.requestCode);
        // Cancelling the purchase keeps the ratio screen open and the lock image on img21.
        shadowOf(ratio).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null);
        assertFalse(ratio.isFinishing());
        assertEquals(R.drawable.lockimg, shadowOf(((ImageView) ratio.findViewById(R.id.img21)).getDrawable()).getCreatedFromResId());

        // An unlocked size finishes at once with its ratio, 0:0-8:5 for size_btn1.
        ratio.findViewById(R.id.size_btn1).performClick();
        assertTrue(ratio.isFinishing());
        assertEquals("0:0-8:5", shadowOf(ratio).getResultIntent().getStringExtra("Ratio"));
    }

    private static void layout(Activity activity) {
        // Idles first so posted work lands, then measures and lays out the decor view at 480 by
        // 800, matching the configured screen. Until this runs, the lists have no children for
        // getChildAt to return.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
