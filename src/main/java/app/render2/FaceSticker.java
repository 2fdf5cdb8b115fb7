/*
 * A positionable, rotatable avatar part, built from an AvatarItem and drawn onto a canvas. The
 * constructor copies the item's fields, derives two rects from the view size, loads the part's
 * bitmap, tints it if a color is set, and renders a small label bitmap into preview. That order
 * matters, because tinting filters the already loaded image. loadImage picks the bitmap from the
 * sticker type, falling back to an error drawable when loading fails. onDraw rescales, rotates and
 * flips that bitmap at each draw, and toModel copies the state back into a fresh AvatarItem.
 */
package app.render2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import app.bitmap.BitmapUtils;
import app.face.AvatarItem;
import app.res2.StringRes;

import com.fennotro.jnilibrary.JniUtils;

import org.wysaid.nativePort.CGENativeLibrary;

public class FaceSticker extends Sticker {
    private Context context;
    /**
     * Stays -1 until the constructor copies the item's index; toModel writes it back unchanged.
     */
    int index = -1;
    /**
     * Every string field is overwritten by the AvatarItem's value in the constructor. The equals
     * calls on stickerType and tintColor expect a non-null value there.
     */
    private String stickerType = "";
    private String hairStyle = "";
    private String beardStyle = "";
    private String label = "";
    private String faceImage = "";
    private String hairImage = "";
    private String hatStyle = "";
    private String beardImage = "";
    private String glassesImage = "";
    private String earringImage = "";
    private String hatImage = "";
    private String name = "";
    private String tintColor = "";
    /**
     * Passed to postTranslate in drawSticker, so it places the scaled bitmap's top-left corner,
     * not its middle.
     */
    private float centerX;
    private float centerY;
    /**
     * Target size in pixels. drawSticker rescales the bitmap to this size at each draw, so a zero
     * or negative value makes createScaledBitmap throw, and onDraw swallows that.
     */
    private int width;
    private int height;
    /**
     * Size of the containing view. It is read only to scale the 540×600 reference rects in the
     * constructor, and toModel saves it.
     */
    private int viewWidth;
    private int viewHeight;
    private float rotation = 0;
    private boolean flipped = false;
    /**
     * When true, loadImage shows the transparent drawable instead of the decrypted part, and
     * applyColor does not re-decrypt hair or beard.
     */
    private boolean useCutout = false;
    /**
     * The bitmap onDraw scales from. It is replaced by loadImage and applyColor, and is never
     * drawn at its own size.
     */
    private Bitmap image = null;
    /**
     * Label bitmap built once in the constructor; update and applyColor do not rebuild it.
     */
    public  Bitmap preview = null;
    private Paint paint;
    /**
     * Only stored and reported through isLocked and setLocked.
     */
    private boolean locked = false;
    /**
     * Computed once from viewWidth and viewHeight; update does not recompute either rect.
     */
    public Rect faceRect;
    public Rect imageRect;
    public AvatarItem model;

    public FaceSticker(Context context, AvatarItem sticker){
        this.context = context;
        this.model = sticker;
        this.index = sticker.getIndex();
        this.stickerType = sticker.getStickerType();
        this.hairStyle = sticker.getHairStyle();
        this.beardStyle = sticker.getBeardStyle();
        this.label = sticker.getLabel();
        this.faceImage = sticker.getFaceImage();
        this.hairImage = sticker.getHairImage();
        this.hatStyle = sticker.getHatStyle();
        this.beardImage = sticker.getBeardImage();
        this.glassesImage = sticker.getGlassesImage();
        this.earringImage = sticker.getEarringImage();
        this.hatImage = sticker.getHatImage();
        this.name = sticker.getName();
        this.centerX = sticker.getCenterX();
        this.centerY = sticker.getCenterY();
        this.width = sticker.getWidth();
        this.height = sticker.getHeight();
        this.viewWidth = sticker.getViewWidth();
        this.viewHeight = sticker.getViewHeight();
        this.rotation = sticker.getRotation();
        this.flipped = sticker.isFlipped();
        this.useCutout = sticker.isUseCutout();
        this.tintColor = sticker.getTintColor();
        // The rects need viewWidth and viewHeight, so they must come after the copy above.
        faceRect = buildFaceRect(this.stickerType);
        imageRect = buildImageRect(this.stickerType);
        initPaint();
        // The image must exist before applyColor runs, since applyColor filters the loaded bitmap.
        loadImage();
        if(!tintColor.equals("")){
            applyColor(tintColor);
        }
        // Built last, from the sticker type only, so the tint has no effect on it.
        this.preview = createLabelBitmap();
    }

