/*
 * Gives the presenter write access to the panel's hue and opacity sliders.
 */
package app.resources4;

public interface StickerView2 {

    void setStickerOpacity(int progress);




    void setStickerHue(int progress);



    void resetHueSlider();

}
