package app.sticker;

import android.view.MotionEvent;

import com.fennotro.sticker.StickerView;

/**
 * Touch events of a corner icon of StickerView: down, move, and release.
 */
public interface StickerEventListener {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
