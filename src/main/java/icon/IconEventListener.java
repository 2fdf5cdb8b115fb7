package icon;

import android.view.MotionEvent;

import com.fennotro.face_sticker.StickerView;

/**
 * Touch events of a corner icon of the face sticker view: down, move, and release.
 */
public interface IconEventListener {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
