/*
 * Connects a text-editing toolbar to a TextStyleListener. The toolbar calls the TextStyleView
 * methods here, and most of them forward the value or click straight to the listener. The opacity
 * and shadow-radius setters go back to the toolbar instead. Instances come only from builder(),
 * which rejects a null context or listener, keeps both through weak references and creates the
 * toolbar with this presenter as its callback target. Events are dropped silently once the
 * listener has been collected. Text, background and shadow colors are kept here so the color
 * dialog can open on the last value sent.
 */
package app.resources2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.lang.ref.WeakReference;

import adapters.FontAdapter;
import adapters.OnItemClickListener;
import adapters.TextureAdapter;
import helpers.TextStyleHelper;
import yuku.ambilwarna.AmbilWarnaDialog;

public class TextStylePresenter implements TextStyleView {
    /**
     * Raw WeakReference to the Context, so every use casts get() to Context.
     */
    private WeakReference contextRef;
    private WeakReference<TextStyleListener> listenerRef;
    private TextEditorApi toolbar = null;
    /**
     * The last text, background and shadow colors sent through the setters, defaulting to white
     * and transparent. They seed the color dialog, and onCancel restores these defaults.
     */
    int textColor = Color.WHITE;
    int textBgColor = Color.TRANSPARENT;
    int textShadow = Color.TRANSPARENT;


