/*
 * Checks that the wallpaper catalogue returns three categories, each with a non-empty title,
 * holding 141 items in all with animebg1 first.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCatalogTest {

    @Test
    public void threeTitledGroupsHoldAllBundledBackgroundsOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // The list is raw, so each element is cast to WallpaperCategory before its title and items
        // are read.
        ArrayList categories = WallpaperCatalog.getInstance().getCategories(context);
        assertEquals(3, categories.size());
        int total = 0;
        for (Object o : categories) {
            WallpaperCategory category = (WallpaperCategory) o;
            assertEquals(false, category.title == null || category.title.isEmpty());
            total += category.items.size();
        }
        // The scratch list is cleared between groups: each group keeps its own copy.
        assertEquals(141, total);
        assertEquals("animebg1", ((WallpaperCategory) categories.get(0)).items.get(0));
    }
}
