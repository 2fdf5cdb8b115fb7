/*
 * Drives the text-style panel through its six tabs and then through each tab's controls, checking
 * that every control reports to the listener through its paired callback. The presenter is built
 * around PanelHost's logging proxy. heard clears the log, so each assertion sees only the calls
 * made since the one before it. The exact strings, including argument values, fix the pairing
 * between controls and callbacks.
 */
package app.resources2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPanelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, proxy and log.
     */
    PanelHost host = new PanelHost();
    TextStyleView.TextStyleListener listener = host.listener(TextStyleView.TextStyleListener.class);
    TextStylePresenter presenter = TextStylePresenter.builder(host.activity, listener).build();

    /**
     * Takes the row-th child currently laid out, which is the row-th visible row rather than an
     * adapter position.
     */
    void rowClick(int list, int row) {
        ((RecyclerView) host.activity.findViewById(list)).getChildAt(row).performClick();
    }

    @Test
    public void eachTabAndControlRestylesTheTextThroughItsPairedCallback() throws Exception {
        presenter.setupPickers();
        host.show(presenter.getView());
        // Each row pairs a tab button, its label and the layout that tab reveals.
        int[][] tabs = {{Id.tab_controls, Id.txt1, Id.lay_control}, {Id.tab_font, Id.txt2, Id.rv_font},
                {Id.tab_color_, Id.txt3, Id.lay_color}, {Id.tab_shadow_, Id.txt4, Id.lay_shadow},
                {Id.tab_bg_color_, Id.txt5, Id.lay_bg_color}, {Id.tab_3D, Id.txt6, Id._3d_layout}};
        for (int[] tab : tabs) {
            host.click(tab[0]);
            for (int[] other : tabs) {
                // The rows are compared by identity. Only the clicked tab's layout is VISIBLE and
                // only its label takes the highlight colour, while every other layout is INVISIBLE
                // and every other label is black.
                assertEquals(other == tab ? View.VISIBLE : View.INVISIBLE, host.activity.findViewById(other[2]).getVisibility());
                assertEquals(other == tab ? 0xFFD8D761 : Color.BLACK, ((TextView) host.activity.findViewById(other[1])).getCurrentTextColor());
            }
            // The file name uses the layout's resource entry name, for example
            // text_panel_lay_color.
            host.shot("text_panel_" + host.activity.getResources().getResourceEntryName(tab[2]));
        }

        // controls tab
        host.click(Id.left_);
        host.click(Id.iv_bold);
        host.click(Id.iv_edit);
        assertEquals("onAlignmentChanged[LEFT] onFontStyleChanged[BOLD] onResetRequested[]", host.heard());
        host.touch(Id.btnMoveUp, MotionEvent.ACTION_DOWN, .5f);
        host.touch(Id.btnMoveUp, MotionEvent.ACTION_MOVE, .5f);
        host.touch(Id.btnMoveUp, MotionEvent.ACTION_UP, .5f);
        host.click(Id.btnCenter);
        // The down on btnMoveUp reports onGravityChanged[TOP], the move and the up each report
        // onClearRequested, and the btnCenter click reports CENTER.
        assertEquals("onGravityChanged[TOP] onClearRequested[] onClearRequested[] onGravityChanged[CENTER]", host.heard());
        host.click(Id.btn_inc_size);
        host.click(Id.btn_dec_size);
        host.click(Id.btn_left_rotate);
        host.click(Id.btn_right_rotate);
        host.click(Id.iv_duplicate);
        assertEquals("onUnderlineClicked[] onStrikeClicked[] onFontClicked[] onItalicClicked[] onAlignClicked[]", host.heard());

        // font tab: a row names an asset font that loads
        rowClick(Id.rv_font, 1);
        // Read before heard clears the log. The next line strips everything up to "[" and the
        // closing "]" to leave the asset path, and createFromAsset throws if no such font asset
        // exists.
        assertTrue(host.log.get(0).startsWith("onPatternSelected[fonts/"));
        android.graphics.Typeface.createFromAsset(host.activity.getAssets(), host.heard().replaceAll(".*\\[|]", ""));

        // colour tab
        host.tap(Id.textColorPicker, .3f);
        host.tap(Id.sb_text_opacity, 0f);
        rowClick(Id.rvTextures, 0);
        host.click(Id.cancel3);
        host.click(Id.colorPicker_text_image);
        host.click(Id.cancel1);
        // A tap at 0.3 of the picker selects palette entry 4, and the left end of the opacity bar
        // gives 0.0. Texture row 0 gives pattern1. cancel3 resets the texture to -1, the image
        // button reports undo, and cancel1 sets the colour to -1, which is Color.WHITE as an int.
        assertEquals("onTextColorChanged[" + Color.parseColor(palette.ColorPalette.colors[4]) + "] onLetterSpacingChanged[0.0] "
                + "onTextureChanged[" + Drawable2.pattern1 + "] onTextureChanged[-1] onUndoClicked[] onTextColorChanged[-1]", host.heard());
        host.click(Id.colorPicker_text);
        host.okColorDialog();
        // Accepting the colour dialog unchanged reports -1, opaque white.
        assertEquals("onTextColorChanged[-1]", host.heard());

        // shadow tab
        host.click(Id.cancel4);
        host.tap(Id.textShadowColorPicker, 0.1f);
        host.tap(Id.sb_text_shadow, 1f);
        host.click(Id.colorPicker_text_shadow_image);
        // cancel4 clears the shadow, and a tap at 0.1 picks black. The right end of the shadow bar
        // reports 30, and the image button reports onTextureClicked.
        assertEquals("onShadowCleared[] onShadowColorChanged[" + Color.BLACK + "] onTextureOpacityChanged[30] onTextureClicked[]", host.heard());

        // background tab
        host.tap(Id.textBgColorPicker, .99f);
        host.tap(Id.sb_text_bg_opacity, 1f);
        rowClick(Id.rv_Bg_Textures, 1);
        host.click(Id.colorPicker_text_bg_image);
        host.click(Id.colorPicker_bgText);
        host.okColorDialog();
        host.click(Id.cancel_Bg_Color);
        int brown = Color.parseColor("#795548");
        // A tap near the right end picks brown, and the full opacity bar reports 255.0. Row 1
        // gives pattern2. After that, accepting the dialog reports the brown already chosen, and
        // cancel_Bg_Color reports 0, a fully transparent colour.
        assertEquals("onBgColorChanged[" + brown + "] onLineSpacingChanged[255.0] onFontChanged[" + Drawable2.pattern2
                + "] onBoldClicked[] onBgColorChanged[" + brown + "] onBgColorChanged[0]", host.heard());

        // 3D tab
        host.tap(Id.sb_sticker_horizontal, 0f);
        host.tap(Id.sb_sticker_vertical, 1f);
        host.tap(Id.sb_sticker_curve_rotation, .5f);
        // Three taps give only two entries. The horizontal bar's left end reports -45.0, the
        // vertical bar's right end reports 45.0, and the tap at the middle of the curve bar adds
        // nothing.
        assertEquals("onTextSizeChanged[-45.0] onTextureScaleChanged[45.0]", host.heard());
    }
}
