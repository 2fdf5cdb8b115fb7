/*
 * Holds one background template row as mutable fields with getters and setters, plus read-only
 * alias getters over three of them. Every string field starts as the empty string and every int as
 * 0. A record from the no-argument constructor therefore returns "" rather than null until a
 * setter passes null. The six-argument constructor fills the descriptive columns. The id, the user
 * image path and field1 to field5 keep their defaults until set.
 */
package app.template;

/**
 * One TEMPLATES row: a poster background. templateCategory is "" for the bundled templates and
 * "My Design" for saved ones; bgPath is "name:x:y:w:h" for a DEFAULT background.
 * The fields follow the table's columns; the other names callers use are aliases of them.
 */
public class BackgroundTemplate {

    /**
     * Stays 0 after either constructor; only setTemplateId assigns it.
     */
    private int templateId;
    private String thumbPath = "";
    private String templateCategory = "";
    private int width;
    private int height;
    private String bgType = "";
    /**
     * Not parsed here; callers split the colon-separated form the class comment gives, one name
     * followed by four numbers.
     */
    private String bgPath = "";
    private String userImagePath = "";
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";

    public BackgroundTemplate() {
    }

    /**
     * Leaves templateId, userImagePath and field1 to field5 untouched, so they read 0 or ""
     * afterwards.
     */
    public BackgroundTemplate(String thumbPath, String templateCategory, int width, int height, String bgType, String bgPath) {
        this.thumbPath = thumbPath;
        this.templateCategory = templateCategory;
        this.width = width;
        this.height = height;
        this.bgType = bgType;
        this.bgPath = bgPath;
    }

    public int getTemplateId() { return templateId; }
    public void setTemplateId(int templateId) { this.templateId = templateId; }
    public String getThumbPath() { return thumbPath; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public String getTemplateCategory() { return templateCategory; }
    public void setTemplateCategory(String templateCategory) { this.templateCategory = templateCategory; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getBgType() { return bgType; }
    public void setBgType(String bgType) { this.bgType = bgType; }
    public String getBgPath() { return bgPath; }
    public void setBgPath(String bgPath) { this.bgPath = bgPath; }
    public String getUserImagePath() { return userImagePath; }
    public void setUserImagePath(String userImagePath) { this.userImagePath = userImagePath; }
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

    // THUMB_PATH
    public String getImagePath() { return thumbPath; }
    /**
     * Reads the same field as getThumbPath and getImagePath, so the three can never disagree;
     * there is no matching alias setter.
     */
    public String getThumbnail() { return thumbPath; }
    // TEMPLATE_CATEGORY
    public String getCategory() { return templateCategory; }
    // BG_PATH
    public String getBG_PATH() { return bgPath; }
}
