/*
 * Declares what a face-editor presenter offers its screen: view access, sticker and user-image
 * input, feature selection, colours and saving, plus a Callback told when a save finishes.
 */
package app.elrelio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennotro.face_sticker.StickerView;

public interface ElreLioView {

    /**
     * The presenter posts onSaved to the UI thread after a save writes its records; a failed image
     * or database step never calls it.
     */
    interface Callback {
        void onSaved();
    }

    View getView();
    void refresh();

    void setStickerView(StickerView stickerView);
    void setUserImage(Bitmap image, String imagePath, String imageName, String gender, String ageRange, String faceName);

    void setUpdateBeardColor(String color);

    void addOrUpdateSticker(String name,
                          String group, String userImagePath,
                          String imagePath, String slotA, String slotB,
                          String slotC, String slotD, String slotE,
                          String slotF, float centerX, float centerY,
                          int width, int height,
                          int masterWidth, int masterHeight, boolean isLocked);

    void setLayout(RelativeLayout layout);
    void save();

    // 顔の特徴を選択する
    void selectFeature(ElreLioPresenterImpl.FaceFeature feature);

    void setUpdateFaceColor(String color);
    void setUpdateHairColor(String color);
}
