/*
 * Mirrors DeleteIcon for the StickerView of the sticker package, through StickerEventListener;
 * down and move do nothing.
 */
package sticker;

import android.view.MotionEvent;

import com.fennotro.sticker.StickerView;

import app.sticker.StickerEventListener;

/**
 * The delete corner icon: a release removes the current sticker.
 */
public class DeleteIconListener implements StickerEventListener {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    /**
     * Only the release reaches the view.
     */
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
