/*
 * Holds one face record as plain mutable fields, filled either by the seven-argument constructor
 * or one setter at a time. The alias methods below read or write the same fields as the column
 * accessors. A value set through one name therefore shows through all the others: setImagePath
 * changes what getThumbPath, getFacePath and getImageName return. Strings start empty and numbers
 * start at 0.
 */
package app.face;

/**
 * One FACE_MASTER_TABLE row: a face and its look. faceType is "FIXED", "FREE FACE" or "MY FACE".
 * The fields follow the table's columns; the other names callers use are aliases of them.
 */
public class FaceTemplate {

    /**
     * Stays 0 unless setFaceId is called, since neither constructor sets it; getId returns this
     * same value.
     */
    private int faceId;
    /**
     * Starting as empty strings means an unset text column reads as "" rather than null; only
     * passing null to a setter or the constructor makes one null.
     */
    private String faceType = "";
    private String thumbPath = "";
    private String gender = "";
    private String ageGroup = "";
    private String color = "";
    /**
     * Both stay 0 after the no-argument constructor until they are set.
     */
    private int width;
    private int height;
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";

    public FaceTemplate() {
    }

    /**
     * Sets the look columns in one call; faceId stays 0 and field1 to field5 stay empty.
     */
    public FaceTemplate(String faceType, String thumbPath, String gender, String ageGroup, String color, int width, int height) {
        this.faceType = faceType;
        this.thumbPath = thumbPath;
        this.gender = gender;
        this.ageGroup = ageGroup;
        this.color = color;
        this.width = width;
        this.height = height;
    }

    /**
     * Plain accessors: each setter stores what it is given without any check.
     */
    public int getFaceId() { return faceId; }
    public void setFaceId(int faceId) { this.faceId = faceId; }
    public String getFaceType() { return faceType; }
    public void setFaceType(String faceType) { this.faceType = faceType; }
    public String getThumbPath() { return thumbPath; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getAgeGroup() { return ageGroup; }
    public void setAgeGroup(String ageGroup) { this.ageGroup = ageGroup; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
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

    // FACE_ID
    public int getId() { return faceId; }
    // FACE_TYPE
    public void setFaceName(String faceName) { this.faceType = faceName; }
    // THUMB_PATH: a face_thumb drawable name or a saved image path
    public String getTHUMB_PATH() { return thumbPath; }
    /**
     * Three more read-only aliases of thumbPath, with no storage of their own.
     */
    public String getImageName() { return thumbPath; }
    public String getFacePath() { return thumbPath; }
    public String getImagePath() { return thumbPath; }
    public void setImagePath(String imagePath) { this.thumbPath = imagePath; }
    // AGE_GROUP
    public void setAgeRange(String ageRange) { this.ageGroup = ageRange; }
    // COLOR: the skin colour, e.g. "#E3A980"
    public String getSkinColor() { return color; }
    public void setSkinColor(String skinColor) { this.color = skinColor; }
    /**
     * Also returns the colour string, so it gives the same value as getColor and getSkinColor.
     */
    public String getSuffix() { return color; }
    // FIELD_1..5
    public void setExtra1(String extra1) { this.field1 = extra1; }
    public void setExtra2(String extra2) { this.field2 = extra2; }
    public void setExtra3(String extra3) { this.field3 = extra3; }
    public void setExtra4(String extra4) { this.field4 = extra4; }
    public void setExtra5(String extra5) { this.field5 = extra5; }
}
