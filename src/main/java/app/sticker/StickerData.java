/*
 * Plain holder for one sticker or face-layer row, with two sets of accessors over the same fields:
 * sticker-style names used by BitmapSticker and the column-style names further down. Because the
 * two sets alias, a write through one is seen through the other; for example, setOrder changes
 * what getAlpha returns. The no-argument constructor leaves strings empty and numbers zero, while
 * the nine-argument one stores the lock string exactly as given.
 */
package app.sticker;

public class StickerData {

    private int stickerId;
    private int layerIndex;
    private float posX;
    private float posY;
    private int width;
    private int height;
    private float rotationAngle;
    /**
     * Shared by the alpha and order accessors.
     */
    private int opacity;
    /**
     * Read through getLockMode and getField1; BitmapSticker locks only when it equals Lock.
     */
    private String visibilityFlag = "";
    /**
     * Read through getAssetPath and getField2.
     */
    private String blendMode = "";
    /**
     * Read through getColorHex and getField3.
     */
    private String textureRef = "";
    private String stickerType = "";
    private String stickerPath = "";
    /**
     * Written by both setFileIndex and setId.
     */
    private int fileIndex;

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public int getStickerId() {
        return stickerId;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public String getLockMode() {
        return visibilityFlag;
    }

    public String getAssetPath() {
        return blendMode;
    }

    public String getColorHex() {
        return textureRef;
    }

    public String getStickerType() {
        return stickerType;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public int getHeight() {
        return height;
    }

    public int getAlpha() {
        return opacity;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public int getWidth() {
        return width;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public void setLockMode(String lockMode) {
        this.visibilityFlag = lockMode;
    }

    public void setAssetPath(String assetPath) {
        this.blendMode = assetPath;
    }

    public void setColorHex(String colorHex) {
        this.textureRef = colorHex;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setAlpha(int alpha) {
        this.opacity = alpha;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    /* ===== CHARACTER_FACE_TABLE column names (DatabaseHelper, CharacterInfoRunnable) ===== */

    public void setId(int id) { this.fileIndex = id; }
    /**
     * getCharacterId and getFaceId return the same stickerId and layerIndex as getStickerId and
     * getLayerIndex.
     */
    public int getCharacterId() { return stickerId; }
    public void setCharacterId(int characterId) { this.stickerId = characterId; }
    public int getFaceId() { return layerIndex; }
    public void setFaceId(int faceId) { this.layerIndex = faceId; }
    /**
     * X, Y and rotation alias posX, posY and rotationAngle.
     */
    public float getX() { return posX; }
    public void setX(float x) { this.posX = x; }
    public float getY() { return posY; }
    public void setY(float y) { this.posY = y; }
    public float getRotation() { return rotationAngle; }
    public void setRotation(float rotation) { this.rotationAngle = rotation; }
    /**
     * Order and alpha are one field, so a row's order is what getAlpha reports.
     */
    public int getOrder() { return opacity; }
    public void setOrder(int order) { this.opacity = order; }
    /**
     * Field1 to Field5 map in turn to the lock mode, asset path, color hex, sticker type and
     * sticker path.
     */
    public String getField1() { return visibilityFlag; }
    public void setField1(String field1) { this.visibilityFlag = field1; }
    public String getField2() { return blendMode; }
    public void setField2(String field2) { this.blendMode = field2; }
    public String getField3() { return textureRef; }
    public void setField3(String field3) { this.textureRef = field3; }
    public String getField4() { return stickerType; }
    public void setField4(String field4) { this.stickerType = field4; }
    public String getField5() { return stickerPath; }
    public void setField5(String field5) { this.stickerPath = field5; }

    public StickerData(
            int stickerId,
            int layerIndex,
            float posX,
            float posY,
            int width,
            int height,
            float rotationAngle,
            int opacity,
            String visibilityFlag
    ) {
        this.stickerId = stickerId;
        this.layerIndex = layerIndex;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotationAngle = rotationAngle;
        this.opacity = opacity;
        // Type, path and the other two strings keep their empty defaults, and fileIndex stays 0.
        this.visibilityFlag = visibilityFlag;
    }

    public StickerData() {
    }
}
