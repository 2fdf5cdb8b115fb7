package app.sticker;

/**
 * Plain data holder with no validation. name, category, subtitle, thumbnailPath and previewPath
 * start as "". iconPath, imagePath and label stay null until set.
 */
public class StickerInfo {

    private int order;

    private int packId;

    private String iconPath;
    private String imagePath;
    private String label;

    private float scaleX;
    private float scaleY;

    private int maxSize;
    private int frameCount;
    private int duration;
    private int speed;
    private int priority;

    private float opacity;

    private boolean enabled;

    private String name = "";
    private String category = "";
    private String subtitle = "";
    private String thumbnailPath = "";
    private String previewPath = "";


    /**
     * Package-private and true by default. Neither constructor changes it.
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
        // order, category, subtitle, thumbnailPath and previewPath are not parameters here. They
        // keep 0 or "" until their setters run. A null name replaces the "" default.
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
