/*
 * Builds a tabbed text styling panel by inflating a layout into this RelativeLayout and wiring its
 * controls to a TextStyleView that is held only weakly. The constructor stores the context and
 * listener, then initViews inflates the layout, sets seek bar ranges, attaches click, touch and
 * color listeners, and fills three color pickers from ColorPalette.colors. Handlers that talk to
 * the listener look it up at event time and do nothing if it is gone. Six tab buttons share
 * hideAllLayouts and setSelected to show one panel and highlight its label, and the shadowProgress
 * field is shared by the shadow bar and several color handlers.
 */
package app.resources2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.textstickerbottomview_module.utils.StartPointSeekBar;

import java.lang.ref.WeakReference;

import adapters.FontAdapter;
import adapters.TextureAdapter;
import helpers.TextStyleHelper;
import listeners.ColorChangeListener;
import palette.ColorPalette;
import uz.shift.colorpicker.LineColorPicker;

/**
 * Implements TextEditorApi by mapping each call onto a view found by ID in the inflated layout, so
 * those calls work only after initViews has run, which the constructor guarantees.
 */
public class TextEditorView extends RelativeLayout implements TextEditorApi {

    /**
     * Holds the context weakly; initViews and setSelected dereference it with no null check, so
     * they rely on it still being reachable. The same context is also passed to super, and View
     * keeps its own reference to it for getContext.
     */
    private WeakReference contextRef = null;
    /**
     * Weak hold on the TextStyleView that receives the style changes; once it is collected, the
     * null checks in the handlers turn each click, drag and color pick into a no-op instead of a
     * crash.
     */
    private WeakReference listenerRef = null;
    /**
     * Both references must be assigned before initViews, because initViews reads contextRef to get
     * the inflater and installs handlers that read listenerRef.
     */
    public TextEditorView(Context context, TextStyleView listener) {
        super(context);
        contextRef = new WeakReference(context);
        listenerRef = new WeakReference(listener);

        // Field initializers, such as shadowProgress = 1 and the six-slot tabLabels array, run as
        // soon as super returns, so initViews already sees them here even though they are declared
        // further down.
        initViews();

    }

