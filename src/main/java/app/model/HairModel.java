package app.model;

/**
 * One catalog item for a beard, glasses, earring or hat layer (BitmapHelper): the encrypted image
 * name and where it sits on the master face (x, y, size), which is masterWidth x masterHeight.
 */
public class HairModel {

    private final String imageName;
    private final float category;
    private final float subCategory;
    private final int layerType;
    private final int colorType;
    private final int layerOrder;
    private final int layerTag;

    public HairModel(String imageName, float x, float y, int width, int height, int masterWidth, int masterHeight) {
        this.imageName = imageName;
        this.category = x;
        this.subCategory = y;
        this.layerType = width;
        this.colorType = height;
        this.layerOrder = masterWidth;
        this.layerTag = masterHeight;
    }

    public String getImageName() { return imageName; }
    public String getImagePath() { return imageName; }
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
