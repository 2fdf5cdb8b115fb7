/*
 * Holds a fixed list of five style names and answers whether a given name is among them; contains
 * rebuilds that list on every call.
 */
package app.core;

import java.util.ArrayList;

public abstract class AnimeStyles {
    public static boolean contains(String name) {
        ArrayList<String> styleNames = getStyleNames();
        for (int i = 0; i < styleNames.size(); i++) {
            // The comparison is exact and case-sensitive, and it is called on the argument, so a
            // null name throws NullPointerException.
            if (name.equals(styleNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> getStyleNames() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("anime_1");
        arrayList.add("anime_2");
        arrayList.add("anime_3");
        arrayList.add("anime_4");
        arrayList.add("anime_5");
        return arrayList;
    }
}
