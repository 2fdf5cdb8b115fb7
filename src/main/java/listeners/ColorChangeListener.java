package listeners;

/** Told the colour a LineColorPicker switched to. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
