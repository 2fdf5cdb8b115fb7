/*
 * Declares the two-way contract for the sticker editing panel. The panel's widgets call
 * StickerActions methods, and whoever implements them reports edits outward through the nested
 * Listener. Values pass through as slider positions or packed colour ints, never as changed
 * stickers. The StickerPresenter.Alignment enum supplies the five alignment targets.
 */
package app.resources4;

import android.view.View;

public interface StickerActions {

    View getView();

    void onHueChanged(double progress);

    void setHue(double progress);

    void setOpacity(double progress);

    void resetOpacity();

    void resetColor();

    void setRotation(float rotation);

    void increaseSize();

    void decreaseSize();

    void rotateLeft();

    void rotateRight();

    void openPalette();

    void openColorPicker();

    void align(StickerPresenter.Alignment alignment);

    void setColor(int color);

    void duplicate();

    void onOpacityChanged(double progress);

    void setVertical(float progress);

    void setHorizontal(float progress);


    /**
     * Receives edits made on the panel. The implementer is responsible for applying them to the
     * actual sticker.
     */
    public interface Listener {
        void onOpacityChanged(double progress);

        void onRotationChanged(float rotation);

        void onPaletteRequested();

        void onColorChanged(int color);

        void onHueChanged(double progress);

        void onHorizontalChanged(float progress);

        void onAlignChanged(StickerPresenter.Alignment alignment);

        void onAlignClicked();

        void onFontClicked();

        void onUnderlineClicked();

        void onStrikeClicked();

        void onItalicClicked();

        void onVerticalChanged(float progress);

    }
}
