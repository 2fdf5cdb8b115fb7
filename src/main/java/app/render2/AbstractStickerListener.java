package app.render2;

import android.view.MotionEvent;

import com.fennotro.face_sticker.StickerView;

import event.IconEventListener;

public abstract class AbstractStickerListener implements IconEventListener {


    protected abstract int getStickerType();

    @Override
    public void onDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerView stickerView, MotionEvent event) {
        // Only release acts, since down and move do nothing. One tap makes one flip call with the
        // subclass's type.
        stickerView.flipCurrentSticker(getStickerType());
    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent event) {

    }
}
