package common;

import java.util.ArrayList;

public class StickerCategory {
    public String name;
    public ArrayList<String> stickers;
    public boolean isMixSticker;

    /**
     * Stickers are copied, so callers may clear or reuse their list afterwards.
     */
    public StickerCategory(String name, ArrayList<String> stickers, boolean isMixSticker) {
        this.name = name;
        this.stickers = new ArrayList<>(stickers);
        this.isMixSticker = isMixSticker;
    }
}
