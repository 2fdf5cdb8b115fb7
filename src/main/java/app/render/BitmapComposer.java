/*
 * Builds a sticker image by stacking bitmap layers on one canvas. render orders the given stickers
 * by their alpha value. For each sticker it draws an avatar symbol through a rotate-and-translate
 * matrix, then a full-size tinted body, then a face through the same matrix. After the loop it
 * draws one shadow layer over everything. The body and shadow each come from an "a" and "b" image
 * pair: built-in styles load these from decrypted app images, and other styles load them from png
 * files in the app's Characters pictures folder. Any exception or error yields null.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;

import app.avatar.AvatarBitmapLoader;
import app.avatar.AvatarRenderer2;
import app.bitmap.BitmapUtils;
import app.core.AnimeStyles;
import app.db.DatabaseHelper;
import app.face.FaceTemplate;
import app.sticker.StickerData;
import app.sticker.StickerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapComposer {
    private Context context;
    /**
     * Set by each render call to the canvas over its output bitmap; the two compose methods
     * declare a local canvas of the same name and do not touch this field.
     */
    Canvas canvas;
    public BitmapComposer(Context context) {
        this.context = context;
    }

    // Returns the path of the matching png in the "Characters" folder, or "" when none is found.
    private String findCharacterPath(String fileName) {
        // Looks in a folder under the app-specific external pictures directory, so no storage
        // permission is involved.
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Characters");
        if(!dir.exists()) {
            // On first use the folder is created and the method falls through to return "",
            // because a new folder cannot hold a match yet.
            dir.mkdirs();
        } else {
            File [] fileList = dir.listFiles();
            if(fileList.length > 0) {
                for(int i = 0; i < fileList.length; i++){
                    // Every ".png" in the file name is stripped before comparing, so "cat1a.png"
                    // matches "cat1a"; the first match in listFiles order wins.
                    if(fileList[i].getName().replace(".png", "").equals(fileName)) {
                        return fileList[i].getPath();
                    }
                }
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns layer "a" tinted with skinColor, with layer "b" drawn unchanged on top of it.
     */
    private Bitmap composeBitmap(String style, String skinColor) {

        Bitmap bodyA;
        Bitmap bodyB;

        // Styles known to AnimeStyles load bundled images through BitmapUtils; any other style
        // name is looked up as png files in the Characters folder.
        if (AnimeStyles.contains(style)) {
            bodyA =
                    BitmapUtils.loadDecryptedBitmap(context, style + "a");

            bodyB =
                    BitmapUtils.loadDecryptedBitmap(context, style + "b");
        } else {
            String pathBodyA = findCharacterPath(style + "a");
            String pathBodyB = findCharacterPath(style + "b");

            bodyA = BitmapUtils.loadEncodedBitmap(pathBodyA);
            bodyB = BitmapUtils.loadEncodedBitmap(pathBodyB);
        }

        // The output takes the size of layer b, and both layers are drawn at the origin, so layer
        // a only lines up if it matches that size.
        Bitmap bitmap = Bitmap.createBitmap(bodyB.getWidth(), bodyB.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skinPaint.setAntiAlias(true);
        // SRC_IN with a solid colour keeps layer a's alpha but replaces its colour, so "#F2C9A0"
        // yields a silhouette of that colour; a string Color.parseColor cannot read throws, and
        // render turns that into null.
        skinPaint.setColorFilter(
                new PorterDuffColorFilter(Color.parseColor(skinColor), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bodyA, 0, 0, skinPaint);

        canvas.drawBitmap(bodyB, 0, 0, paint);

        return bitmap;
    }


    /**
     * Works like composeBitmap, but uses the "a_" variant of layer a and adds a faint copy of it.
     */
    private Bitmap composeShadowBitmap(String style, String skinColor) {

        Bitmap bodyA;
        Bitmap bodyB;
        if (AnimeStyles.contains(style)) {
            bodyA =
                    BitmapUtils.loadDecryptedBitmap(context, style + "a_");

            bodyB =
                    BitmapUtils.loadDecryptedBitmap(context, style + "b");
        } else {
            String pathBodyA = findCharacterPath(style + "a_");
            String pathBodyB = findCharacterPath(style + "b");
            bodyA = BitmapUtils.loadEncodedBitmap(pathBodyA);
            bodyB = BitmapUtils.loadEncodedBitmap(pathBodyB);
        }


        Bitmap bitmap = Bitmap.createBitmap(bodyB.getWidth(), bodyB.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        Paint zebraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        zebraPaint.setAntiAlias(true);
        // 40 of 255 is roughly 16 percent opacity.
        zebraPaint.setAlpha(40);

        // An empty colour skips the tint; render passes "" when it drew no StickerData entry,
        // because its suffix starts out empty.
        if (!skinColor.equals("")) {
            Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            skinPaint.setAntiAlias(true);
            skinPaint.setColorFilter(
                    new PorterDuffColorFilter(Color.parseColor(skinColor), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bodyA, 0, 0, skinPaint);
        }
        // The faint overlay is drawn whether or not the tint was applied.
        canvas.drawBitmap(bodyA, 0, 0, zebraPaint);
        canvas.drawBitmap(bodyB, 0, 0, paint);

        return bitmap;
    }

    public Bitmap render(StickerInfo stickerInfo, ArrayList stickers) {

        // Stickers are keyed by their alpha value, so a later sticker with the same alpha replaces
        // an earlier one.
        Map<Long, Object> drawMap = new HashMap<Long, Object>();

        for (int i = 0; i < stickers.size(); i++) {
            drawMap.put((long) ((StickerData) stickers.get(i)).getAlpha(), stickers.get(i));
        }
        String suffix = "";
        try {
            // Canvas width comes from getDuration and height from getSpeed.
            Bitmap bmp = Bitmap.createBitmap(stickerInfo.getDuration(), stickerInfo.getSpeed(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bmp);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            List<Long> keys = new ArrayList<Long>(drawMap.keySet());
            // Ascending keys mean a lower alpha is drawn first and ends up beneath later stickers.
            Collections.sort(keys);
            for (int i = 0, size = keys.size(); i < size; i++) {

                Object obj = drawMap.get(keys.get(i));
                if(obj instanceof StickerData) {
                    StickerData data = (StickerData) obj;
                    Matrix m = new Matrix();

                    // Rotates about the sticker's centre, then moves it into place; for example,
                    // width 200, height 100 and angle 90 rotate about (100, 50) before the shift
                    // by posX and posY.
                    m.preRotate(data.getRotationAngle(), (float)data.getWidth() / 2f,
                            (float)data.getHeight() / 2f);
                    m.postTranslate(data.getPosX(), data.getPosY());

                    Bitmap symbol = new AvatarBitmapLoader(context).renderAvatar(data.getLayerIndex());
                    symbol = Bitmap.createScaledBitmap(symbol, data.getWidth(),
                            data.getHeight(), true);
                    canvas.drawBitmap(symbol, m, paint);


                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
                    // The face template for this layer supplies the colour string that tints the
                    // body, and it is kept as suffix for the shadow.
                    FaceTemplate faceTemplate = databaseHelper.getFaceMaster(data.getLayerIndex());
                    databaseHelper.close();

                    suffix = faceTemplate.getSuffix();
                    Bitmap body = composeBitmap(stickerInfo.getLabel(), faceTemplate.getSuffix());
                    if(body == null) {
                        return null;
                    }
                    body = Bitmap.createScaledBitmap(body, stickerInfo.getDuration(), stickerInfo.getSpeed(), true);
                    // The body is scaled to the full canvas and drawn over this sticker's symbol
                    // and over everything drawn for earlier stickers.
                    canvas.drawBitmap(body, 0, 0, paint);

                    Bitmap face = new AvatarRenderer2(context).renderFace(data.getLayerIndex(),
                            null, false, false, false);
                    if(face == null) {
                        return null;
                    }
                    face = Bitmap.createScaledBitmap(face, data.getWidth(),
                            data.getHeight(), true);
                    // The face reuses matrix m, so it lands in the same rotated box as the symbol.
                    canvas.drawBitmap(face, m, paint);

                }
            }
            // The shadow uses the suffix of the last sticker drawn, which is the one with the
            // highest alpha.
            Bitmap shadow = composeShadowBitmap(stickerInfo.getLabel(), suffix);
            if(shadow == null) {
                return null;
            }
            shadow = Bitmap.createScaledBitmap(shadow,
                    stickerInfo.getDuration(), stickerInfo.getSpeed(), true);
            canvas.drawBitmap(shadow, 0, 0, paint);

            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return null;
    }
}
