/*
 * Builds the sticker editing panel by inflating layout_sticker into this RelativeLayout. The panel
 * has three tabs: controls, colour/opacity and 3D. Each widget listener forwards the user's input
 * to the StickerActions passed to the constructor. Each forward is skipped when that object is no
 * longer reachable. The presenter can also push slider positions back through the StickerView2
 * methods. initViews is called from the constructor and must run before setSelected, because it
 * fills the tabs array that setSelected reads.
 */
package app.resources4;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;

import java.lang.ref.WeakReference;

import listeners.ColorChangeListener;
import palette.ColorPalette;
import uz.shift.colorpicker.LineColorPicker;

public class StickerLayout extends RelativeLayout implements StickerView2 {

    /**
     * Held weakly so the panel does not keep the Context or the actions object alive. Every use
     * must check get() for null first.
     */
    private WeakReference context = null;
    private WeakReference listener = null;
    /**
     * Holds the three tab title views in tab order. setSelected uses them to recolour the active
     * tab.
     */
    private TextView[] tabs = new TextView[3];

    /**
     * Both references are stored before initViews runs, because initViews reads the context to
     * obtain the inflater.
     */
    public StickerLayout(Context context, StickerActions listener) {
        super(context);
        this.context = new WeakReference(context);
        this.listener = new WeakReference(listener);
        initViews();
    }