    /**
     * Scales a fixed box (origin 149,121, size 237×270 on a 540×600 reference) onto the real view,
     * using separate x and y ratios. For a 1080×1200 view both ratios are 2, giving Rect(298, 242,
     * 772, 782). Each value is truncated on its own, so right is (int)realX + (int)realWidth
     * rather than (int)(realX + realWidth).
     */
    private Rect buildImageRect(String stickerType) {
        float ratioX = (float)this.viewWidth / 540;
        float ratioY = (float)this.viewHeight / 600;
        float realWidth = 237f * ratioX;
        float realHeight = 270f * ratioY;
        float realX = 149f * ratioX;
        float realY = 121f * ratioY;
        Rect rect;
        if (stickerType.equals("FACE_IMAGE")) {
            rect = new Rect((int) realX, (int) realY, (int) realX + (int) realWidth, (int) realY + (int) realHeight);
        }
        else {
            rect = new Rect((int) realX, (int) realY, (int) realX + (int) realWidth, (int) realY + (int) realHeight);
        }
        return rect;
    }

    /**
     * Same scaling with a smaller box (188,166, size 160×205 on 540×600). A 1080×1200 view gives
     * Rect(376, 332, 696, 742), and a zero view size gives an empty rect at the origin.
     */
    private Rect buildFaceRect(String stickerType) {
        float ratioX = (float)this.viewWidth / 540;
        float ratioY = (float)this.viewHeight / 600;
        float realWidth = 160f * ratioX;
        float realHeight = 205f * ratioY;
        float realX = 188f * ratioX;
        float realY = 166f * ratioY;
        Rect rect;
        if (stickerType.equals("FACE_IMAGE")) {
            rect = new Rect((int) realX, (int) realY, (int) realX + (int) realWidth, (int) realY + (int) realHeight);
        }
        else {
            rect = new Rect((int) realX, (int) realY, (int) realX + (int) realWidth, (int) realY + (int) realHeight);
        }
        return rect;
    }

    /**
     * Renders a 60×25 dp label off screen. It first paints a black rounded rectangle at alpha 170
     * with 5 dp corners, then a TextView holding the localized name of the sticker type. That
     * TextView is laid out and drawn straight into the bitmap's canvas without ever being attached
     * to a window.
     */
    private Bitmap createLabelBitmap() {
        int labelWidth = (int) BitmapUtils.dpToPx(this.context,(float)60);
        int labelHeight = (int) BitmapUtils.dpToPx(this.context,(float)25f);
        Bitmap bitmap = Bitmap.createBitmap(labelWidth,labelHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint();

        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setAlpha(170);
        int radius = (int) BitmapUtils.dpToPx(this.context,(float)5f);
        float[] radiusArray = new float[8];
        // addRoundRect takes eight values, an x and a y radius for each of the four corners;
        // filling all eight with one radius gives even corners.
        Arrays.fill(radiusArray, radius);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, labelWidth, labelHeight),radiusArray, Path.Direction.CW);
        canvas.drawPath(path,mPaint);

        LinearLayout linearLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizing the TextView to the whole canvas lets the centered gravity below center the text
        // inside the label.
        layoutParams.width = canvas.getWidth();
        layoutParams.height = canvas.getHeight();