    /**
     * Sets the layout manager before the adapter so the list can lay out items as soon as it has
     * data. A change duration of zero makes item change animations finish at once, so a rebound
     * item swaps without a cross-fade. getItemAnimator returns null when a list has had its
     * animator removed, and the call on it would then throw.
     */
    @Override
    public void setBgTextureAdapter(TextureAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView)findViewById(Id.rv_Bg_Textures)).setLayoutManager(layoutManager);
        ((RecyclerView)findViewById(Id.rv_Bg_Textures)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView)findViewById(Id.rv_Bg_Textures)).setAdapter(adapter);
    }

    /**
     * Same three steps as setBgTextureAdapter, applied to the rvTextures list; each findViewById
     * repeats the lookup and returns the same view each time.
     */
    public void setTextureAdapter(TextureAdapter adapter, RecyclerView.LayoutManager layoutManager){
        ((RecyclerView)findViewById(Id.rvTextures)).setLayoutManager(layoutManager);
        ((RecyclerView)findViewById(Id.rvTextures)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView)findViewById(Id.rvTextures)).setAdapter(adapter);
    }

    /**
     * Same steps for the rv_font list, which is also the panel that the font tab shows and that
     * hideAllLayouts hides.
     */
    public void setFontAdapter(FontAdapter adapter, RecyclerView.LayoutManager layoutManager){
        ((RecyclerView)findViewById(Id.rv_font)).setLayoutManager(layoutManager);
        ((RecyclerView)findViewById(Id.rv_font)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView)findViewById(Id.rv_font)).setAdapter(adapter);
    }

    /**
     * Hides the six tab panels. INVISIBLE, unlike GONE, keeps each panel's space in the layout.
     * Each tab handler calls this first and then shows one panel, so exactly one of the six is
     * visible after a tab tap.
     */
    void hideAllLayouts() {
        findViewById(Id.lay_control).setVisibility(View.INVISIBLE);
        findViewById(Id.rv_font).setVisibility(View.INVISIBLE);
        findViewById(Id.lay_color).setVisibility(View.INVISIBLE);
        findViewById(Id.lay_shadow).setVisibility(View.INVISIBLE);
        findViewById(Id.lay_bg_color).setVisibility(View.INVISIBLE);
        findViewById(Id._3d_layout).setVisibility(View.INVISIBLE);
    }

    TextStyleHelper styleHelper;
    /**
     * Labels of the six tabs, filled by initViews in the order txt1 to txt6; setSelected walks all
     * six slots, so each must be filled before it runs.
     */
    private TextView[] tabLabels = new TextView[6];
    /**
     * Must run once, after both weak references are set; every findViewById in this class depends
     * on the views it inflates. A null context at this point would throw before anything is
     * inflated.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) ((Context) contextRef.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root with no third argument attaches the inflated views as children
        // of this layout, so the ID lookups below search inside them.
        inflater.inflate(Layout2.text_layout, this);

        styleHelper = new TextStyleHelper();
        // Slot order matches the tab handlers below: slot 0 belongs to the controls tab and slot 5
        // to the 3D tab.
        tabLabels[0] = findViewById(Id.txt1);
        tabLabels[1] = findViewById(Id.txt2);
        tabLabels[2] = findViewById(Id.txt3);
        tabLabels[3] = findViewById(Id.txt4);
        tabLabels[4] = findViewById(Id.txt5);
        tabLabels[5] = findViewById(Id.txt6);
        // Starts on the controls tab, with its label highlighted and lay_control shown;
        // hideAllLayouts is not called here, so the other panels keep whatever visibility the
        // layout file gives them.
        setSelected(Id.txt1);
        findViewById(Id.lay_control).setVisibility(View.VISIBLE);


        ((StartPointSeekBar) findViewById(Id.sb_text_opacity)).setMinMax(0, 255);
        ((StartPointSeekBar) findViewById(Id.sb_text_opacity)).setProgress(255);
        ((StartPointSeekBar) findViewById(Id.sb_text_opacity)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // Forwards the raw bar value, within the 0 to 255 range set above, to setLetterSpacing
            // with no scaling; a drag to 128 arrives as 128.0.
            @Override
            public void onValueChanged(StartPointSeekBar StartPointSeekBar, double progress) {
                Log.e("progress ", " " + progress);
                // The listener may have been collected since this handler was installed, so the
                // call to it is guarded; the same check guards every listener call below.
                if(listenerRef.get()!=null) {
                    ((TextStyleView)listenerRef.get()).setLetterSpacing(progress);
                }
            }
        });

        ((StartPointSeekBar) findViewById(Id.sb_text_bg_opacity)).setMinMax(0, 255);
        ((StartPointSeekBar) findViewById(Id.sb_text_bg_opacity)).setProgress(255);
        ((StartPointSeekBar) findViewById(Id.sb_text_bg_opacity)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // Sends the 0 to 255 value of this bar to setLineSpacing unchanged; bgOpacityProgress
            // is not updated here, only by the background cancel handlers.
            @Override
            public void onValueChanged(StartPointSeekBar StartPointSeekBar, double progress) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView)listenerRef.get()).setLineSpacing(progress);
                }
            }
        });

        ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setMinMax(0, 30);
        ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress(shadowProgress);
        ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            // The 0 to 30 shadow bar starts at shadowProgress, which is 1 at this point.
            @Override
            public void onValueChanged(StartPointSeekBar StartPointSeekBar, double progress) {
                // Truncates the double to an int, so 12.7 becomes 12; the stored value goes to
                // setTextureOpacity and also feeds the <= 1 checks in the shadow color handlers.
                shadowProgress = (int) progress;
                if(listenerRef.get()!=null) {
                    ((TextStyleView)listenerRef.get()).setTextureOpacity(shadowProgress);
                }
            }
        });
        ((StartPointSeekBar) findViewById(Id.sb_sticker_horizontal)).setMinMax(-45, 45);
        ((StartPointSeekBar) findViewById(Id.sb_sticker_horizontal)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {

            // Passes the -45 to 45 value straight to setTextSize as a float, so negative values
            // such as -45f reach the listener; no start position is set for this bar.
            @Override
            public void onValueChanged(StartPointSeekBar StartPointSeekBar, double progress) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView)listenerRef.get()).setTextSize((float) progress);
                }
            }
        });
        ((StartPointSeekBar) findViewById(Id.sb_sticker_vertical)).setMinMax(-45, 45);
        ((StartPointSeekBar) findViewById(Id.sb_sticker_vertical)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {

            // Same -45 to 45 range, forwarded as a float to setTextureScale.
            @Override
            public void onValueChanged(StartPointSeekBar StartPointSeekBar, double progress) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView)listenerRef.get()).setTextureScale((float) progress);
                }
            }
        });
        ((StartPointSeekBar) findViewById(Id.sb_sticker_curve_rotation)).setMinMax(0, 400);
        ((StartPointSeekBar) findViewById(Id.sb_sticker_curve_rotation)).setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {

            @Override
            public void onValueChanged(StartPointSeekBar StartPointSeekBar, double progress) {
            }
        });


        ( findViewById(Id.left_)).setOnClickListener(new OnClickListener()
                                                      {
                                                          // Each alignment button sends one fixed
                                                          // TextAlignment value, LEFT, CENTER or RIGHT, and no
                                                          // alignment state is kept in this view.
                                                          @Override
                                                          public void onClick(View v) {
                                                              if(listenerRef.get()!=null) {
                                                                  ((TextStyleView)listenerRef.get()).setAlignment(TextStylePresenter.TextAlignment.LEFT);
                                                              }
                                                          }
                                                      }
        );
        ( findViewById(Id.center_)).setOnClickListener(new OnClickListener()
                                                       {
                                                           @Override
                                                           public void onClick(View v) {
                                                               if(listenerRef.get()!=null) {
                                                                   ((TextStyleView) listenerRef.get()).setAlignment(TextStylePresenter.TextAlignment.CENTER);
                                                               }
                                                           }
                                                       }
        );
        ( findViewById(Id.right_)).setOnClickListener(new OnClickListener()
                                                      {
                                                          @Override
                                                          public void onClick(View v) {
                                                              if(listenerRef.get()!=null) {
                                                                  ((TextStyleView)listenerRef.get()).setAlignment(TextStylePresenter.TextAlignment.RIGHT);
                                                              }
                                                          }
                                                      }
        );
        ( findViewById(Id.iv_regular)).setOnClickListener(new OnClickListener()
                                                      {
                                                          // The font style buttons likewise send NORMAL, BOLD
                                                          // or ITALIC; nothing here tracks which style is
                                                          // active.
                                                          @Override
                                                          public void onClick(View v) {
                                                              if(listenerRef.get()!=null) {
                                                                  ((TextStyleView)listenerRef.get()).setFontStyle(TextStylePresenter.FontStyle.NORMAL);
                                                              }
                                                          }
                                                      }
        );
        ( findViewById(Id.iv_bold)).setOnClickListener(new OnClickListener()
                                                          {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  if(listenerRef.get()!=null) {
                                                                      ((TextStyleView)listenerRef.get()).setFontStyle(TextStylePresenter.FontStyle.BOLD);
                                                                  }
                                                              }
                                                          }
        );
        ( findViewById(Id.iv_italic)).setOnClickListener(new OnClickListener()
                                                         {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 if(listenerRef.get()!=null) {
                                                                     ((TextStyleView) listenerRef.get()).setFontStyle(TextStylePresenter.FontStyle.ITALIC);
                                                                 }
                                                             }
                                                         }
        );
        ( findViewById(Id.iv_edit)).setOnClickListener(new OnClickListener()
                                                             {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     if(listenerRef.get()!=null) {
                                                                         ((TextStyleView) listenerRef.get()).onReset();
                                                                     }
                                                                 }
                                                             }
        );
         ( findViewById(Id.colorPicker_text)).setOnClickListener(new OnClickListener()
                                                      {
                                                          // Each of the three picker buttons passes its own
                                                          // ColorTarget: TEXT_COLOR here through pickBgColor,
                                                          // TEXT_BG_COLOR through pickShadowColor, and
                                                          // TEXT_SHADOW through pickTextColor.
                                                          @Override
                                                          public void onClick(View v) {
                                                              if(listenerRef.get()!=null) {
                                                                  ((TextStyleView) listenerRef.get()).pickBgColor(TextStylePresenter.ColorTarget.TEXT_COLOR);
                                                              }
                                                          }
                                                      }
        );

        (findViewById(Id.colorPicker_bgText)).setOnClickListener(new OnClickListener()
                                                         {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 if(listenerRef.get()!=null) {
                                                                     ((TextStyleView) listenerRef.get()).pickShadowColor(TextStylePresenter.ColorTarget.TEXT_BG_COLOR);
                                                                 }
                                                             }
                                                         }
        );
        (findViewById(Id.colorPicker_textShadow)).setOnClickListener(new OnClickListener()
                                                              {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      // A shadow value of 0 or 1, as at start or after
                                                                      // cancel4, is raised to 10 and the bar redrawn
                                                                      // before the listener is called; a value of 5 is
                                                                      // left as it is.
                                                                      if (shadowProgress <= 1){
                                                                            shadowProgress=10;
                                                                            ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress(shadowProgress);
                                                                            (findViewById(Id.sb_text_shadow)).invalidate();
                                                                      }
                                                                      if(listenerRef.get()!=null) {
                                                                          ((TextStyleView) listenerRef.get()).pickTextColor(TextStylePresenter.ColorTarget.TEXT_SHADOW);
                                                                      }
                                                                  }
                                                              }
        );
        (findViewById(Id.cancel1)).setOnClickListener(new OnClickListener()
                                                                      {
                                                                          // Each cancel button sends a single CancelAction to
                                                                          // the listener; this one sends TEXT_COLOR_CANCEL and
                                                                          // changes no bar.
                                                                          @Override
                                                                          public void onClick(View v) {
                                                                              if(listenerRef.get()!=null) {
                                                                                  ((TextStyleView) listenerRef.get()).onCancel(TextStylePresenter.CancelAction.TEXT_COLOR_CANCEL);
                                                                              }
                                                                          }
                                                                      }
        );
        (findViewById(Id.cancel_Bg_Color)).setOnClickListener(new OnClickListener()
                                                          {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  if(listenerRef.get()!=null) {
                                                                      ((TextStyleView) listenerRef.get()).onCancel(TextStylePresenter.CancelAction.TEXT_BG_COLOR_CANCEL);
                                                                  }
                                                              }
                                                          }
        );
        (findViewById(Id.cancel3)).setOnClickListener(new OnClickListener()
                                                              {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      if(listenerRef.get()!=null) {
                                                                          ((TextStyleView) listenerRef.get()).onCancel(TextStylePresenter.CancelAction.TEXTURE_CANCEL);
                                                                      }
                                                                  }
                                                              }
        );
        (findViewById(Id.cancel4)).setOnClickListener(new OnClickListener()
                                                      {
                                                          @Override
                                                          public void onClick(View v) {
                                                              // Resets the shadow value to 0 and moves the bar
                                                              // there before the listener cancels the shadow; with
                                                              // shadowProgress at 0, the next shadow color pick
                                                              // raises it back to 10.
                                                              shadowProgress = 0;
                                                              ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress((int)shadowProgress);
                                                              (findViewById(Id.sb_text_shadow)).invalidate();
                                                              if(listenerRef.get()!=null) {
                                                                  ((TextStyleView) listenerRef.get()).onCancel(TextStylePresenter.CancelAction.TEXT_SHADOW_CANCEL);
                                                              }
                                                          }
                                                      }
        );
        (findViewById(Id.cancel_bg_texture)).setOnClickListener(new OnClickListener()
                                                      {
                                                          @Override
                                                          public void onClick(View v) {
                                                              // Sets the background value to 0, moves
                                                              // sb_text_bg_opacity to it, then sends
                                                              // TEXT_BG_COLOR_CANCEL, the same action the
                                                              // background color cancel sends.
                                                              bgOpacityProgress = 0;
                                                              ((StartPointSeekBar) findViewById(Id.sb_text_bg_opacity)).setProgress(bgOpacityProgress);
                                                              (findViewById(Id.sb_text_bg_opacity)).invalidate();
                                                              if(listenerRef.get()!=null) {
                                                                  ((TextStyleView) listenerRef.get()).onCancel(TextStylePresenter.CancelAction.TEXT_BG_COLOR_CANCEL);
                                                              }
                                                          }
                                                      }
        );
        (findViewById(Id.cancel_Bg_Color)).setOnClickListener(new OnClickListener()
                                                                    {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // Same reset as cancel_bg_texture: bar to 0, redraw,
                                                                            // then TEXT_BG_COLOR_CANCEL.
                                                                            bgOpacityProgress = 0;
                                                                            ((StartPointSeekBar) findViewById(Id.sb_text_bg_opacity)).setProgress(bgOpacityProgress);
                                                                            (findViewById(Id.sb_text_bg_opacity)).invalidate();
                                                                            if(listenerRef.get()!=null) {
                                                                                ((TextStyleView) listenerRef.get()).onCancel(TextStylePresenter.CancelAction.TEXT_BG_COLOR_CANCEL);
                                                                            }
                                                                        }
                                                                    }
        );

        (findViewById(Id.tab_controls)).setOnClickListener(new View.OnClickListener() {
            // Each tab handler runs the same three steps in this order: hide all six panels,
            // highlight the tab's label by its view ID, then show its own panel. Reversing the
            // first and last steps would leave no panel visible.
            public void onClick(View v) {
                hideAllLayouts();
                setSelected(Id.txt1);
                findViewById(Id.lay_control).setVisibility(View.VISIBLE);
            }
        });
        (findViewById(Id.tab_font)).setOnClickListener(new View.OnClickListener() {
            // The font tab shows the rv_font list itself rather than a wrapping panel, so the
            // visible list is the one that setFontAdapter fills.
            public void onClick(View v) {
                hideAllLayouts();
                setSelected(Id.txt2);
                findViewById(Id.rv_font).setVisibility(View.VISIBLE);
            }
        });
        (findViewById(Id.tab_color_)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideAllLayouts();
                setSelected(Id.txt3);
                findViewById(Id.lay_color).setVisibility(View.VISIBLE);
            }
        });
        (findViewById(Id.tab_shadow_)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideAllLayouts();
                setSelected(Id.txt4);
                findViewById(Id.lay_shadow).setVisibility(View.VISIBLE);
            }
        });
        (findViewById(Id.tab_bg_color_)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideAllLayouts();
                setSelected(Id.txt5);
                findViewById(Id.lay_bg_color).setVisibility(View.VISIBLE);
            }
        });
        (findViewById(Id.tab_3D)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideAllLayouts();
                setSelected(Id.txt6);
                findViewById(Id._3d_layout).setVisibility(View.VISIBLE);
            }
        });
        // Gravity is set on press; press and release both clear, other actions are only consumed
        ((LinearLayout)findViewById(Id.btnMoveUp)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int i = motionEvent.getAction();
                // getAction carries the pointer index above the low byte and the action in the low
                // byte; ANDing with the masked action leaves just the action, so ACTION_UP gives 1
                // & 1 = 1 and ACTION_MOVE gives 2 & 2 = 2.
                switch (i & motionEvent.getActionMasked()){
                    // On press the gravity is sent first and onClearClick follows at the end of
                    // the handler, so a single press produces both calls in that order.
                    case MotionEvent.ACTION_DOWN:{
                        if(listenerRef.get()!=null) {
                            ((TextStyleView) listenerRef.get()).setGravity(TextStylePresenter.Gravity.TOP);
                        }
                        break;
                    }
                    // Any other action, such as ACTION_MOVE or ACTION_CANCEL, returns here without
                    // calling the listener; the order of the case labels does not change which one
                    // matches.
                    default:{
                        return true;
                    }
                    // Release skips the gravity call and only reaches the onClearClick call below.
                    case MotionEvent.ACTION_UP:{
                        break;
                    }
                }
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onClearClick();
                }
                // Returning true for ACTION_DOWN is what keeps the rest of the gesture, the moves
                // and the release, coming to this listener.
                return true;
            }
        });
        ((LinearLayout)findViewById(Id.btnMoveLeft)).setOnTouchListener(new View.OnTouchListener() {
            // Same press and release handling as btnMoveUp, sending LEFT.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int i = motionEvent.getAction();
                switch (i & motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:{
                        if(listenerRef.get()!=null) {
                            ((TextStyleView) listenerRef.get()).setGravity(TextStylePresenter.Gravity.LEFT);
                        }
                        break;
                    }
                    default:{
                        return true;
                    }
                    case MotionEvent.ACTION_UP:{
                        break;
                    }
                }
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onClearClick();
                }
                return true;
            }
        });
        ((ImageButton) findViewById(Id.btnCenter)).setOnClickListener(new OnClickListener(){
            // Unlike the four move buttons, center uses a plain click, so CENTER is sent once per
            // completed tap and onClearClick is not called.
            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).setGravity(TextStylePresenter.Gravity.CENTER);
                }
            }
        });
        ((LinearLayout)findViewById(Id.btnMoveRight)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int i = motionEvent.getAction();
                // ACTION_DOWN is 0, so 0 & 0 still selects the press case; handling matches
                // btnMoveUp, sending RIGHT.
                switch (i & motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:{
                        if(listenerRef.get()!=null) {
                            ((TextStyleView) listenerRef.get()).setGravity(TextStylePresenter.Gravity.RIGHT);
                        }
                        break;
                    }
                    default:{
                        return true;
                    }
                    case MotionEvent.ACTION_UP:{
                        break;
                    }
                }
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onClearClick();
                }return true;
            }
        });
        ((LinearLayout)findViewById(Id.btnMoveDown)).setOnTouchListener(new View.OnTouchListener() {
            // Same press and release handling, sending BOTTOM.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int i = motionEvent.getAction();
                switch (i & motionEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:{
                        if(listenerRef.get()!=null) {
                            ((TextStyleView) listenerRef.get()).setGravity(TextStylePresenter.Gravity.BOTTOM);
                        }
                        break;
                    }
                    default:{
                        return true;
                    }
                    case MotionEvent.ACTION_UP:{
                        break;
                    }
                }
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onClearClick();
                }
                return true;
            }
        });
        ((LinearLayout) findViewById(Id.btn_dec_size)).setOnClickListener(new OnClickListener(){

            // Each of these five buttons calls one no-argument listener method per click:
            // onStrikeClick, onUnderlineClick, onFontClick, onItalicClick and onAlignClick, in the
            // order they appear.
            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onStrikeClick();
                }
            }
        });
        ((LinearLayout) findViewById(Id.btn_inc_size)).setOnClickListener(new OnClickListener(){

            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onUnderlineClick();
                }
            }
        });
        ((LinearLayout) findViewById(Id.btn_left_rotate)).setOnClickListener(new OnClickListener(){

            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onFontClick();
                }
            }
        });
        ((LinearLayout) findViewById(Id.btn_right_rotate)).setOnClickListener(new OnClickListener(){

            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onItalicClick();
                }
            }
        });
        ((ImageView) findViewById(Id.iv_duplicate)).setOnClickListener(new OnClickListener(){

            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onAlignClick();
                }
            }
        });
        ((ImageView)findViewById(Id.colorPicker_text_image)).setOnClickListener(new OnClickListener(){

            // Tapping the text color image calls onApply on the listener and changes no bar.
            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onApply();
                }
            }
        });
        ((ImageView) findViewById(Id.colorPicker_text_shadow_image)).setOnClickListener(new OnClickListener(){

            public void onClick(View view) {
                // Same raise-to-10 rule as the shadow picker button, applied before onTextureClick
                // is called.
                if (shadowProgress <= 1){
                    shadowProgress=10;
                    ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress(shadowProgress);
                    (findViewById(Id.sb_text_shadow)).invalidate();
                }
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onTextureClick();
                }
            }
        });
        ((ImageView) findViewById(Id.colorPicker_text_bg_image)).setOnClickListener(new OnClickListener(){

            // Calls onBoldClick; unlike the shadow image handler above, this one leaves
            // shadowProgress alone.
            public void onClick(View view) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).onBoldClick();
                }
            }
        });


        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
        // would stop initViews at this point. An empty palette leaves all three pickers with
        // no colors.
        String[] presetColors = ColorPalette.colors;
        final int[] mColors = new int[presetColors.length];
        // Indexes match ColorPalette.colors, so all three pickers show the same colors in the same
        // order.
        for (int colorPosition=0; colorPosition < mColors.length;colorPosition++){
            // Each entry is parsed into an ARGB int; a six-digit entry gets full alpha.
            mColors[colorPosition] = Color.parseColor(presetColors[colorPosition]);
        }

        ((LineColorPicker)findViewById(Id.textColorPicker)).setColors(mColors);
        ((LineColorPicker)findViewById(Id.textShadowColorPicker)).setColors(mColors);
        ((LineColorPicker)findViewById(Id.textBgColorPicker)).setColors(mColors);


        ((LineColorPicker)findViewById(Id.textColorPicker)).setSelectedColor(Color.parseColor("#ffffff"));
        ((LineColorPicker)findViewById(Id.textColorPicker)).setOnColorChangedListener(new ColorChangeListener() {
            // The text picker starts on white, which Color.parseColor reads from #ffffff as
            // 0xFFFFFFFF with full alpha; each later pick passes its ARGB int straight to
            // setTextColor.
            @Override
            public void onColorChanged(int c) {
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).setTextColor(c);
                }
            }
        });
                ((LineColorPicker)findViewById(Id.textShadowColorPicker)).setOnColorChangedListener(new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int c) {
                        // A shadow color pick first lifts a shadow value of 0 or 1 to 10, so a
                        // color chosen after cancel4 lands on a shadow the bar shows as 10; then
                        // the color is sent.
                        if (shadowProgress <= 1){
                            shadowProgress=10;
                            ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress(shadowProgress);
                            (findViewById(Id.sb_text_shadow)).invalidate();
                        }
                        if(listenerRef.get()!=null) {
                            ((TextStyleView) listenerRef.get()).setTextShadowColor(c);
                        }
                    }
                });
        ((LineColorPicker) findViewById(Id.textBgColorPicker)).setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int c) {
                // The background picker applies the same shadow check, so picking a background
                // color can also move the shadow bar to 10; bgOpacityProgress is left unchanged.
                if (shadowProgress <= 1){
                    shadowProgress=10;
                    ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress(shadowProgress);
                    (findViewById(Id.sb_text_shadow)).invalidate();
                }
                if(listenerRef.get()!=null) {
                    ((TextStyleView) listenerRef.get()).setTextBgColor(c);
                }
            }
        });
    }

    /**
     * Takes a view ID, not an array index: setSelected(Id.txt3) gives tabLabels[2] the toggle
     * color and the other five black. An ID that matches no label turns all six black; it needs
     * tabLabels filled and a reachable context.
     */
    public void setSelected(int index) {
        for(int i=0; i<tabLabels.length;i++){
            if(tabLabels[i].getId()==index){
                tabLabels[i].setTextColor(ContextCompat.getColor((Context) contextRef.get(), Color2.toggleColor));
            }else{
                tabLabels[i].setTextColor(ContextCompat.getColor((Context) contextRef.get(), Color2.black));
            }
        }
    }

    /**
     * Last shadow value as an int, shared by the shadow bar callback, the shadow cancel and the
     * handlers that lift 0 or 1 to 10; starts at 1, the value the bar is first set to.
     */
    int shadowProgress = 1;
    /**
     * Set to 0 by the background cancel handlers, which then move sb_text_bg_opacity to it; starts
     * at 1.
     */
    int bgOpacityProgress=1;

    /**
     * Moves the sb_text_bg_opacity bar, whose range was set to 0 to 255, to the given value;
     * bgOpacityProgress is not written here.
     */
    @Override
    public void setTextBgOpacity(int opacity) {
        ((StartPointSeekBar) findViewById(Id.sb_text_bg_opacity)).setProgress(opacity);
    }

    /**
     * Moves sb_text_opacity, whose handler feeds setLetterSpacing, to the given value within its 0
     * to 255 range.
     */
    @Override
    public void setTextOpacity(int opacity) {
        ((StartPointSeekBar) findViewById(Id.sb_text_opacity)).setProgress(opacity);
    }

    /**
     * Passes the float radius to the 0 to 30 shadow bar; shadowProgress is not written directly
     * here, so the <= 1 checks see it only if the bar's own change callback stores it.
     */
    @Override
    public void setTextShadow(float radius) {
        ((StartPointSeekBar) findViewById(Id.sb_text_shadow)).setProgress(radius);
    }

}
