package app.core;

/**
 * One template of the caricature list: its name, the preview image name, and the size whose
 * aspect ratio sizes the grid cell.
 */
public class TemplateItem {
    private String name;
    private String previewName;
    private int width;
    private int height;

    public TemplateItem(String name, String previewName, int width, int height) {
        this.name = name;
        this.previewName = previewName;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return this.name;
    }

    public String getPreviewName() {
        return this.previewName;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
