/*
 * Drives the sticker panel through its three tabs and their controls, and checks each control's
 * paired callback on a logging listener from PanelHost. Tab switching must show only the chosen
 * layout and highlight only its label. Each block of controls is then checked against the exact
 * run of calls it produced, with heard clearing the log between blocks.
 */
package app.resources4;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.resources2.PanelHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPanelTest {
    PanelHost host = new PanelHost();
    StickerActions.Listener listener = host.listener(StickerActions.Listener.class);
    StickerPresenter presenter = StickerPresenter.create(host.activity, listener).build();

    @Test
    public void eachControlChangesTheDrawableStickerThroughItsPairedCallback() throws Exception {
        host.show(presenter.getView());
        // Each row holds a tab button, its label and the layout it shows.
        int[][] tabs = {{IdRes.tab_Controls, IdRes.txt1, IdRes.controls_layout},
                {IdRes.tab_Color_Opacity, IdRes.txt2, IdRes.colorOpacity_layout}, {IdRes.tab_3d, IdRes.txt3, IdRes._3d_layout}};
        for (int[] tab : tabs) {
            host.click(tab[0]);
            for (int[] other : tabs) {
                assertEquals(other == tab ? View.VISIBLE : View.INVISIBLE, host.activity.findViewById(other[2]).getVisibility());
                // The chosen tab's label turns white, and the others keep the unselected colour.
                assertEquals(other == tab ? Color.WHITE : 0xFFAB61D8, ((TextView) host.activity.findViewById(other[1])).getCurrentTextColor());
            }
            host.shot("sticker_panel_" + host.activity.getResources().getResourceEntryName(tab[2]));
        }

        // controls tab
        for (int id : new int[]{IdRes.btnMoveUp, IdRes.btnMoveLeft, IdRes.btnCenter, IdRes.btnMoveRight, IdRes.btnMoveDown,
                IdRes.btn_inc_size, IdRes.btn_dec_size, IdRes.btn_left_rotate, IdRes.btn_right_rotate, IdRes.btn_duplicate}) {
            // Ten buttons are clicked in order, and each adds exactly one entry to the log.
            host.click(id);
        }
        // The five move buttons report onAlignChanged with their direction. The size, rotation and
        // duplicate buttons are paired with callbacks whose names differ from their ids.
        assertEquals("onAlignChanged[TOP] onAlignChanged[LEFT] onAlignChanged[CENTER] onAlignChanged[RIGHT] onAlignChanged[BOTTOM] "
                + "onUnderlineClicked[] onStrikeClicked[] onFontClicked[] onItalicClicked[] onAlignClicked[]", host.heard());

        // colour / opacity tab
        host.tap(IdRes.sb_sticker_opacity, 0f);
        host.tap(IdRes.sb_sticker_hue, 1f);
        host.tap(IdRes.lineColorPicker, .3f);
        host.click(IdRes.colorPicker_image);
        host.click(IdRes.cancel);
        // The bars' ends show their ranges: opacity starts at 0.0 and hue reaches 360.0. A tap at
        // 0.3 picks palette entry 4, the image button requests the palette, and cancel resets the
        // hue to 1.0.
        assertEquals("onOpacityChanged[0.0] onHueChanged[360.0] onColorChanged[" + Color.parseColor(palette.ColorPalette.colors[4])
                + "] onPaletteRequested[] onHueChanged[1.0]", host.heard());
        host.click(IdRes.colorPicker);
        host.okColorDialog();
        // Accepting the colour dialog unchanged reports -1, opaque white.
        assertEquals("onColorChanged[-1]", host.heard());

        // 3D tab
        host.tap(IdRes.sb_sticker_vertical, 0f);
        host.tap(IdRes.sb_sticker_horizontal, 1f);
        host.tap(IdRes.sb_sticker_rotation, 0f);
        // The bars' ends show the ranges: vertical and horizontal span ±30, and rotation starts at
        // -180.
        assertEquals("onVerticalChanged[-30.0] onHorizontalChanged[30.0] onRotationChanged[-180.0]", host.heard());
    }
}
