/*
 * Hosts one panel view in a Robolectric activity and drives it as a user would, with clicks,
 * touches at a fraction of a view's width, and the positive button of the latest dialog. listener
 * builds a dynamic proxy of any listener interface that appends each call to log, and heard drains
 * that log into one string, so a test can compare a whole run of calls at once. show must come
 * before the id-based helpers, because it sets the content view and lays the window out at
 * 480×800.
 */
package app.resources2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A plain activity holding one panel, and a listener that logs each call as "name[args]". */
public class PanelHost {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final List<String> log = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T listener(Class<T> type) {
        // Each interface method is recorded and returns null, so this fits listeners whose methods
        // return void or an object type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            // A call with no arguments has a null args array and is logged as "[]". Otherwise
            // Arrays.toString gives entries such as "onAlignChanged[TOP]".
            log.add(m.getName() + (args == null ? "[]" : Arrays.toString(args)));
            return null;
        });
    }

    public void show(View panel) {
        activity.setContentView(panel);
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed size gives views real widths, which touch and shot
        // depend on.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Returns and clears what the listener heard. */
    public String heard() {
        // Entries are joined by single spaces in call order, and the result is empty when nothing
        // was heard.
        String s = String.join(" ", log);
        log.clear();
        return s;
    }

    public void click(int id) {
        activity.findViewById(id).performClick();
    }

    public void touch(int id, int action, float fractionX) {
        View v = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // x is fractionX times the view's width and y is its vertical middle. For example, 0.3 on
        // a 200-pixel view lands at x = 60. The down time and event time are both the current
        // uptime.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, fractionX * v.getWidth(), v.getHeight() / 2f, 0));
    }

    /** Taps at a fraction of the view's width, as a press and a release. */
    public void tap(int id, float fractionX) {
        touch(id, MotionEvent.ACTION_DOWN, fractionX);
        touch(id, MotionEvent.ACTION_UP, fractionX);
    }

    public void okColorDialog() {
        // Runs pending main-looper work so the dialog exists before it is fetched. The second idle
        // lets work posted by the click run before the caller checks the log.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the laid-out window into a 480×800 bitmap and writes it to target/<name>.png. The
     * target directory must exist, or opening the stream throws.
     */
    public void shot(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