        TextView tv = new TextView(this.context);
        tv.setVisibility(View.VISIBLE);
        // Types with no branch here, such as USER_CUTOUT, keep an empty TextView, so their preview
        // is only the dark background.
        if (this.stickerType.equals("FACE_IMAGE"))
            tv.setText(this.context.getResources().getString(StringRes.face));
        else if (this.stickerType.equals("HAIR"))
            tv.setText(this.context.getResources().getString(StringRes.hair));
        else if (this.stickerType.equals("BEARD"))
            tv.setText(this.context.getResources().getString(StringRes.beard));
        else if (this.stickerType.equals("GLASSES"))
            tv.setText(this.context.getResources().getString(StringRes.glasses));
        else if (this.stickerType.equals("EARRING"))
            tv.setText(this.context.getResources().getString(StringRes.earring));
        else if (this.stickerType.equals("HAT"))
            tv.setText(this.context.getResources().getString(StringRes.hat));
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f);
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(tv);

        // measure and layout must run before draw, because a view that is never attached has no
        // size until it is laid out by hand.
        linearLayout.measure(canvas.getWidth(),canvas.getHeight());
        linearLayout.layout(0,0,canvas.getWidth(),canvas.getHeight());
        linearLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Creates the single Paint that drawSticker uses; applyColor calls this again, swapping in a
     * fresh antialiased Paint.
     */
    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Choice by priority: USER_CUTOUT composes a body; FACE_IMAGE or cutout mode uses the
     * transparent drawable; the five part types decrypt their named image. Any Exception or Error
     * in that last case, including an OutOfMemoryError while decoding, falls back to the
     * ic_loaderror drawable. Drawables are found by name through getIdentifier at runtime.
     */
    private void loadImage() {
        if(this.stickerType.equals("USER_CUTOUT")) {
            this.image = composeUserCutout();
        }else if(this.stickerType.equals("FACE_IMAGE") || this.useCutout) {
            int resourceId = this.context.getResources().getIdentifier("transparent", "drawable", this.context.getPackageName());
            this.image = BitmapFactory.decodeResource(this.context.getResources(), resourceId);
        } else {
            try {
                if (this.stickerType.equals("HAIR")) {
                    this.image = decryptBitmap(this.context,this.hairImage );
                } else if (this.stickerType.equals("BEARD")) {
                    this.image = decryptBitmap(this.context,this.beardImage );
                } else if (this.stickerType.equals("GLASSES")) {
                    this.image = decryptBitmap(this.context,this.glassesImage );
                } else if (this.stickerType.equals("EARRING")) {
                    this.image = decryptBitmap(this.context,this.earringImage );
                } else if (this.stickerType.equals("HAT")) {
                    this.image = decryptBitmap(this.context,this.hatImage );
                }
                // Covers a null decode and also a type matching none of the branches while image
                // is still null, as on the first load from the constructor.
                if (null == this.image) {
                    int resourceId = this.context.getResources().getIdentifier("ic_loaderror", "drawable", this.context.getPackageName());
                    this.image = BitmapFactory.decodeResource(this.context.getResources(), resourceId);
                }
            } catch (Exception | Error e) {
                int resourceId = this.context.getResources().getIdentifier("ic_loaderror", "drawable", this.context.getPackageName());
                this.image = BitmapFactory.decodeResource(this.context.getResources(), resourceId);
            }
        }
    }

    /**
     * Gets the image bytes for imageName from the native JniUtils call and decodes them;
     * BitmapFactory returns null for bytes it cannot decode. A null byte array throws at
     * bitBytes.length, and loadImage's catch turns that into the error drawable.
     */
    private Bitmap decryptBitmap(Context context, String imageName) {
        byte[] bitBytes = JniUtils.decryptResourceJNI(context,imageName);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode returns no bitmap and only fills size fields in
        // options. The options are then replaced by fresh defaults for the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bitBytes, 0,bitBytes.length, options);
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitBytes, 0,bitBytes.length, options);
        return bitmap;
    }

    /**
     * Makes a new scaled copy of image on each call, then builds one matrix. It flips (if set) and
     * rotates by rotation degrees, both about the copy's center, then moves by (centerX, centerY).
     * pre* calls apply before what the matrix already holds, so points are flipped first even
     * though preScale is added after preRotate. For example, a 200×100 size pivots at (100, 50),
     * and centerX 300 puts the unrotated copy's left edge at x 300.
     */
    private void drawSticker(Canvas canvas, float centerX, float centerY, float newWidth, float newHeight) {
        Bitmap tempImage = Bitmap.createScaledBitmap(this.image,(int)newWidth, (int)newHeight,true);
        int newBitmapWidth = tempImage.getWidth();
        int newBitmapHeight = tempImage.getHeight();

        int newImgCenterX = newBitmapWidth / 2;
        int newImgCenterY = newBitmapHeight / 2;
        Matrix matrix = new Matrix();
        matrix.preRotate(this.rotation, newImgCenterX, newImgCenterY);
        if (flipped)
            matrix.preScale(-1f, 1f,newImgCenterX, newImgCenterY);
        matrix.postTranslate(centerX,centerY);
        canvas.drawBitmap(tempImage,matrix,paint);
    }

    /**
     * Builds a body bitmap the size of men_cloth. men_skin2 is drawn first at alpha 100 of 255,
     * then the cloth fully opaque on top. Both are drawn from the top-left corner without scaling,
     * so any skin beyond the cloth's bounds is cropped.
     */
    private Bitmap composeUserCutout(){
        int resource = context.getResources().getIdentifier("men_skin2", "drawable", context.getPackageName());
        Bitmap skin = BitmapFactory.decodeResource(context.getResources(),resource);

        resource = context.getResources().getIdentifier("men_cloth", "drawable", context.getPackageName());
        Bitmap cloth = BitmapFactory.decodeResource(context.getResources(),resource);

        int width = cloth.getWidth();
        int height = cloth.getHeight();
        Bitmap body = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(body);
        Paint shirtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skinPaint.setAntiAlias(true);
        skinPaint.setAlpha(100);

        canvas.drawBitmap(skin,0,0,skinPaint);
        canvas.drawBitmap(cloth,0,0,shirtPaint);

        return body;
    }

    public boolean isUseCutout() {
        return this.useCutout;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getStickerType() {
        return stickerType;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Replaces the part images, styles, position, size and cutout flag, then reloads image. Type,
     * rotation, flip and tintColor stay as they were. The reloaded bitmap is untinted even if
     * tintColor still holds a color, until applyColor runs again.
     */
    public void update(String hairStyle, String beardStyle, String hairImage, String hatStyle, String beardImage, String hatImage, String glassesImage, String earringImage, float centerX, float centerY, int width, int height, boolean useCutout) {
        this.hairStyle = hairStyle;
        this.beardStyle = beardStyle;
        this.hairImage = hairImage;
        this.hatStyle = hatStyle;
        this.beardImage = beardImage;
        this.hatImage = hatImage;
        this.glassesImage = glassesImage;
        this.earringImage = earringImage;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.useCutout = useCutout;
        this.loadImage();
    }

    public Sticker applyColor(String color) {
            this.tintColor = color;
            this.initPaint();
            // Outside cutout mode, hair and beard are decrypted again first, so repeated calls tint
            // the original. Other cases filter the current image, so their tints stack.
            if (!this.useCutout && this.stickerType.equals("HAIR")) {
                this.image = decryptBitmap(this.context,this.hairImage );
            } else if (!this.useCutout && this.stickerType.equals("BEARD")) {
                this.image = decryptBitmap(this.context,this.beardImage );
            }
            // An empty color skips filtering and clears tintColor. For hair or beard outside
            // cutout mode, the fresh decrypt above then leaves the image untinted.
            if(!color.equals("")){
                // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise, which is not caught here. For #80FF0000 the
                // channels are red 255, green 0, blue 0, alpha 128, giving the rule "@pixblend cl
                // 255 0 0 128 100"; a #RRGGBB string yields alpha 255. The & 0xFF after >> 24
                // drops the sign bits that an alpha of 128 or more leaves in the shifted int.
                int color1 = Color.parseColor(color);
                int red=color1>>16&0xFF;
                int green=color1>>8&0xFF;
                int blue=color1&0xFF;
                int alpha=color1>>24&0xFF;
                String rules = "@pixblend cl "+red+" "+green+" "+blue+" "+alpha+" 100";
                this.image = CGENativeLibrary.filterImage_MultipleEffects(this.image,rules,1f);
            }
        return this;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /**
     * Returns this so calls can be chained.
     */
    public Sticker setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    /**
     * A failure while drawing, such as a zero size rejected by createScaledBitmap or running out
     * of memory for the scaled copy, is printed. This sticker is then skipped for that draw, and
     * the exception does not propagate out of onDraw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            this.drawSticker(canvas, centerX, centerY,this.width, this.height);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

        @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public float getRotation() {
        return this.rotation;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public float getCenterX() {
        return this.centerX;
    }

    @Override
    public float getCenterY() {
        return this.centerY;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void setCenterX(float x) {
        this.centerX = x;
    }

    @Override
    public void setCenterY(float y) {
        this.centerY = y;
    }

    /**
     * Snapshot for saving: a new AvatarItem filled with the fields the constructor reads, plus the
     * current tint, rotation, flip and cutout flag. The bitmap, preview, locked flag and rects are
     * not stored; the constructor rebuilds the rects from viewWidth and viewHeight. The five extra
     * fields are always set to empty strings.
     */
    public AvatarItem toModel(){
        AvatarItem sticker = new AvatarItem();
        sticker.setIndex(this.index);
        sticker.setStickerType(this.stickerType);
        sticker.setHairStyle(this.hairStyle);
        sticker.setBeardStyle(this.beardStyle);
        sticker.setLabel(this.label);
        sticker.setFaceImage(this.faceImage);
        sticker.setHairImage(this.hairImage);
        sticker.setHatStyle(this.hatStyle);
        sticker.setBeardImage(this.beardImage);
        sticker.setGlassesImage(this.glassesImage);
        sticker.setEarringImage(this.earringImage);
        sticker.setHatImage(this.hatImage);
        sticker.setName(this.name);
        sticker.setCenterX(this.centerX);
        sticker.setCenterY(this.centerY);
        sticker.setWidth(this.width);
        sticker.setHeight(this.height);
        sticker.setViewWidth(this.viewWidth);
        sticker.setViewHeight(this.viewHeight);
        sticker.setTintColor(this.tintColor);
        sticker.setRotation(this.rotation);
        sticker.setFlipped(this.flipped);
        sticker.setUseCutout(this.useCutout);
        sticker.setFirstExtra("");
        sticker.setSecondExtra("");
        sticker.setThirdExtra("");
        sticker.setFourthExtra("");
        sticker.setFifthExtra("");
        return sticker;
    }

    public String getHatStyle() {
        return hatStyle;
    }
}
