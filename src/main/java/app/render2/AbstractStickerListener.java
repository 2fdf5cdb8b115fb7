/*
 * Touch handler for a sticker icon. Down and move events are ignored. On release it asks the
 * StickerView to flip the current sticker, passing the int that the subclass supplies.
 */
package app.render2;

import android.view.MotionEvent;

import com.fennotro.face_sticker.StickerView;

import icon.IconEventListener;

public abstract class AbstractStickerListener implements IconEventListener {


    protected abstract int getStickerType();

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getStickerType());
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }
}
