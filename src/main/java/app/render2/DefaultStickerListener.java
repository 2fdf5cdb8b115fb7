/*
 * Icon listener that passes 1 to flipCurrentSticker on release.
 */
package app.render2;

public class DefaultStickerListener extends AbstractStickerListener {


    @Override
    protected int getStickerType() {
        return 1;
    }

}
