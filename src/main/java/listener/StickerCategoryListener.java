/*
 * Two callbacks: a chosen category with its stickers, and one chosen sticker.
 */
package listener;

import java.util.ArrayList;

public interface StickerCategoryListener {
    void onCategorySelected(String name, boolean isMixSticker, ArrayList stickerList);

    void onStickerSelected(int position, String name, String type);
}
