/*
 * Draws the hair layers of a stored face template into a new bitmap of the template's size. It
 * loads the template and its stickers from the database and closes the database before drawing. It
 * orders the stickers by their order value and draws each HAIR sticker's decrypted asset, sized
 * and placed by the template-to-bitmap scale. Failures are printed, and the caller gets whatever
 * bitmap exists at that point, or null if none was created.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.bitmap.BitmapUtils;
import app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.face.AvatarItem;
import app.face.FaceTemplate;

public class AvatarBitmapLoader {

    /**
     * Reassigned on every renderAvatar call so it draws into that call's new bitmap.
     */
    Canvas canvas;
    private Context context;

    public AvatarBitmapLoader(Context context) {
        this.context = context;
    }

    public Bitmap renderAvatar(int templateId) {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        FaceTemplate template = db.getFaceMaster(templateId);
        ArrayList<AvatarItem> stickers = db.getFaceStickers(templateId);
        db.close();

        // Keyed by order value, so stickers that share an order overwrite one another and only the
        // last one read is drawn.
        HashMap stickerMap = new HashMap<>();
        for (AvatarItem item : stickers) {
            stickerMap.put(item.getOrder(), item);
        }

        Bitmap copy = null;
        try {
            copy = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(copy);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The bitmap is created at the template's own size, so both scales come out as 1.0
            // (e.g. 800/800), and dividing sticker geometry by them leaves it unchanged.
            float widthScale = (float) template.getWidth() / copy.getWidth();
            float heightScale = (float) template.getHeight() / copy.getHeight();

            List keys = new ArrayList<>(stickerMap.keySet());
            // Ascending order makes lower orders draw first and later stickers paint over them.
            Collections.sort(keys);

            for (int i = 0; i < keys.size(); i++) {
                Object sticker = stickerMap.get(keys.get(i));
                if (sticker instanceof AvatarItem) {
                    AvatarItem avatarItem = (AvatarItem) sticker;
                    if (avatarItem.getType().equals("HAIR")) {
                        String assetName = avatarItem.getAssetName();
                        Bitmap decodedImage = Bitmap.createScaledBitmap(BitmapUtils.loadDecryptedBitmap(context, assetName),
                                (int) ((float) avatarItem.getWidth() / widthScale),
                                (int) ((float) avatarItem.getHeight() / heightScale),
                                true);
                        float x = (float) avatarItem.getX() / widthScale;
                        float y = (float) avatarItem.getY() / heightScale;
                        canvas.drawBitmap(decodedImage, x, y, paint);
                    }
                }
            }
        } catch (Exception | Error e) {
            // Errors such as OutOfMemoryError are caught too, so the caller gets null if
            // allocation failed or a partly drawn bitmap otherwise.
            e.printStackTrace();
        }

        return copy;
    }
}
