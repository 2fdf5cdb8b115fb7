/*
 * Holds the columns of one face layer as plain fields with getters and setters, plus alias
 * accessors that read and write those same fields. An alias stores no value of its own, so a write
 * through any name is seen through every other name of that column, and the last write wins:
 * setHairStyle after setName replaces the mask name. String fields start as "", numbers at 0 and
 * flags at false, so a fresh instance returns no null until a null is passed in.
 */
package app.face;

/**
 * One FACE_STICKER_TABLE row: a layer of a face (shape, photo, hair, accessory or body cutout).
 * The fields follow the table's columns. The editor, the sticker and the renderers name the same
 * columns differently; those names are kept below as aliases of the column fields.
 */
public class AvatarItem {

    /**
     * Stays 0 until setStickerId is called, because neither constructor assigns it.
     */
    private int stickerId;
    private int faceId;
    /**
     * Every String field defaults to "", so a getter returns null only after a null was passed to
     * the constructor or to a setter.
     */
    private String stickerType = "";
    private String shapeName = "";
    private String shapeLine = "";
    private String userImagePath = "";
    private String cartoonImagePath = "";
    private String frontImage = "";
    private String backImage = "";
    private String beardName = "";
    private String sunglasses = "";
    private String earring = "";
    private String hat = "";
    private String userCutout = "";
    /**
     * x and y are also reached as the centerX/centerY and posX/posY pairs; all of these names lead
     * to these two fields.
     */
    private float x;
    private float y;
    /**
     * Kept apart from parentWidth and parentHeight; no alias reaches width or height.
     */
    private int width;
    private int height;
    private int parentWidth;
    private int parentHeight;
    private String color = "";
    /**
     * rotation has no alias, so only getRotation and setRotation reach it.
     */
    private float rotation;
    private boolean flip;
    /**
     * blank is read as isBlank, isLocked and isUseCutout, so setting any one of these flags sets
     * them all.
     */
    private boolean blank;
    /**
     * getOrder, getIndex and getFaceShapeIndex return it; setOrder, setSortOrder, setIndex and
     * setFaceShapeIndex all write it.
     */
    private int order;
    /**
     * field1 alone has a reader besides its own getter, namely getOrigin; field2 to field5 are
     * read only through getField2 to getField5.
     */
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";

    /**
     * An empty instance for the setters to fill; every field keeps its default.
     */
    public AvatarItem() {
    }

    /**
     * Takes every column in field order except stickerId and field2 to field5, which stay 0 and
     * ""; a null String argument is stored as null and replaces the "" default.
     */
    public AvatarItem(int faceId, String stickerType, String shapeName, String shapeLine, String userImagePath,
                      String cartoonImagePath, String frontImage, String backImage, String beardName,
                      String sunglasses, String earring, String hat, String userCutout, float x, float y,
                      int width, int height, int parentWidth, int parentHeight, String color, float rotation,
                      boolean flip, boolean blank, int order, String field1) {
        this.faceId = faceId;
        this.stickerType = stickerType;
        this.shapeName = shapeName;
        this.shapeLine = shapeLine;
        this.userImagePath = userImagePath;
        this.cartoonImagePath = cartoonImagePath;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.beardName = beardName;
        this.sunglasses = sunglasses;
        this.earring = earring;
        this.hat = hat;
        this.userCutout = userCutout;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.color = color;
        this.rotation = rotation;
        this.flip = flip;
        this.blank = blank;
        this.order = order;
        this.field1 = field1;
    }

