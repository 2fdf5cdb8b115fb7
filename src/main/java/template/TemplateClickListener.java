/*
 * Receives taps and long presses on a grid cell, with its position and item.
 */
package template;

import app.sticker.StickerInfo;

public interface TemplateClickListener {
    void onItemClick(int i, StickerInfo sticker);

    void onItemLongClick(int i, StickerInfo sticker);
}
