/*
 * An IconEventListener whose down and move handlers are empty, so touching the icon changes
 * nothing until the finger lifts.
 */
package icon;

import android.view.MotionEvent;

import com.fennotro.face_sticker.StickerView;

/**
 * The delete corner icon: a release removes the current sticker.
 */
public class DeleteIcon implements IconEventListener {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    /**
     * Acts on whichever sticker the view currently holds.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
