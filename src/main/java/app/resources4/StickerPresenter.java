/*
 * Sits between the sticker editing panel and the app. build() creates a StickerLayout wired back
 * to this presenter, and getView returns it for placement on screen. Panel events arriving through
 * StickerActions are relayed one-to-one to a Listener callback, following the fixed mapping in
 * each method. setHue, setOpacity and resetOpacity go the other way and move the panel's sliders.
 * The Context and Listener are held weakly, so each relay becomes a no-op once the listener is
 * gone.
 */
package app.resources4;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.lang.ref.WeakReference;

public class StickerPresenter implements StickerActions {

    /**
     * Weak references, so the presenter does not keep the hosting Context or Listener alive.
     */
    private WeakReference context;
    private WeakReference listener;
    /**
     * Created once in the constructor and never replaced.
     */
    private StickerView2 stickerView = null;
    /**
     * Initial colour shown in the colour picker dialog. It matches the panel's preselected white.
     */
    int color = Color.WHITE;


    /**
     * Entry point. Returns a Builder that checks both arguments for null only when build() is
     * called.
     */
    public static Builder create(Context context, Listener listener) {
        return new Builder(context, listener);
    }

    /**
     * Opens an AmbilWarna colour dialog seeded with the color field. Cancelling does nothing.
     * Confirming resets the hue slider and reports the chosen colour.
     */
    private void showColorPicker() {

        yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(((Context) context.get()), color, new yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
                // Returns the hue slider to 0 so the new colour is not shifted further by a stale
                // hue.
                if (stickerView != null) {
                    stickerView.resetHueSlider();
                }
                if (listener.get() != null) {
                    ((Listener) listener.get()).onColorChanged(color);
                }
            }
        });
        dialog.show();
    }

    private void setup() {

    }

    @Override
    public View getView() {
        return (View) stickerView;
    }

    @Override
    public void resetOpacity() {

        // Puts the opacity slider back at 255, fully opaque.
        if (context.get() != null) {
            stickerView.setStickerOpacity(255);
        }
    }

    /**
     * Each button command is relayed to one Listener callback. Here rotate-left reaches the
     * listener as onFontClicked.
     */
    @Override
    public void rotateLeft() {
        if (listener.get() != null) {
            ((Listener) listener.get()).onFontClicked();
        }
    }

    @Override
    public void duplicate() {
        if (listener.get() != null) {
            ((Listener) listener.get()).onAlignClicked();
        }
    }

    @Override
    public void setRotation(float rotation) {

        if (listener.get() != null) {
            ((Listener) listener.get()).onRotationChanged(rotation);
        }




    }

    @Override
    public void rotateRight() {
        if (listener.get() != null) {
            ((Listener) listener.get()).onItalicClicked();
        }
    }

    @Override
    public void setOpacity(double progress) {

        // Truncates toward zero, so 200.9 becomes 200 on the slider.
        if (stickerView != null) {
            stickerView.setStickerOpacity((int) progress);
        }
    }

    @Override
    public void increaseSize() {
        if (listener.get() != null) {
            ((Listener) listener.get()).onUnderlineClicked();
        }
    }

    @Override
    public void decreaseSize() {
        if (listener.get() != null) {
            ((Listener) listener.get()).onStrikeClicked();
        }
    }

    @Override
    public void openPalette() {
        if (listener.get() != null) {
            ((Listener) listener.get()).onPaletteRequested();
        }
    }

    @Override
    public void openColorPicker() {
        showColorPicker();
    }

    @Override
    public void resetColor() {
        // A colour reset moves the hue slider to 1, the panel's starting hue, and reports hue 1 to
        // the listener.
        if (stickerView != null) {
            stickerView.setStickerHue(1);
        }
        if (listener.get() != null) {
            ((Listener) listener.get()).onHueChanged(1);
        }
    }

    @Override
    public void align(StickerPresenter.Alignment alignment) {


        if (listener.get() != null) {
            ((Listener) listener.get()).onAlignChanged(alignment);
        }

    }

    @Override
    public void setColor(int color) {
        if (listener.get() != null) {
            ((Listener) listener.get()).onColorChanged(color);
        }
    }

    @Override
    public void onHueChanged(double progress) {
        if (listener.get() != null) {
            ((Listener) listener.get()).onHueChanged(progress);
        }
    }

    @Override
    public void setVertical(float progress) {
        if (listener.get() != null) {
            ((Listener) listener.get()).onVerticalChanged(progress);
        }
    }

    @Override
    public void setHue(double progress) {
        if (stickerView != null) {
            stickerView.setStickerHue((int) progress);
        }
    }

    @Override
    public void setHorizontal(float progress) {
        if (listener.get() != null) {
            ((Listener) listener.get()).onHorizontalChanged(progress);
        }
    }

    @Override
    public void onOpacityChanged(double progress) {

        if (listener.get() != null) {
            ((Listener) listener.get()).onOpacityChanged(progress);
        }
    }

    public enum Alignment {LEFT, RIGHT, TOP, BOTTOM, CENTER}

    public static class Builder {
        private final Context context;
        private final Listener listener;
        private String tag = null;

        public StickerPresenter build() {
            return new StickerPresenter(this);
        }


        private Builder(Context context, Listener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    /**
     * The Builder has already captured both arguments. The checks here reject a null Context or
     * Listener with a RuntimeException before any view is built.
     */
    private StickerPresenter(Builder builder) {
        // Sanity check
        if (builder.context == null) {
            throw new RuntimeException("Context cannot be null");
        } else if (builder.listener == null) {
            throw new RuntimeException("PremiumPresenterListener cannot be null");
        }
        this.context = new WeakReference(builder.context);
        this.listener = new WeakReference(builder.listener);

        // Passes this presenter as the panel's StickerActions. That makes the panel's widget
        // events flow back into the methods above.
        stickerView = new StickerLayout((Context) this.context.get(), this);

        this.setup();
    }
}
