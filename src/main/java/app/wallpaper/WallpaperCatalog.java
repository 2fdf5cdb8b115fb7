/*
 * Builds, on first request, a cached list of three WallpaperCategory objects holding the names
 * animebg1 to animebg141: 1 to 50 under the latst string title, 51 to 100 under classic and 101 to
 * 141 under color. Titles are read from the Context resources only on that first call; later calls
 * return the same list whatever Context they pass. One scratch list is filled, handed to a
 * category and cleared for each group, which works because WallpaperCategory copies the items it
 * is given.
 */
package app.wallpaper;

import android.content.Context;

import java.util.ArrayList;

import res.StringRes;

public class WallpaperCatalog {

  /**
   * Created on first getInstance call and kept for the life of the process, together with its
   * cached categories.
   */
  private static WallpaperCatalog instance;
  /**
   * Raw list of WallpaperCategory; stays null until getCategories runs, then holds the three built
   * categories.
   */
  private ArrayList categories;

  private WallpaperCatalog() {
  }

  public static WallpaperCatalog getInstance() {
    if (instance == null) {
      instance = new WallpaperCatalog();
    }
    return instance;
  }

  /**
   * The context is used only to resolve category titles, and only when the cache is still empty.
   */
  public ArrayList getCategories(Context context) {
    // Returning the cached list means callers share and can modify the same ArrayList.
    if (categories != null) return categories;
    categories = new ArrayList();

    // Scratch list reused for all three groups; it must be cleared between groups or later
    // categories would also contain earlier names.
    ArrayList<String> backgroundList = new ArrayList();

    backgroundList.add("animebg1");
    backgroundList.add("animebg2");
    backgroundList.add("animebg3");
    backgroundList.add("animebg4");
    backgroundList.add("animebg5");
    backgroundList.add("animebg6");
    backgroundList.add("animebg7");
    backgroundList.add("animebg8");
    backgroundList.add("animebg9");
    backgroundList.add("animebg10");
    backgroundList.add("animebg11");
    backgroundList.add("animebg12");
    backgroundList.add("animebg13");
    backgroundList.add("animebg14");
    backgroundList.add("animebg15");
    backgroundList.add("animebg16");
    backgroundList.add("animebg17");
    backgroundList.add("animebg18");
    backgroundList.add("animebg19");
    backgroundList.add("animebg20");
    backgroundList.add("animebg21");
    backgroundList.add("animebg22");
    backgroundList.add("animebg23");
    backgroundList.add("animebg24");
    backgroundList.add("animebg25");
    backgroundList.add("animebg26");
    backgroundList.add("animebg27");
    backgroundList.add("animebg28");
    backgroundList.add("animebg29");
    backgroundList.add("animebg30");
    backgroundList.add("animebg31");
    backgroundList.add("animebg32");
    backgroundList.add("animebg33");
    backgroundList.add("animebg34");
    backgroundList.add("animebg35");
    backgroundList.add("animebg36");
    backgroundList.add("animebg37");
    backgroundList.add("animebg38");
    backgroundList.add("animebg39");
    backgroundList.add("animebg40");
    backgroundList.add("animebg41");
    backgroundList.add("animebg42");
    backgroundList.add("animebg43");
    backgroundList.add("animebg44");
    backgroundList.add("animebg45");
    backgroundList.add("animebg46");
    backgroundList.add("animebg47");
    backgroundList.add("animebg48");
    backgroundList.add("animebg49");
    backgroundList.add("animebg50");


    // The constructor copies backgroundList here, so the clear that follows does not empty this
    // category.
    categories.add(new WallpaperCategory(context.getResources().getString(StringRes.latst), backgroundList));
    // Clearing now lets the next group start from an empty list, giving 50 names in the first
    // category.
    backgroundList.clear();


    // Second group, animebg51 through animebg100, 50 names in all.
    backgroundList.add("animebg51");
    backgroundList.add("animebg52");
    backgroundList.add("animebg53");
    backgroundList.add("animebg54");
    backgroundList.add("animebg55");
    backgroundList.add("animebg56");
    backgroundList.add("animebg57");
    backgroundList.add("animebg58");
    backgroundList.add("animebg59");
    backgroundList.add("animebg60");
    backgroundList.add("animebg61");
    backgroundList.add("animebg62");
    backgroundList.add("animebg63");
    backgroundList.add("animebg64");
    backgroundList.add("animebg65");
    backgroundList.add("animebg66");
    backgroundList.add("animebg67");
    backgroundList.add("animebg68");
    backgroundList.add("animebg69");
    backgroundList.add("animebg70");
    backgroundList.add("animebg71");
    backgroundList.add("animebg72");
    backgroundList.add("animebg73");
    backgroundList.add("animebg74");
    backgroundList.add("animebg75");
    backgroundList.add("animebg76");
    backgroundList.add("animebg77");
    backgroundList.add("animebg78");
    backgroundList.add("animebg79");
    backgroundList.add("animebg80");
    backgroundList.add("animebg81");
    backgroundList.add("animebg82");
    backgroundList.add("animebg83");
    backgroundList.add("animebg84");
    backgroundList.add("animebg85");
    backgroundList.add("animebg86");
    backgroundList.add("animebg87");
    backgroundList.add("animebg88");
    backgroundList.add("animebg89");
    backgroundList.add("animebg90");
    backgroundList.add("animebg91");
    backgroundList.add("animebg92");
    backgroundList.add("animebg93");
    backgroundList.add("animebg94");
    backgroundList.add("animebg95");
    backgroundList.add("animebg96");
    backgroundList.add("animebg97");
    backgroundList.add("animebg98");
    backgroundList.add("animebg99");

    backgroundList.add("animebg100");

    // Copied into the classic category before the scratch list is cleared again.
    categories.add(new WallpaperCategory(context.getResources().getString(StringRes.classic), backgroundList));
    backgroundList.clear();

    // Third group, animebg101 through animebg141, 41 names in all.
    backgroundList.add("animebg101");
    backgroundList.add("animebg102");
    backgroundList.add("animebg103");
    backgroundList.add("animebg104");
    backgroundList.add("animebg105");
    backgroundList.add("animebg106");
    backgroundList.add("animebg107");
    backgroundList.add("animebg108");
    backgroundList.add("animebg109");
    backgroundList.add("animebg110");
    backgroundList.add("animebg111");
    backgroundList.add("animebg112");
    backgroundList.add("animebg113");
    backgroundList.add("animebg114");
    backgroundList.add("animebg115");
    backgroundList.add("animebg116");
    backgroundList.add("animebg117");
    backgroundList.add("animebg118");
    backgroundList.add("animebg119");
    backgroundList.add("animebg120");
    backgroundList.add("animebg121");
    backgroundList.add("animebg122");
    backgroundList.add("animebg123");
    backgroundList.add("animebg124");
    backgroundList.add("animebg125");
    backgroundList.add("animebg126");
    backgroundList.add("animebg127");
    backgroundList.add("animebg128");
    backgroundList.add("animebg129");
    backgroundList.add("animebg130");
    backgroundList.add("animebg131");
    backgroundList.add("animebg132");
    backgroundList.add("animebg133");
    backgroundList.add("animebg134");
    backgroundList.add("animebg135");
    backgroundList.add("animebg136");
    backgroundList.add("animebg137");
    backgroundList.add("animebg138");
    backgroundList.add("animebg139");
    backgroundList.add("animebg140");
    backgroundList.add("animebg141");

    // Copied into the color category; this is the last group added.
    categories.add(new WallpaperCategory(context.getResources().getString(StringRes.color), backgroundList));
    // Leaves the scratch list empty; the categories keep their own copies.
    backgroundList.clear();


    // Now holds three categories; the next call returns this same list without rebuilding.
    return categories;
  }
}
