/*
 * Operations the face editor view offers: sizing the face area, applying an avatar template,
 * positioning face and hair from stickers, setting bitmaps and colors, and handing views to a
 * callback.
 */
package app.elrelio;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.render2.FaceSticker;
import app.render2.Sticker;
import app.face.AvatarItem;

public interface ElreLioContract {
    void setFaceViewSize(int width, int height);

    void applyFaceTemplate(AvatarItem item, boolean changeBg);

    void setHairImage(Sticker sticker);

    void updateStickerTransform(FaceSticker sticker, PointF centerPoint, int screenWidth, int screenHeight, float angle, String stickerType);

    /**
     * Returns nothing; ElreLioLayout passes the view to its callback instead.
     */
    void getParentView();

    void getStickerView();

    void setBackgroundImageBitmap(android.graphics.Bitmap bg);

    void setHairBgLocation(Sticker sticker);

    void setPersonImageBitmap(android.graphics.Bitmap person);

    void setUpdateFaceColor(String color);

    void setUpdateHairColor(String color);

    void setUserImageBitmap(android.graphics.Bitmap user);
}
