/*
 * Copies the view ids from the generated R class into static fields the first time the class is
 * used, and ElreLioLayout finds its views through them.
 */
package app.elrelio;

import com.zalvato.caricatureCartoonsToon.R;

/**
 * Abstract only to prevent instances; every member is static.
 */
public abstract class FaceViewIds {
    public static int display_FaceView;
    public static int faceLayout;
    public static int iv_background;
    public static int iv_faecOutLine;
    public static int iv_hairBg;
    public static int iv_personCutout;
    public static int lay_save;
    public static int sticker_view;

    static {
        FaceViewIds.faceLayout = R.id.faceLayout;
        FaceViewIds.iv_background = R.id.iv_background;
        FaceViewIds.iv_faecOutLine = R.id.iv_faecOutLine;
        FaceViewIds.iv_hairBg = R.id.iv_hairBg;
        FaceViewIds.iv_personCutout = R.id.iv_personCutout;
        FaceViewIds.sticker_view = R.id.sticker_view;
        FaceViewIds.display_FaceView = R.id.display_FaceView;
        FaceViewIds.lay_save = R.id.lay_save;
    }
}
