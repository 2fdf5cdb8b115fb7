package app.model;

import java.io.Serializable;

/**
 * One face shape of the catalog (FaceTemplates): the mask drawable, its encrypted outline and where
 * it sits on the master face (x, y, size), which is masterWidth x masterHeight.
 */
public class FaceShapeModel implements Serializable {

    private final String faceImagePath;
    private final String faceMaskPath;
    private final float category;
    private final float subCategory;
    private final int layerType;
    private final int colorType;
    private final int layerOrder;
    private final int layerTag;

    public FaceShapeModel(String face, String faceLine, float x, float y, int width, int height, int masterWidth, int masterHeight) {
        this.faceImagePath = face;
        this.faceMaskPath = faceLine;
        this.category = x;
        this.subCategory = y;
        this.layerType = width;
        this.colorType = height;
        this.layerOrder = masterWidth;
        this.layerTag = masterHeight;
    }

    public String getFaceImagePath() { return faceImagePath; }
    public String getFaceMaskPath() { return faceMaskPath; }
    /** the thumbnail, decrypted from the outline asset */
    public String getImageName() { return faceMaskPath; }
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
