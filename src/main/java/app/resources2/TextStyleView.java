/*
 * Defines both sides of the text-style presenter. TextStyleView lists the calls the toolbar makes
 * into TextStylePresenter, and the nested TextStyleListener lists the callbacks the presenter
 * makes to the owner of the edited text. Most view setters have a listener counterpart that
 * receives the same value unchanged. Click, cancel and reset calls become the listener's Clicked,
 * Requested, Cleared and Changed events.
 */
package app.resources2;

import android.view.View;

public interface TextStyleView {
    void setLetterSpacing(double i);

    void setTextBgOpacity(int textBgOpacity);

    /**
     * Restores the default for the chosen setting and reports it to the listener.
     */
    void onCancel(TextStylePresenter.CancelAction action);

    void onReset();

    View getView();

    /**
     * Call once the presenter exists to fill the toolbar's font and texture lists.
     */
    void setupPickers();

    void onFontClick();

    void onAlignClick();

    void onBoldClick();

    void onItalicClick();

    void setTextSize(float size);

    void onUnderlineClick();

    void onStrikeClick();

    void onClearClick();

    void setTextColor(int color);

    void setShadowRadius(float radius);

    void setTextOpacity(int opacity);

    void setTextShadowColor(int color);

    void setFontStyle(TextStylePresenter.FontStyle style);

    void onApply();

    void setTextBgColor(int color);

    void pickTextColor(TextStylePresenter.ColorTarget target);

    void pickBgColor(TextStylePresenter.ColorTarget target);

    void onTextureClick();

    void setAlignment(TextStylePresenter.TextAlignment alignment);

    void setTextureOpacity(int i);

    void setTextureScale(float scale);
    void setLineSpacing(double lineSpacing);

    void pickShadowColor(TextStylePresenter.ColorTarget target);

    void setGravity(TextStylePresenter.Gravity gravity);

    /**
     * The presenter holds this only through a weak reference, so the owner must keep its own
     * reference alive for callbacks to arrive.
     */
    public interface TextStyleListener {
        void onBgColorChanged(int textBgColor);

        void onShadowColorChanged(int color);

        /**
         * Sent when the shadow is cancelled, in place of a color change.
         */
        void onShadowCleared();

        void onResetRequested();

        void onAlignmentChanged(TextStylePresenter.TextAlignment alignment);

        void onBoldClicked();

        void onItalicClicked();

        void onClearRequested();

        void onUnderlineClicked();

        /**
         * Receives either a texture item's string form or "-1" when the texture is cancelled.
         */
        void onTextureChanged(String texture);

        void onTextColorChanged(int color);

        void onTextureClicked();


        void onFontStyleChanged(TextStylePresenter.FontStyle style);


        void onTextureOpacityChanged(int opacity);

        void onTextureScaleChanged(float scale);

        void onAlignClicked();

        void onTextSizeChanged(float size);

        void onLetterSpacingChanged(double letterSpacing);

        void onUndoClicked();

        void onFontChanged(String data);

        void onFontClicked();

        void onStrikeClicked();

        void onPatternSelected(String name);
        void onLineSpacingChanged(double spacing);
        void onGravityChanged(TextStylePresenter.Gravity gravity);

    }
}
