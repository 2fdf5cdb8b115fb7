/*
 * Seeds the database with one named user draft and one more template row whose path is "seed" and
 * whose name is empty, then hosts MyDesignFragment in a plain activity. The test checks that
 * exactly one design is listed and that tapping it opens CaricaturePosterActivity with the draft's
 * id and the type MY_DESIGN. It then checks that delete in the long-press dialog removes the
 * template together with its characters and shows the empty-state layout.
 */
package app.template.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.R;
import com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivity;

import app.db.DatabaseHelper;
import app.sticker.StickerInfo;
import app.template.BackgroundTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyDesignFragmentTest {

    @Test
    public void listsDraftsOpensOneAndDeletesOne() {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // insertTemplate returns a long row id, narrowed here because the intent extra and the
        // character row use int.
        int draft = (int) db.insertTemplate(new BackgroundTemplate("/nowhere/a.png", "My Design", 720, 960, "DEFAULT", "animebg1:0:0:1:0.8"));
        db.insertCharacter(new StickerInfo(draft, "", "IMAGE", "anime_1", 0f, 0f, 100, 100, 720, 823, false, 0f, 0, "1"));
        // This row is not counted among the listed designs, as the count of 1 below requires.
        db.insertTemplate(new BackgroundTemplate("seed", "", 720, 960, "DEFAULT", "animebg1:0:0:1:0.8"));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyDesignFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.mRecycleView);
        // Without measure and layout the RecyclerView creates no children, and getChildAt(0) would
        // be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        // getNextStartedActivity also removes the intent from the queue, so later checks see only
        // newer starts.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CaricaturePosterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(draft, next.getIntExtra("TemplateId", -1));
        assertEquals("MY_DESIGN", next.getStringExtra("Template_Type"));

        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Runs work posted by the delete click before the database and the view are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getMyDesignTemplates().size());
        assertEquals(0, db.getImageCharacters(draft).size());
        // subLayout is shown once no designs remain.
        assertEquals(View.VISIBLE, host.findViewById(R.id.subLayout).getVisibility());
    }
}