    /**
     * Opens the color dialog on the stored color for the given target and, on OK, routes the
     * chosen color to the matching listener callback. Cancelling the dialog sends nothing.
     */
    private void showColorDialog(ColorTarget target) {
        // A target that matches none of the branches, null included, leaves 0 as the starting
        // color.
        int color = 0;
        if (target == ColorTarget.TEXT_COLOR) {
            color = textColor;
        } else if (target == ColorTarget.TEXT_BG_COLOR) {
            color = textBgColor;
        } else if (target == ColorTarget.TEXT_SHADOW) {
            color = textShadow;
        }
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog((Context) contextRef.get(), color, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // target is the captured method parameter, so each dialog reports to the callback
                // for the target it was opened with.
                if (target == ColorTarget.TEXT_COLOR) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onTextColorChanged(color);
                    }
                } else if (target == ColorTarget.TEXT_BG_COLOR) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onBgColorChanged(color);
                    }

                } else if (target == ColorTarget.TEXT_SHADOW) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onShadowColorChanged(color);
                    }
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        colorPicker.show();
    }

    @Override
    public void setLetterSpacing(double spacing) {
        if (listenerRef.get() != null) {
            listenerRef.get().onLetterSpacingChanged(spacing);
        }
    }

    /**
     * Background opacity goes to the toolbar rather than the listener. The constructor always
     * assigns the toolbar, so the null check only matters if that changes.
     */
    @Override
    public void setTextBgOpacity(int opacity) {
        if (toolbar != null) {
            toolbar.setTextBgOpacity(opacity);
        }
    }

    private void init() {

    }
    /**
     * Each action restores a default and notifies the listener, but the stored color is reset only
     * when the listener is still present. Cancelling the shadow reports onShadowCleared rather
     * than a transparent color.
     */
    @Override
    public void onCancel(CancelAction action) {
        if (action == CancelAction.TEXT_COLOR_CANCEL) {
            if (listenerRef.get() != null) {
                textColor = Color.WHITE;
                listenerRef.get().onTextColorChanged(textColor);
            }
        } else if (action == CancelAction.TEXT_BG_COLOR_CANCEL) {
            if (listenerRef.get() != null) {
                textBgColor = Color.TRANSPARENT;
                listenerRef.get().onBgColorChanged(textBgColor);
            }
        } else if (action == CancelAction.TEXT_SHADOW_CANCEL) {
            if (listenerRef.get() != null) {
                textShadow = Color.TRANSPARENT;
                listenerRef.get().onShadowCleared();
            }
        } else if (action == CancelAction.TEXTURE_CANCEL) {
            if (listenerRef.get() != null) {
                // "-1" clears the texture
                listenerRef.get().onTextureChanged("-1");
            }
        }
    }

    @Override
    public void onReset() {
        if (listenerRef.get() != null) {
            listenerRef.get().onResetRequested();
        }
    }

    /**
     * The cast succeeds only while the toolbar object is a View, as the TextEditorView built in
     * the constructor is expected to be.
     */
    @Override
    public View getView() {
        return (View) toolbar;
    }

    /**
     * Installs three adapters on the toolbar, each with its own layout manager: a five-column
     * vertical grid of fonts and two single-row horizontal lists of the textures from
     * TextStyleHelper. Item clicks reach the listener as model.toString(). Nothing happens if the
     * context has been collected.
     */
    @Override
    public void setupPickers() {
        if (contextRef.get() != null) {
            FontAdapter fontAdapter = new FontAdapter((Context) contextRef.get());
            GridLayoutManager fontManager =
                    new GridLayoutManager((Context) contextRef.get(), 5,
                            GridLayoutManager.VERTICAL, false);
            toolbar.setFontAdapter(fontAdapter, fontManager);
            fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object model) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onPatternSelected(model.toString());
                    }
                }
            });


            TextureAdapter textureAdapter = new TextureAdapter((Context) contextRef.get(), TextStyleHelper.getTextures());
            GridLayoutManager textureManager =
                    new GridLayoutManager((Context) contextRef.get(), 1,
                            GridLayoutManager.HORIZONTAL, false);
            toolbar.setTextureAdapter(textureAdapter, textureManager);
            textureAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object model) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onTextureChanged(model.toString());
                    }
                }
            });


            // A separate adapter instance over the same texture list, so the background list gets
            // its own click listener.
            TextureAdapter bgTextureAdapter = new TextureAdapter((Context) contextRef.get(), TextStyleHelper.getTextures());
            GridLayoutManager bgTextureManager =
                    new GridLayoutManager((Context) contextRef.get(), 1,
                            GridLayoutManager.HORIZONTAL, false);
            toolbar.setBgTextureAdapter(bgTextureAdapter, bgTextureManager);
            bgTextureAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object model) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onFontChanged(model.toString());
                    }
                }
            });


            // Reached only when the context was available, after all three lists are installed.
            toolbar.setTextOpacity(255);
        }
    }

    @Override
    public void onFontClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onFontClicked();
        }
    }

    @Override
    public void onAlignClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onAlignClicked();
        }
    }

    @Override
    public void onBoldClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onBoldClicked();
        }
    }

    @Override
    public void onItalicClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onItalicClicked();
        }
    }

    @Override
    public void setTextSize(float size) {
        if (listenerRef.get() != null) {
            listenerRef.get().onTextSizeChanged(size);
        }
    }

    @Override
    public void onUnderlineClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onUnderlineClicked();
        }
    }

    @Override
    public void onStrikeClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onStrikeClicked();
        }
    }

    @Override
    public void onClearClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onClearRequested();
        }
    }

    /**
     * Stores the color before notifying, and only when a listener is present, so the next
     * TEXT_COLOR dialog opens on it. The shadow and background setters below follow the same rule.
     */
    @Override
    public void setTextColor(int color) {
        if (listenerRef.get() != null) {
            textColor = color;
            listenerRef.get().onTextColorChanged(color);
        }
    }

    /**
     * Shadow radius goes to the toolbar, not the listener.
     */
    @Override
    public void setShadowRadius(float radius) {
        if (toolbar != null) {
            toolbar.setTextShadow(radius);
        }
    }

    @Override
    public void setTextOpacity(int opacity) {
        if (toolbar != null) {
            toolbar.setTextOpacity(opacity);
        }
    }

    @Override
    public void setTextShadowColor(int color) {
        if (listenerRef.get() != null) {
            textShadow = color;
            listenerRef.get().onShadowColorChanged(color);
        }
    }

    @Override
    public void setFontStyle(FontStyle style) {
        if (listenerRef.get() != null) {
            listenerRef.get().onFontStyleChanged(style);
        }
    }

    @Override
    public void onApply() {
        if (listenerRef.get() != null) {
            listenerRef.get().onUndoClicked();
        }
    }

    @Override
    public void setTextBgColor(int color) {
        if (listenerRef.get() != null) {
            textBgColor = color;
            listenerRef.get().onBgColorChanged(color);
        }
    }

    /**
     * All three pick methods behave the same: the dialog target comes from the argument, not from
     * which method was called.
     */
    @Override
    public void pickTextColor(ColorTarget target) {
        showColorDialog(target);
    }

    @Override
    public void pickBgColor(ColorTarget target) {
        showColorDialog(target);
    }

    @Override
    public void onTextureClick() {
        if (listenerRef.get() != null) {
            listenerRef.get().onTextureClicked();
        }
    }

    @Override
    public void setAlignment(TextAlignment alignment) {
        if (listenerRef.get() != null) {
            listenerRef.get().onAlignmentChanged(alignment);
        }
    }

    @Override
    public void setTextureOpacity(int opacity) {
        if (listenerRef.get() != null) {
            listenerRef.get().onTextureOpacityChanged(opacity);
        }
    }

    @Override
    public void setTextureScale(float scale) {
        if (listenerRef.get() != null) {
            listenerRef.get().onTextureScaleChanged(scale);
        }
    }

    @Override
    public void setLineSpacing(double spacing) {
        if (listenerRef.get() != null) {
            listenerRef.get().onLineSpacingChanged(spacing);
        }
    }

    @Override
    public void pickShadowColor(ColorTarget target) {
        showColorDialog(target);
    }

    @Override
    public void setGravity(Gravity gravity) {
        if (listenerRef.get() != null) {
            listenerRef.get().onGravityChanged(gravity);
        }
    }


    /**
     * Holds the required context and listener until build(). Its constructor is private, so
     * instances come only from builder().
     */
    public static class PresenterBuilder {
        private final Context context;
        private final TextStyleListener listener;
        private String label = null;

        public TextStylePresenter build() {
            return new TextStylePresenter(this);
        }


        private PresenterBuilder(Context context, TextStyleListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    public static PresenterBuilder builder(Context context, TextStyleListener listener) {
        return new PresenterBuilder(context, listener);
    }

    /**
     * Both inputs are checked before anything is stored. The toolbar is created from
     * contextRef.get() while the builder still holds the context strongly, so that lookup cannot
     * return null here.
     */
    private TextStylePresenter(PresenterBuilder builder) {
        if (builder.context == null) {
            throw new RuntimeException("Context cannot be null");
        }
        if (builder.listener == null) {
            throw new RuntimeException("PremiumPresenterListener cannot be null");
        }
        this.contextRef = new WeakReference(builder.context);
        listenerRef = new WeakReference(builder.listener);
        toolbar = new TextEditorView((Context) contextRef.get(), this);
        init();
    }

    /**
     * Selects which setting onCancel restores.
     */
    public enum CancelAction {
        TEXT_COLOR_CANCEL, TEXT_BG_COLOR_CANCEL, TEXT_SHADOW_CANCEL, TEXTURE_CANCEL
    }

    public enum TextAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum FontStyle {
        NORMAL, BOLD, ITALIC
    }

    public enum Gravity {
        LEFT,RIGHT,
        TOP,BOTTOM,
        CENTER
    }

    /**
     * Selects which stored color seeds the dialog and which listener callback receives the chosen
     * color.
     */
    public enum ColorTarget {
        TEXT_COLOR, TEXT_BG_COLOR, TEXT_SHADOW
    }

}
