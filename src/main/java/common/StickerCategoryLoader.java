package common;

import android.content.Context;

import java.util.ArrayList;

import app.resources.StringIds;

/**
 * The sticker categories bundled with the app: five drawables each, named after the category
 * ("arrow1".."arrow5"). They are the first stickers of the server category at the same position.
 */
public class StickerCategoryLoader {

    private static StickerCategoryLoader instance;

    public static StickerCategoryLoader getInstance() {
        if (instance == null) {
            instance = new StickerCategoryLoader();
        }
        return instance;
    }

    public ArrayList<StickerCategory> getLocalCategories(Context context) {
        ArrayList<StickerCategory> categories = new ArrayList<>();
        categories.add(category(context, StringIds.arrow, "arrow"));
        categories.add(category(context, StringIds.ribbon, "ribbon"));
        return categories;
    }

    private StickerCategory category(Context context, int title, String prefix) {
        ArrayList<String> stickers = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            stickers.add(prefix + i);
        }
        return new StickerCategory(context.getString(title), stickers, true);
    }
}
