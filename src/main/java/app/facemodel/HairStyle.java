package app.facemodel;

import java.io.Serializable;

/**
 * One hair style of the catalog (HairStyleCatalog): the encrypted front and back images and where
 * they sit on the master face (x, y, size), which is masterWidth x masterHeight.
 */
public class HairStyle implements Serializable {

    private final String frontImagePath;
    private final String backImagePath;
    private final float category;
    private final float subCategory;
    private final int layerType;
    private final int colorType;
    private final int layerOrder;
    private final int layerTag;

    public HairStyle(String front, String back, float x, float y, int width, int height, int masterWidth, int masterHeight) {
        this.frontImagePath = front;
        this.backImagePath = back;
        this.category = x;
        this.subCategory = y;
        this.layerType = width;
        this.colorType = height;
        this.layerOrder = masterWidth;
        this.layerTag = masterHeight;
    }

    public String getFrontImagePath() { return frontImagePath; }
    public String getBackImagePath() { return backImagePath; }
    /** the thumbnail, decrypted from the front image */
    public String getImageName() { return frontImagePath; }
    /** x on the master face */
    public float getCategory() { return category; }
    /** y on the master face */
    public float getSubCategory() { return subCategory; }
    /** width */
    public int getLayerType() { return layerType; }
    /** height */
    public int getColorType() { return colorType; }
    /** master face width */
    public int getLayerOrder() { return layerOrder; }
    /** master face height */
    public int getLayerTag() { return layerTag; }
}
