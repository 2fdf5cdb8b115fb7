/*
 * One callback carrying a tapped sticker's position and name.
 */
package listener;

public interface StickerListener {
    void onStickerClick(int position, String name);
}