    public int getStickerId() { return stickerId; }
    public void setStickerId(int stickerId) { this.stickerId = stickerId; }
    public int getFaceId() { return faceId; }
    public void setFaceId(int faceId) { this.faceId = faceId; }
    public String getStickerType() { return stickerType; }
    public void setStickerType(String stickerType) { this.stickerType = stickerType; }
    public String getShapeName() { return shapeName; }
    public void setShapeName(String shapeName) { this.shapeName = shapeName; }
    public String getShapeLine() { return shapeLine; }
    public void setShapeLine(String shapeLine) { this.shapeLine = shapeLine; }
    public String getUserImagePath() { return userImagePath; }
    public void setUserImagePath(String userImagePath) { this.userImagePath = userImagePath; }
    public String getCartoonImagePath() { return cartoonImagePath; }
    public void setCartoonImagePath(String cartoonImagePath) { this.cartoonImagePath = cartoonImagePath; }
    public String getFrontImage() { return frontImage; }
    public void setFrontImage(String frontImage) { this.frontImage = frontImage; }
    public String getBackImage() { return backImage; }
    public void setBackImage(String backImage) { this.backImage = backImage; }
    public String getBeardName() { return beardName; }
    public void setBeardName(String beardName) { this.beardName = beardName; }
    public String getSunglasses() { return sunglasses; }
    public void setSunglasses(String sunglasses) { this.sunglasses = sunglasses; }
    public String getEarring() { return earring; }
    public void setEarring(String earring) { this.earring = earring; }
    public String getHat() { return hat; }
    public void setHat(String hat) { this.hat = hat; }
    public String getUserCutout() { return userCutout; }
    public void setUserCutout(String userCutout) { this.userCutout = userCutout; }
    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getParentWidth() { return parentWidth; }
    public void setParentWidth(int parentWidth) { this.parentWidth = parentWidth; }
    public int getParentHeight() { return parentHeight; }
    public void setParentHeight(int parentHeight) { this.parentHeight = parentHeight; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public boolean isFlip() { return flip; }
    public void setFlip(boolean flip) { this.flip = flip; }
    public boolean isBlank() { return blank; }
    public void setBlank(boolean blank) { this.blank = blank; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public String getField1() { return field1; }
    public void setField1(String field1) { this.field1 = field1; }
    public String getField2() { return field2; }
    public void setField2(String field2) { this.field2 = field2; }
    public String getField3() { return field3; }
    public void setField3(String field3) { this.field3 = field3; }
    public String getField4() { return field4; }
    public void setField4(String field4) { this.field4 = field4; }
    public String getField5() { return field5; }
    public void setField5(String field5) { this.field5 = field5; }

    // STICKER_TYPE
    public String getType() { return stickerType; }
    /**
     * setType writes the same stickerType that setStickerType writes.
     */
    public void setType(String type) { this.stickerType = type; }
    // SHAPE_NAME: the face mask drawable
    public String getName() { return shapeName; }
    /**
     * setName and setHairStyle both write shapeName, and getName, getHairStyle, getMaskName,
     * getFaceShapeResource and getDrawableName all read it, so a layer holds a mask name or a hair
     * style name in this one slot, never both.
     */
    public void setName(String name) { this.shapeName = name; }
    public String getHairStyle() { return shapeName; }
    public void setHairStyle(String hairStyle) { this.shapeName = hairStyle; }
    public String getMaskName() { return shapeName; }
    public String getFaceShapeResource() { return shapeName; }
    public String getDrawableName() { return shapeName; }
    // SHAPE_LINE: the encrypted face outline
    public String getGroup() { return shapeLine; }
    /**
     * setGroup and setBeardStyle write shapeLine, the same field that getShapeAsset,
     * getFaceShapePath and getEncryptedImagePath read, so a group written here changes the outline
     * those getters return.
     */
    public void setGroup(String group) { this.shapeLine = group; }
    public String getBeardStyle() { return shapeLine; }
    public void setBeardStyle(String beardStyle) { this.shapeLine = beardStyle; }
    public String getShapeAsset() { return shapeLine; }
    public String getFaceShapePath() { return shapeLine; }
    public String getEncryptedImagePath() { return shapeLine; }
    // USER_IMAGE_PATH: the original photo
    public String getLabel() { return userImagePath; }
    /**
     * setLabel writes userImagePath, so getPath and getUserImagePath return the label afterwards.
     */
    public void setLabel(String label) { this.userImagePath = label; }
    public String getPath() { return userImagePath; }
    // CARTOON_IMAGE_PATH: the saved face image
    public String getImagePath() { return cartoonImagePath; }
    /**
     * setImagePath and setFaceImage write the same cartoonImagePath, so the two names cannot hold
     * different paths.
     */
    public void setImagePath(String imagePath) { this.cartoonImagePath = imagePath; }
    public String getFaceImage() { return cartoonImagePath; }
    public void setFaceImage(String faceImage) { this.cartoonImagePath = faceImage; }
    // FRONT_IMAGE .. HAT: the feature images, slots A..F in column order A, B, C, E, F, D
    public String getSlotA() { return frontImage; }
    /**
     * Each slot letter and its feature name share one field: setSlotA and setHairImage both write
     * frontImage, which getAssetName and getHairPath also read, and slot B is the same field as
     * the hat style.
     */
    public void setSlotA(String slotA) { this.frontImage = slotA; }
    public String getHairImage() { return frontImage; }
    public void setHairImage(String hairImage) { this.frontImage = hairImage; }
    public String getAssetName() { return frontImage; }
    public String getHairPath() { return frontImage; }
    public String getSlotB() { return backImage; }
    public void setSlotB(String slotB) { this.backImage = slotB; }
    public String getHatStyle() { return backImage; }
    public void setHatStyle(String hatStyle) { this.backImage = hatStyle; }
    /**
     * Slot C is the beard image, stored in beardName, not in shapeLine, where setBeardStyle
     * writes.
     */
    public String getSlotC() { return beardName; }
    public void setSlotC(String slotC) { this.beardName = slotC; }
    public String getBeardImage() { return beardName; }
    public void setBeardImage(String beardImage) { this.beardName = beardImage; }
    public String getSlotE() { return sunglasses; }
    public void setSlotE(String slotE) { this.sunglasses = slotE; }
    public String getGlassesImage() { return sunglasses; }
    public void setGlassesImage(String glassesImage) { this.sunglasses = glassesImage; }
    public String getSlotF() { return earring; }
    public void setSlotF(String slotF) { this.earring = slotF; }
    public String getEarringImage() { return earring; }
    public void setEarringImage(String earringImage) { this.earring = earringImage; }
    /**
     * Slot D is hat; setHatImage writes this field, not the one setHatStyle writes, since the hat
     * style is backImage.
     */
    public String getSlotD() { return hat; }
    public void setSlotD(String slotD) { this.hat = slotD; }
    public String getHatImage() { return hat; }
    public void setHatImage(String hatImage) { this.hat = hatImage; }
    // USER_CUTOUT
    public String getImageName() { return userCutout; }
    /**
     * setImageName writes userCutout and is the only alias of that column.
     */
    public void setImageName(String imageName) { this.userCutout = imageName; }
    // X, Y: the layer's top-left
    public float getCenterX() { return x; }
    /**
     * setCenterX and setPosX write the same x as setX, so no layer keeps a separate center and
     * top-left.
     */
    public void setCenterX(float centerX) { this.x = centerX; }
    public float getCenterY() { return y; }
    public void setCenterY(float centerY) { this.y = centerY; }
    public float getPosX() { return x; }
    public void setPosX(float posX) { this.x = posX; }
    public float getPosY() { return y; }
    public void setPosY(float posY) { this.y = posY; }
    // PARENT_WIDTH, PARENT_HEIGHT: the face canvas
    public int getCanvasWidth() { return parentWidth; }
    /**
     * Canvas and view sizes are the same two fields: setViewWidth(300) makes getCanvasWidth and
     * getParentWidth return 300.
     */
    public void setCanvasWidth(int canvasWidth) { this.parentWidth = canvasWidth; }
    public int getCanvasHeight() { return parentHeight; }
    public void setCanvasHeight(int canvasHeight) { this.parentHeight = canvasHeight; }
    public int getViewWidth() { return parentWidth; }
    public void setViewWidth(int viewWidth) { this.parentWidth = viewWidth; }
    public int getViewHeight() { return parentHeight; }
    public void setViewHeight(int viewHeight) { this.parentHeight = viewHeight; }
    // COLOR
    public String getTintColor() { return color; }
    /**
     * setTintColor writes color, which getBackgroundColor also returns; there is no separate
     * background color.
     */
    public void setTintColor(String tintColor) { this.color = tintColor; }
    public String getBackgroundColor() { return color; }
    // FLIP, ISBLANK
    public boolean isFlipped() { return flip; }
    /**
     * setFlipped writes flip, so isFlip and isFlipped always agree.
     */
    public void setFlipped(boolean flipped) { this.flip = flipped; }
    /**
     * setLocked(true) also makes isUseCutout and isBlank true, and setUseCutout(false) unlocks the
     * layer.
     */
    public boolean isLocked() { return blank; }
    public void setLocked(boolean locked) { this.blank = locked; }
    public boolean isUseCutout() { return blank; }
    public void setUseCutout(boolean useCutout) { this.blank = useCutout; }
    // ORDER1: the drawing order
    public void setSortOrder(int sortOrder) { this.order = sortOrder; }
    /**
     * setIndex(3) makes getOrder and getFaceShapeIndex return 3 as well.
     */
    public int getIndex() { return order; }
    public void setIndex(int index) { this.order = index; }
    public int getFaceShapeIndex() { return order; }
    public void setFaceShapeIndex(int faceShapeIndex) { this.order = faceShapeIndex; }
    // FIELD_1: where the photo came from ("camera"/"gallery"); FIELD_2..5 unused extras
    public String getOrigin() { return field1; }
    /**
     * setUserImageName and setFirstExtra overwrite the origin that getOrigin reads; for example,
     * setFirstExtra("x") makes getOrigin return "x".
     */
    public void setUserImageName(String userImageName) { this.field1 = userImageName; }
    public void setFirstExtra(String firstExtra) { this.field1 = firstExtra; }
    /**
     * setSecondExtra to setFifthExtra and setSlotG to setSlotJ pair up on field2 to field5; for
     * example, setSlotG and setSecondExtra both write field2.
     */
    public void setSecondExtra(String secondExtra) { this.field2 = secondExtra; }
    public void setThirdExtra(String thirdExtra) { this.field3 = thirdExtra; }
    public void setFourthExtra(String fourthExtra) { this.field4 = fourthExtra; }
    public void setFifthExtra(String fifthExtra) { this.field5 = fifthExtra; }
    public void setSlotG(String slotG) { this.field2 = slotG; }
    public void setSlotH(String slotH) { this.field3 = slotH; }
    public void setSlotI(String slotI) { this.field4 = slotI; }
    public void setSlotJ(String slotJ) { this.field5 = slotJ; }
}
