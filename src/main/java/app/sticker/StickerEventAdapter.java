/*
 * Base listener that ignores down and move events and, on each up event, flips the view's current
 * sticker by a step count the subclass supplies.
 */
package app.sticker;

import android.view.MotionEvent;

import com.fennotro.sticker.StickerView;

public abstract class StickerEventAdapter implements StickerEventListener {

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker(getFlipSteps());
    }

    protected abstract int getFlipSteps();
}
