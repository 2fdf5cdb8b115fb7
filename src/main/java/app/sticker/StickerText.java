/*
 * Carries one text sticker's stored state between its table row and the sticker items.
 * TextStickerItem.setStyle reads its shadow, background, gravity and X/Y turn, and
 * ColorStickerItem keeps one as its properties. Every field is a plain value with a getter and a
 * setter and no validation. Strings start empty and numbers at 0, so an unset row styles a text
 * with no shadow, a transparent background and centred lines.
 */
package app.sticker;

/**
 * One STICKER_TEXT_INFO row: a text sticker placed on a template. The fields follow the table's
 * columns; colours are ints, opacities 0-255.
 */
public class StickerText {

    private int textId;
    /**
     * The template this sticker belongs to.
     */
    private int templateId;
    private String stickerType = "";
    private String text = "";
    /**
     * Position of the sticker box, as floats.
     */
    private float x;
    private float y;
    /**
     * Box size in whole units.
     */
    private int width;
    private int height;
    private String fontName = "";
    private int textColor;
    private String textTexture = "";
    private int textOpacity;
    private int shadowColor;
    /**
     * setStyle passes this as the shadow blur radius with no offset, so 0 draws no shadow.
     */
    private int shadowValue;
    /**
     * setStyle uses this as the background colour only when no background texture is given; with a
     * texture the base colour is black under the shader.
     */
    private int textBgColor;
    private String textBgTexture = "";
    /**
     * setStyle scales the background alpha by it as alpha * opacity / 255, in integer maths: an
     * opaque colour at 128 gives 128, and 0 hides the background.
     */
    private int textBgOpacity;
    /**
     * setStyle compares exactly: "LEFT" aligns normal, "RIGHT" aligns opposite, and anything else,
     * including "" or "left", centres.
     */
    private String textGravity = "";
    private String textStyle = "";
    private boolean flip;
    private float scale;
    private float rotation;
    /**
     * setStyle copies xRotate and yRotate into the sticker's rotateX and rotateY, in degrees.
     */
    private int xRotate;
    private int yRotate;
    private int zRotate;
    private int order;
    /**
     * Spare text columns, empty until set.
     */
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";

    /**
     * Plain accessors: setters store values unchecked, so passing null replaces an empty default
     * with null.
     */
    public int getTextId() { return textId; }
    public void setTextId(int textId) { this.textId = textId; }
    public int getTemplateId() { return templateId; }
    public void setTemplateId(int templateId) { this.templateId = templateId; }
    public String getStickerType() { return stickerType; }
    public void setStickerType(String stickerType) { this.stickerType = stickerType; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public String getTextTexture() { return textTexture; }
    public void setTextTexture(String textTexture) { this.textTexture = textTexture; }
    public int getTextOpacity() { return textOpacity; }
    public void setTextOpacity(int textOpacity) { this.textOpacity = textOpacity; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public int getShadowValue() { return shadowValue; }
    public void setShadowValue(int shadowValue) { this.shadowValue = shadowValue; }
    public int getTextBgColor() { return textBgColor; }
    public void setTextBgColor(int textBgColor) { this.textBgColor = textBgColor; }
    public String getTextBgTexture() { return textBgTexture; }
    public void setTextBgTexture(String textBgTexture) { this.textBgTexture = textBgTexture; }
    public int getTextBgOpacity() { return textBgOpacity; }
    public void setTextBgOpacity(int textBgOpacity) { this.textBgOpacity = textBgOpacity; }
    public String getTextGravity() { return textGravity; }
    public void setTextGravity(String textGravity) { this.textGravity = textGravity; }
    public String getTextStyle() { return textStyle; }
    public void setTextStyle(String textStyle) { this.textStyle = textStyle; }
    public boolean isFlip() { return flip; }
    public void setFlip(boolean flip) { this.flip = flip; }
    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public int getXRotate() { return xRotate; }
    public void setXRotate(int xRotate) { this.xRotate = xRotate; }
    public int getYRotate() { return yRotate; }
    public void setYRotate(int yRotate) { this.yRotate = yRotate; }
    public int getZRotate() { return zRotate; }
    public void setZRotate(int zRotate) { this.zRotate = zRotate; }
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
}
