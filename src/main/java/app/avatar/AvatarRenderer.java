/*
 * Builds an avatar bitmap in layers from a face template and a map of items keyed by draw order.
 * The layers are a background drawable, a tinted skin-and-cloth image, HAIR assets and a
 * translucent second skin. After them, each item is drawn by type: FACE_SHAPE records a shape
 * asset and mask, FACE_IMAGE draws a masked photo with that shape over it, and any other type
 * becomes a FaceSticker drawn through renderItem. Between stages the shared AsyncTask is polled,
 * so a cancelled or superseded render stops and returns null. The passed items have their geometry
 * rewritten in place.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;

import app.bitmap.BitmapUtils;
import app.ui.adapter.TemplateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.render2.FaceSticker;
import app.render2.Sticker;

public class AvatarRenderer {
    /**
     * Set by each composeAvatar call; when non-null, drawFaceImage uses it instead of loading the
     * photo and replaces it with its scaled copy.
     */
    Bitmap cachedBitmap = null;
    Canvas canvas;
    /**
     * These layer switches start true; drawSkin also decides whether USER_CUTOUT items are drawn.
     */
    boolean drawHair = true;
    boolean drawSkin = true;
    boolean drawBackground = true;
    /**
     * Polled at four checkpoints in composeAvatar, which also cancels it when
     * TemplateAdapter.clickEnabled is set.
     */
    AsyncTask task;
    private Context context;
    private Point canvasSize;

    public AvatarRenderer(Context context, Point point, AsyncTask asyncTask) {
        this.context = context;
        this.canvasSize = point;
        task = asyncTask;
    }

    /**
     * Wraps the item in a new FaceSticker centred at (x, y); width and height are truncated to int
     * before drawing.
     */
    private void drawLabel(Canvas target, AvatarItem avatarItem, float x, float y, float width, float height, float angle, String lockState) {
        PointF pointF = new PointF();
        pointF.x = x;
        pointF.y = y;
        renderItem(target, new FaceSticker(context, avatarItem), pointF, (int) width, (int) height, 1.0f, angle);
    }

    /**
     * The result takes the cloth drawable's size, so any skin pixels outside it are cut off; the
     * cloth is drawn last and covers the skin.
     */
    private Bitmap buildSkinBitmap(String skinColor) {
        int identifier = context.getResources().getIdentifier("men_skin", "drawable", context.getPackageName());
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), identifier);
        int identifier2 = context.getResources().getIdentifier("men_cloth", "drawable", context.getPackageName());
        Bitmap clothBitmap = BitmapFactory.decodeResource(context.getResources(), identifier2);
        Bitmap createBitmap = Bitmap.createBitmap(clothBitmap.getWidth(), clothBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas skinCanvas = new Canvas(createBitmap);
        Paint clothPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skinPaint.setAntiAlias(true);
        // SRC_IN keeps the skin drawable's alpha but replaces every visible pixel's colour with
        // skinColor. Color.parseColor throws IllegalArgumentException for an unparseable string,
        // which composeAvatar catches.
        skinPaint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(skinColor), PorterDuff.Mode.SRC_IN));
        skinCanvas.drawBitmap(decodeResource, 0.0f, 0.0f, skinPaint);
        skinCanvas.drawBitmap(clothBitmap, 0.0f, 0.0f, clothPaint);
        return createBitmap;
    }

    private Bitmap buildSkin2Bitmap() {
        int identifier = context.getResources().getIdentifier("men_skin2", "drawable", context.getPackageName());
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), identifier);
        int identifier2 = context.getResources().getIdentifier("men_cloth", "drawable", context.getPackageName());
        Bitmap clothBitmap = BitmapFactory.decodeResource(context.getResources(), identifier2);
        Bitmap createBitmap = Bitmap.createBitmap(clothBitmap.getWidth(), clothBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas skinCanvas = new Canvas(createBitmap);
        Paint clothPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skinPaint.setAntiAlias(true);
        // Alpha 100 of 255 draws the untinted second skin at about 39% opacity, while the cloth
        // over it stays fully opaque.
        skinPaint.setAlpha(100);
        skinCanvas.drawBitmap(decodeResource, 0.0f, 0.0f, skinPaint);
        skinCanvas.drawBitmap(clothBitmap, 0.0f, 0.0f, clothPaint);
        return createBitmap;
    }

    /**
     * Returns a width×height bitmap filled with backgroundColor, with the face photo scaled to the
     * item's size, rotated and moved onto it, then cut to the mask. The photo comes from
     * cachedBitmap if set, from a decrypted asset when the path contains face_thumb_effect, or
     * otherwise from the URI. If any step throws, the bitmap is returned as drawn so far.
     */
    private Bitmap drawFaceImage(String maskName, String backgroundColor, int width, int height, AvatarItem avatarItem) {
        Bitmap faceBitmap;
        Bitmap copy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas faceCanvas = new Canvas(copy);
        faceCanvas.drawColor(Color.parseColor(backgroundColor));
        Matrix matrix = new Matrix();
        // The rotation is about the item's own centre and is applied before the move; e.g. a
        // 100×60 item turns about (50, 30) and is then shifted to (x, y).
        matrix.preRotate(avatarItem.getRotation(), ((float) avatarItem.getWidth()) / 2.0f, ((float) avatarItem.getHeight()) / 2.0f);
        matrix.postTranslate(avatarItem.getX(), avatarItem.getY());
        try {
            if (this.cachedBitmap != null) {
                this.cachedBitmap = Bitmap.createScaledBitmap(this.cachedBitmap, avatarItem.getWidth(), avatarItem.getHeight(), true);
                faceCanvas.drawBitmap(this.cachedBitmap, matrix, new Paint());
            } else {
                if (avatarItem.getImagePath().contains("face_thumb_effect")) {
                    faceBitmap = BitmapUtils.loadDecryptedBitmap(context, avatarItem.getImagePath());
                } else {
                    String realPath = BitmapUtils.getRealPathFromUri(Uri.parse(avatarItem.getImagePath()), context);
                    // The decode is bounded by the longer side, e.g. 300 for a 300×200 item, and
                    // then stretched to the exact item size when drawn.
                    int maxSize = Math.max(avatarItem.getWidth(), avatarItem.getHeight());
                    faceBitmap = BitmapUtils.getScaledBitmapFromUri(Uri.parse(realPath), context, maxSize);
                }
                faceCanvas.drawBitmap(Bitmap.createScaledBitmap(faceBitmap, avatarItem.getWidth(), avatarItem.getHeight(), true), matrix, new Paint());
            }
            // Keep only the pixels covered by the mask drawable.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The background fill is destination pixels too, so it also turns transparent outside
            // the mask; the mask is stretched to the whole output size, not to the item's bounds.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            int identifier = context.getResources().getIdentifier(maskName, "drawable", context.getPackageName());
            faceCanvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), identifier), width, height, true), new Matrix(), paint);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }

    /**
     * Leaves the centre, size and rotation set on the sticker before it draws itself, so the
     * sticker keeps these values after the call.
     */
    protected void applyItemConfig(Canvas target, Sticker sticker, PointF tempPoint, int width, int height, float scale, float rotation) {
        sticker.setCenterX(tempPoint.x);
        sticker.setCenterY(tempPoint.y);
        sticker.setWidth(width);
        sticker.setHeight(height);
        sticker.setRotation(rotation);
        sticker.onDraw(target);
    }

    /**
     * Public entry point; applyItemConfig is protected, so subclasses can change how an item is
     * set up and drawn.
     */
    public void renderItem(Canvas target, Sticker sticker, PointF tempPoint, int width, int height, float scale, float rotation) {
        applyItemConfig(target, sticker, tempPoint, width, height, scale, rotation);
    }

    /**
     * Returns null if allocation fails or the task is found cancelled or superseded at any
     * checkpoint. Otherwise it returns the bitmap, partly drawn if a later step throws.
     */
    public Bitmap composeAvatar(FaceTemplate faceTemplate, HashMap hashMap, Bitmap bitmap) {
        this.cachedBitmap = bitmap;
        Bitmap copy = null;
        try {
            copy = Bitmap.createBitmap(faceTemplate.getWidth(), faceTemplate.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception | Error e) {
            // An allocation failure, OutOfMemoryError included, returns null before anything is
            // drawn.
            e.printStackTrace();
            return copy;
        }
        try {
            this.canvas = new Canvas(copy);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float width = ((float) faceTemplate.getWidth()) / ((float) copy.getWidth());
            float height = ((float) faceTemplate.getHeight()) / ((float) copy.getHeight());
            ArrayList arrayList = new ArrayList(hashMap.keySet());
            // Keys must be mutually comparable or the sort throws ClassCastException, which is
            // caught below. Ascending order gives painter's order for both item loops.
            Collections.sort(arrayList);
            int size = arrayList.size();
            // A cancelled task returns null. If clickEnabled is set, the render cancels its own
            // task and returns null too. The same pair of checks repeats after each stage.
            if (this.task.isCancelled()) {
                return null;
            }
            if (TemplateAdapter.clickEnabled) {
                this.task.cancel(true);
                return null;
            }
            if (this.drawBackground) {
                int identifier = this.context.getResources().getIdentifier("bg", "drawable", this.context.getPackageName());
                // The background is stretched to the template size and drawn at the origin.
                Bitmap backgroundBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.context.getResources(), identifier), faceTemplate.getWidth(), faceTemplate.getHeight(), true);
                this.canvas.drawBitmap(backgroundBitmap, 0.0f, 0.0f, paint);
            }
            if (this.drawSkin) {
                Bitmap skinBitmap = Bitmap.createScaledBitmap(buildSkinBitmap(faceTemplate.getColor()), faceTemplate.getWidth(), faceTemplate.getHeight(), true);
                this.canvas.drawBitmap(skinBitmap, 0.0f, 0.0f, paint);
            }
            if (this.task.isCancelled()) {
                return null;
            }
            if (TemplateAdapter.clickEnabled) {
                this.task.cancel(true);
                return null;
            }
            if (this.drawHair) {
                // Hair is drawn before the second skin, so that translucent layer lies over it.
                // HAIR items also reach the item loop below, where they go to the sticker branch.
                for (int i = 0; i < size; i++) {
                    Object item = hashMap.get(arrayList.get(i));
                    if (item instanceof AvatarItem) {
                        AvatarItem hairItem = (AvatarItem) item;
                        if (hairItem.getType().equals("HAIR")) {
                            String assetName = hairItem.getAssetName();
                            Bitmap hairBitmap = Bitmap.createScaledBitmap(BitmapUtils.loadDecryptedBitmap(this.context, assetName), (int) (((float) hairItem.getWidth()) / width), (int) (((float) hairItem.getHeight()) / height), true);
                            this.canvas.drawBitmap(hairBitmap, ((float) hairItem.getX()) / width, ((float) hairItem.getY()) / height, paint);
                        }
                    }
                }
            }
            if (this.drawSkin) {
                // The second skin is rebuilt from drawables on each call and stretched to the
                // template size.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(buildSkin2Bitmap(), faceTemplate.getWidth(), faceTemplate.getHeight(), true);
                this.canvas.drawBitmap(createScaledBitmap, 0.0f, 0.0f, paint);
            }
            if (this.task.isCancelled()) {
                return null;
            }
            if (TemplateAdapter.clickEnabled) {
                this.task.cancel(true);
                return null;
            }
            // These carry over from the last FACE_SHAPE met to every later FACE_IMAGE, so a shape
            // applies only to images with a higher order. Until one is seen, the shape overlay is
            // skipped.
            String shapeAsset = "";
            String maskName = "";
            for (int i = 0; i < size; i++) {
                Object item = hashMap.get(arrayList.get(i));
                if (item instanceof AvatarItem) {
                    AvatarItem avatarItem = (AvatarItem) item;
                    // With drawSkin off, USER_CUTOUT items are skipped; every other type goes on.
                    if (this.drawSkin || !avatarItem.getType().equals("USER_CUTOUT")) {
                        // These writes change the caller's items, so after the call they hold the
                        // geometry that was drawn.
                        avatarItem.setX((float) avatarItem.getX() / width);
                        avatarItem.setY((float) avatarItem.getY() / height);
                        avatarItem.setWidth((int) (((float) avatarItem.getWidth()) / width));
                        avatarItem.setHeight((int) (((float) avatarItem.getHeight()) / height));
                        if (avatarItem.getType().equals("FACE_SHAPE")) {
                            shapeAsset = avatarItem.getShapeAsset();
                            maskName = avatarItem.getMaskName();
                        } else if (avatarItem.getType().equals("FACE_IMAGE")) {
                            // The face image spans the whole template and goes at the origin,
                            // before the shape asset is laid over it.
                            Bitmap faceBitmap = drawFaceImage(maskName, faceTemplate.getColor(), faceTemplate.getWidth(), faceTemplate.getHeight(), avatarItem);
                            this.canvas.drawBitmap(faceBitmap, 0.0f, 0.0f, paint);
                            // A failing shape asset is caught here so that the remaining items are
                            // still drawn.
                            try {
                                if (!shapeAsset.equals("")) {
                                    Bitmap shapeBitmap = BitmapUtils.loadDecryptedBitmap(this.context, shapeAsset);
                                    if (shapeBitmap != null) {
                                        Bitmap scaledShape = Bitmap.createScaledBitmap(shapeBitmap, faceTemplate.getWidth(), faceTemplate.getHeight(), true);
                                        this.canvas.drawBitmap(scaledShape, 0.0f, 0.0f, paint);
                                    }
                                }
                            } catch (Exception | Error e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The item's x and y become the sticker's centre in applyItemConfig.
                            drawLabel(this.canvas, avatarItem, avatarItem.getX(), avatarItem.getY(), avatarItem.getWidth(), avatarItem.getHeight(), avatarItem.getRotation(), "UnLocked");
                        }
                    }
                }
            }
            // The last check means a render superseded during drawing still returns null rather
            // than the finished bitmap.
            if (this.task.isCancelled()) {
                return null;
            }
            if (TemplateAdapter.clickEnabled) {
                this.task.cancel(true);
                return null;
            }
            return copy;
        } catch (Exception | Error e) {
            // Any other failure prints and returns the bitmap with the layers drawn so far.
            e.printStackTrace();
        }
        return copy;
    }
}
