package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // The whole screen width; each adapter divides it into its own columns.
    public int getColumnWidth(Activity activity) {
        return getScreenWidth(activity);
    }
}
