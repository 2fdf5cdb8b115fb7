/*
 * Plain holder for a sticker or character entry, exposed through two accessor sets that share
 * fields: descriptive names such as getLabel and getMaxSize, and table-style names such as
 * getCharacterPath and getWidth. A write through either set is seen by the other, so setWidth
 * changes getMaxSize and setRotation changes getOpacity. The full constructor fills every field
 * except order, category, subtitle, the thumbnail and preview paths, and visible. The empty
 * constructor leaves iconPath, imagePath and label null and the other text fields empty.
 */
package app.sticker;

public class StickerInfo {

    /**
     * Also the character id; a new entry keeps 0 until one is set, since no constructor assigns
     * it.
     */
    private int order;

    /**
     * Also the template id.
     */
    private int packId;

    /**
     * iconPath doubles as the thumb path, imagePath as the character type, and label as the
     * character path under two getter spellings.
     */
    private String iconPath;
    private String imagePath;
    private String label;

    /**
     * scaleX and scaleY back getX and getY.
     */
    private float scaleX;
    private float scaleY;

    /**
     * maxSize and frameCount back getWidth and getHeight; duration and speed back the original
     * width and height.
     */
    private int maxSize;
    private int frameCount;
    private int duration;
    private int speed;
    /**
     * Set through setPriority and the full constructor.
     */
    private int priority;

    /**
     * Backs both getOpacity and getRotation, so a rotation is stored in this value.
     */
    private float opacity;

    /**
     * isEnabled, getEnabled, isFlip and getFlip all read this one flag.
     */
    private boolean enabled;

    /**
     * Unlike the three path fields above, these start as empty strings rather than null.
     */
    private String name = "";
    private String category = "";
    private String subtitle = "";
    private String thumbnailPath = "";
    private String previewPath = "";


    /**
     * Starts true and changes only through setVisible.
     */
    boolean visible = true;

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setPackId(int packId) {
        this.packId = packId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public int getOrder() {
        return order;
    }

    public String getLabel() {
        return label;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getPriority() {
        return priority;
    }

    public int getSpeed() {
        return speed;
    }

    public int getDuration() {
        return duration;
    }

    public float getOpacity() {
        return opacity;
    }

    public int getPackId() {
        return packId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /* ===== CHARACTER_TABLE column names (DatabaseHelper, CharacterInfoRunnable) ===== */

    // CHARACTER_ID is order; ORDER1 is priority.
    public int getCharacterId() { return order; }
    /**
     * Writes order, the same field as setOrder.
     */
    public void setCharacterId(int characterId) { this.order = characterId; }
    public int getTemplateId() { return packId; }
    public void setTemplateId(int templateId) { this.packId = templateId; }
    public String getThumbPath() { return iconPath; }
    public void setThumbPath(String thumbPath) { this.iconPath = thumbPath; }
    public String getCharacterType() { return imagePath; }
    public void setCharacterType(String characterType) { this.imagePath = characterType; }
    public String getCharacterPath() { return label; }
    public void setCharacterPath(String characterPath) { this.label = characterPath; }
    /**
     * Both spellings of the character path accessors read and write label.
     */
    public String getCHARACTER_PATH() { return label; }
    public void setCHARACTER_PATH(String characterPath) { this.label = characterPath; }
    public float getX() { return scaleX; }
    public void setX(float x) { this.scaleX = x; }
    public float getY() { return scaleY; }
    public void setY(float y) { this.scaleY = y; }
    /**
     * Width and height here are maxSize and frameCount, not separate size fields.
     */
    public int getWidth() { return maxSize; }
    public void setWidth(int width) { this.maxSize = width; }
    public int getHeight() { return frameCount; }
    public void setHeight(int height) { this.frameCount = height; }
    public int getOriginalWidth() { return duration; }
    public void setOriginalWidth(int originalWidth) { this.duration = originalWidth; }
    public int getOriginalHeight() { return speed; }
    public void setOriginalHeight(int originalHeight) { this.speed = originalHeight; }
    public boolean getEnabled() { return enabled; }
    /**
     * setFlip writes enabled, so it also changes isEnabled.
     */
    public boolean isFlip() { return enabled; }
    public boolean getFlip() { return enabled; }
    public void setFlip(boolean flip) { this.enabled = flip; }
    /**
     * Rotation shares opacity, so setRotation(90) makes getOpacity return 90.
     */
    public float getRotation() { return opacity; }
    public void setRotation(float rotation) { this.opacity = rotation; }
    /**
     * Field1 through Field5 read name, category, subtitle, thumbnailPath and previewPath.
     */
    public String getField1() { return name; }
    public void setField1(String field1) { this.name = field1; }
    public String getField2() { return category; }
    public void setField2(String field2) { this.category = field2; }
    public String getField3() { return subtitle; }
    public void setField3(String field3) { this.subtitle = field3; }
    public String getField4() { return thumbnailPath; }
    public void setField4(String field4) { this.thumbnailPath = field4; }
    public String getField5() { return previewPath; }
    public void setField5(String field5) { this.previewPath = field5; }

    /* ================= Constructor ================= */

    public StickerInfo(
            int packId,
            String iconPath,
            String imagePath,
            String label,
            float scaleX,
            float scaleY,
            int maxSize,
            int frameCount,
            int duration,
            int speed,
            boolean enabled,
            float opacity,
            int priority,
            String name
    ) {
        // The parameter order differs from the field order: enabled comes before opacity and
        // priority, and name is last.
        this.packId = packId;
        this.iconPath = iconPath;
        this.imagePath = imagePath;
        this.label = label;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.maxSize = maxSize;
        this.frameCount = frameCount;
        this.duration = duration;
        this.speed = speed;
        this.enabled = enabled;
        this.opacity = opacity;
        this.priority = priority;
        this.name = name;
    }

    public StickerInfo() {
    }
}