    /**
     * Moves the hue slider to 0 without notifying anyone directly. Used after a colour is picked
     * so hue shifts start from that colour.
     */
    @Override
    public void resetHueSlider() {
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_hue)).setProgress(0);

    }

    /**
     * Hides all three tab bodies so that a tab click can then show exactly one of them.
     */
    void hideControlLayouts() {
        findViewById(IdRes.controls_layout).setVisibility(INVISIBLE);
        findViewById(IdRes.colorOpacity_layout).setVisibility(INVISIBLE);
        findViewById(IdRes._3d_layout).setVisibility(INVISIBLE);
    }


    /**
     * Inflates the layout into this view, so the findViewById calls after it search the panel's
     * own children. It then wires the tabs, colour controls, sliders and buttons, and gives each
     * slider its starting range and position.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater)
                ((Context) context.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(LayoutRes.layout_sticker, this);

        tabs[0] = (TextView) findViewById(IdRes.txt1);
        tabs[1] = (TextView) findViewById(IdRes.txt2);
        tabs[2] = (TextView) findViewById(IdRes.txt3);
        // Starts on the controls tab: txt1 is highlighted and only controls_layout is made
        // visible.
        setSelected(IdRes.txt1);
        findViewById(IdRes.controls_layout).setVisibility(VISIBLE);
        ((LinearLayout) findViewById(IdRes.tab_Controls)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler follows the same order: hide everything, recolour the titles,
                // then show its own body.
                hideControlLayouts();
                setSelected(IdRes.txt1);
                findViewById(IdRes.controls_layout).setVisibility(VISIBLE);

            }
        });
        ((LinearLayout) findViewById(IdRes.tab_Color_Opacity)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControlLayouts();
                setSelected(IdRes.txt2);
                findViewById(IdRes.colorOpacity_layout).setVisibility(VISIBLE);
            }
        });
        ((LinearLayout) findViewById(IdRes.tab_3d)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControlLayouts();
                setSelected(IdRes.txt3);
                findViewById(IdRes._3d_layout).setVisibility(VISIBLE);
            }
        });


        // Converts each palette entry with Color.parseColor. An entry the parser cannot read
        // throws IllegalArgumentException and stops panel construction. White is then preselected,
        // matching the presenter's initial colour.
        int[] colors = new int[ColorPalette.colors.length];
        for (int r = 0; r < colors.length; r++) {
            colors[r] = Color.parseColor(ColorPalette.colors[r]);

        }
        ((LineColorPicker) findViewById(IdRes.lineColorPicker)).setColors(colors);
        ((LineColorPicker) findViewById(IdRes.lineColorPicker)).setSelectedColor(Color.parseColor("#ffffff"));
        ((LineColorPicker) findViewById(IdRes.lineColorPicker)).setOnColorChangedListener(new ColorChangeListener() {

            // A new palette colour first puts the hue slider back to 0, so no earlier hue shift is
            // carried over. It then hands the colour int to setColor.
            @Override
            public void onColorChanged(int i) {
                ((StartPointSeekBar) findViewById(IdRes.sb_sticker_hue)).setProgress(0);
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).setColor(i);
                }
            }
        });
        ((ImageView) findViewById(IdRes.colorPicker_image)).setOnClickListener(new OnClickListener() {

            // Opening the palette is left to the actions object. The panel only forwards the
            // request.
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).openPalette();
                }
            }
        });
        ((ImageView) findViewById(IdRes.colorPicker)).setOnClickListener(new OnClickListener() {

            // Forwards the request to open the free colour picker.
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).openColorPicker();
                }
            }
        });

        ((ImageView) findViewById(IdRes.cancel)).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Forwards a colour reset. The actions object decides how the hue slider and the
                // listeners are reset.
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).resetColor();
                }
            }
        });


        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_opacity)).setRange(0.0, 255.0);

        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_opacity)).setProgress(255.0);
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_opacity)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // Opacity runs over 0 to 255 and starts at 255, the fully opaque end of the Android
            // alpha scale. The raw double is forwarded unchanged, for example 127.5 for a half-way
            // drag.
            public void onProgressChanged(StartPointSeekBar StartPointSeekBar, double d) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).onOpacityChanged(d);
                }
            }
        });

        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_hue)).setRange(0.0, 360.0);
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_hue)).setProgress(1.0);
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_hue)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // Hue runs over 0 to 360 degrees and starts at 1. Each drag reports the current
            // position as a double.
            public void onProgressChanged(StartPointSeekBar StartPointSeekBar, double d) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).onHueChanged(d);


                }
            }
        });

        ((LinearLayout) findViewById(IdRes.btnMoveUp)).setOnClickListener(new OnClickListener() {
            // Each of the five direction buttons sends a fixed Alignment constant. Here the up
            // button maps to TOP.
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).align(StickerPresenter.Alignment.TOP);

                }
            }
        });

        ((LinearLayout) findViewById(IdRes.btnMoveLeft)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).align(StickerPresenter.Alignment.LEFT);
                }
            }
        });

        ((ImageButton) findViewById(IdRes.btnCenter)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).align(StickerPresenter.Alignment.CENTER);
                }
            }
        });

        ((LinearLayout) findViewById(IdRes.btnMoveRight)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).align(StickerPresenter.Alignment.RIGHT);
                }
            }
        });

        ((LinearLayout) findViewById(IdRes.btnMoveDown)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).align(StickerPresenter.Alignment.BOTTOM);
                }
            }
        });

        ((LinearLayout) findViewById(IdRes.btn_dec_size)).setOnClickListener(new OnClickListener() {
            // The size and rotate buttons send commands with no value. The size or angle step is
            // chosen by the actions object.
            @Override
            public void onClick(View v) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).decreaseSize();
                }
            }
        });
        ((LinearLayout) findViewById(IdRes.btn_inc_size)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).increaseSize();
                }
            }
        });
        ((LinearLayout) findViewById(IdRes.btn_left_rotate)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).rotateLeft();
                }
            }
        });
        ((LinearLayout) findViewById(IdRes.btn_right_rotate)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).rotateRight();
                }
            }
        });
        ((RelativeLayout) findViewById(IdRes.btn_duplicate)).setOnClickListener(new OnClickListener() {
            // Forwards a duplicate request.
            @Override
            public void onClick(View v) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).duplicate();
                }
            }
        });
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_vertical)).setRange(-30, 30);
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_vertical)).setProgress(0.0);

        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_vertical)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // The vertical offset runs from -30 to 30 starting at 0. The double is narrowed to
            // float, so a drag to 12.5 arrives as 12.5f.
            @Override
            public void onProgressChanged(StartPointSeekBar StartPointSeekBar, double d) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).setVertical((float) d);
                }
            }
        });
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_horizontal)).setRange(-30, 30);
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_horizontal)).setProgress(0.0);

        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_horizontal)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar StartPointSeekBar, double d) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).setHorizontal((float) d);
                }
            }
        });
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_rotation)).setRange(-180, 180);
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_rotation)).setProgress(0.0);

        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_rotation)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {

            // Rotation runs from -180 to 180 starting at 0, so a full turn either way is
            // reachable. The value is narrowed to float before setRotation.
            @Override
            public void onProgressChanged(StartPointSeekBar StartPointSeekBar, double d) {
                if (listener.get() != null) {
                    ((StickerActions) listener.get()).setRotation((float) d);
                }
            }
        });


    }

    /**
     * Colours the tab whose view id equals id white and every other tab with the accent colour.
     * For example, setSelected(IdRes.txt2) makes tabs[1] white and tabs[0] and tabs[2] accent. An
     * id matching no tab leaves all three in the accent colour.
     */
    public void setSelected(int id) {

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == id)
                tabs[i].setTextColor(ContextCompat.getColor((Context) context.get(), ColorRes.white));
            else
                tabs[i].setTextColor(ContextCompat.getColor((Context) context.get(), ColorRes.colorAccent));
        }
    }


    /**
     * The int is widened to double for the slider. Callers pass values in the 0 to 360 hue range.
     */
    @Override
    public void setStickerHue(int progress) {
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_hue)).setProgress(progress);
    }


    /**
     * Expects 0 to 255. The presenter passes 255 to reset the slider to fully opaque.
     */
    @Override
    public void setStickerOpacity(int progress) {
        ((StartPointSeekBar) findViewById(IdRes.sb_sticker_opacity)).setProgress(progress);
    }




}
