package sticker;

import app.sticker.StickerEventAdapter;

/**
 * The flip corner icon: flips horizontally.
 */
public class FlipIconListener extends StickerEventAdapter {
    @Override
    protected int getFlipSteps() {
        return 1;
    }
}
