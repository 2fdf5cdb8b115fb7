/*
 * Re-exposes the StickerView styleable array and its attribute indices from the app's R class, so
 * view code can read those XML attributes here.
 */
package app.render2;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class StickerStyleables {
    public static int[] StickerView = R.styleable.StickerView;
    public static int StickerView_showIcons = R.styleable.StickerView_showIcons;
    public static int StickerView_showBorder = R.styleable.StickerView_showBorder;
    public static int StickerView_bringToFrontCurrentSticker = R.styleable.StickerView_bringToFrontCurrentSticker;
    public static int StickerView_borderAlpha = R.styleable.StickerView_borderAlpha;
}
