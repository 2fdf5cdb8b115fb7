/*
 * Composites an avatar bitmap from a face template and its layer rows, read from DatabaseHelper
 * for one face id. renderFace takes the output size from the template, then paints in a fixed
 * sequence: an optional background, a skin drawing tinted with the template's skin color, HAIR
 * layers, a translucent second skin drawing, and finally every layer in ascending order. In that
 * last pass, FACE_SHAPE rows supply the mask used by later FACE_IMAGE rows, and other rows are
 * drawn as FaceSticker objects. The face bitmap passed to renderFace is held in cachedBitmap, and
 * drawFaceImage uses it instead of loading the item's image path.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.bitmap.BitmapUtils;
import app.db.DatabaseHelper;
import app.face.AvatarItem;
import app.face.FaceTemplate;
import app.render2.FaceSticker;
import app.render2.Sticker;

public class AvatarRenderer2 {

    /* ---------------- FIELDS ---------------- */

    // Rendering source / state
    Bitmap cachedBitmap = null;     // cached face image
    /**
     * Set from renderFace's showFaceLayer flag, which gates the hair layers.
     */
    boolean showHair = false;
    /**
     * Set from renderFace's showSkinLayer flag.
     */
    boolean showSkin = false;

    // Context / drawing
    private Context ctx;
    /**
     * Points at the canvas over the most recent renderFace output; each call replaces it.
     */
    Canvas canvas;

    /* ---------------- CONSTRUCTOR ---------------- */

    public AvatarRenderer2(Context ctx) {
        this.ctx = ctx;
    }

    /* ---------------- HELPERS ---------------- */

    private void drawLockedSticker(
            Canvas canvas,
            AvatarItem item,
            float posX,
            float posY,
            float width,
            float height,
            float rotation,
            String lockLabel
    ) {
        PointF pos = new PointF();
        pos.x = posX;
        pos.y = posY;

        Sticker sticker = new FaceSticker(ctx, item);

        // Width and height are truncated to int, so 12.9 becomes 12, and scale is passed as 1; the
        // position becomes the sticker's center through applyTransform.
        drawSticker(canvas, sticker, pos, (int) width, (int) height, 1.0f, rotation);
    }

    protected void applyTransform(
            Canvas canvas,
            Sticker sticker,
            PointF position,
            int width,
            int height,
            float scale,
            float rotation
    ) {
        // Center, size and rotation are all set on the sticker before onDraw renders it to the
        // given canvas.
        sticker.setCenterX(position.x);
        sticker.setCenterY(position.y);
        sticker.setWidth(width);
        sticker.setHeight(height);
        sticker.setRotation(rotation);
        sticker.onDraw(canvas);
    }

    public void drawSticker(
            Canvas canvas,
            Sticker sticker,
            PointF position,
            int width,
            int height,
            float scale,
            float rotation
    ) {
        // Forwards unchanged to applyTransform, which subclasses can override because it is
        // protected.
        applyTransform(canvas, sticker, position, width, height, scale, rotation);
    }

    /* ---------------- SKIN HANDLING ---------------- */

    private Bitmap buildTintedSkin(String colorHex) {
        // Resources are found by drawable name at run time, so a renamed men_skin or men_cloth
        // only shows up as a failure when this runs.
        int skinId = ctx.getResources()
                .getIdentifier("men_skin", "drawable", ctx.getPackageName());
        Bitmap skinBmp = BitmapFactory.decodeResource(
                ctx.getResources(), skinId);

        int clothId = ctx.getResources()
                .getIdentifier("men_cloth", "drawable", ctx.getPackageName());
        Bitmap clothBmp = BitmapFactory.decodeResource(
                ctx.getResources(), clothId);

        // The result takes the cloth drawing's size, and the skin is drawn unscaled at the origin,
        // so both drawings are expected to share dimensions.
        Bitmap result = Bitmap.createBitmap(
                clothBmp.getWidth(),
                clothBmp.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint clothPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        skinPaint.setAntiAlias(true);
        // SRC_IN with a solid color replaces every skin pixel's color with colorHex while keeping
        // that pixel's alpha, giving a one-color silhouette; Color.parseColor throws
        // IllegalArgumentException on a malformed string, which reaches renderFace's catch.
        skinPaint.setColorFilter(
                new PorterDuffColorFilter(
                        Color.parseColor(colorHex),
                        PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(skinBmp, 0, 0, skinPaint);
        // Cloth is drawn second so it covers the skin where they overlap.
        canvas.drawBitmap(clothBmp, 0, 0, clothPaint);
        return result;
    }

    private Bitmap buildTranslucentSkin() {
        int skinId = ctx.getResources()
                .getIdentifier("men_skin2", "drawable", ctx.getPackageName());
        Bitmap skinBmp = BitmapFactory.decodeResource(
                ctx.getResources(), skinId);

        int clothId = ctx.getResources()
                .getIdentifier("men_cloth", "drawable", ctx.getPackageName());
        Bitmap clothBmp = BitmapFactory.decodeResource(
                ctx.getResources(), clothId);

        Bitmap result = Bitmap.createBitmap(
                clothBmp.getWidth(),
                clothBmp.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint clothPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint skinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        skinPaint.setAntiAlias(true);
        // Alpha 100 of 255 draws the second skin at about 39% opacity; the cloth on top stays
        // opaque.
        skinPaint.setAlpha(100);

        canvas.drawBitmap(skinBmp, 0, 0, skinPaint);
        canvas.drawBitmap(clothBmp, 0, 0, clothPaint);
        return result;
    }

    /* ---------------- FACE IMAGE RENDER ---------------- */

    private Bitmap drawFaceImage(
            String shapeResName,
            String colorHex,
            int width,
            int height,
            AvatarItem item
    ) {
        // The whole output is first filled with the skin color, so after masking, parts of the
        // shape not covered by the face show skin.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.parseColor(colorHex));

        Matrix m = new Matrix();
        // The face is rotated about its own center and then moved. For example, a 200x100 item
        // turns about (100, 50), then shifts so its top-left sits at (posX, posY).
        m.preRotate(
                item.getRotation(),
                item.getWidth() / 2f,
                item.getHeight() / 2f);
        m.postTranslate(item.getPosX(), item.getPosY());

        try {
            Bitmap face;

            // A face passed to renderFace takes priority over the item's image path, and it is
            // replaced by its resized copy, so a later FACE_IMAGE layer in the same render starts
            // from that copy.
            if (cachedBitmap != null) {
                cachedBitmap = Bitmap.createScaledBitmap(
                        cachedBitmap,
                        item.getWidth(),
                        item.getHeight(),
                        true);
                face = cachedBitmap;
                canvas.drawBitmap(face, m, new Paint());
            } else {
                Bitmap original;

                // Bundled effect thumbnails load by path; other images are resolved from their Uri
                if (item.getImagePath().contains("face_thumb_effect")) {
                    original = BitmapUtils.loadDecryptedBitmap(
                            ctx,
                            item.getImagePath());
                    face = Bitmap.createScaledBitmap(
                            original,
                            item.getWidth(),
                            item.getHeight(),
                            true);
                    canvas.drawBitmap(face, m, new Paint());
                } else {
                    String path = BitmapUtils.getRealPathFromUri(
                            Uri.parse(item.getImagePath()),
                            ctx);

                    // The larger side is the target size for the Uri loader; createScaledBitmap
                    // below then sets the exact size.
                    int size = Math.max(item.getWidth(), item.getHeight());

                    original = BitmapUtils.getScaledBitmapFromUri(
                            Uri.parse(path),
                            ctx,
                            size);

                    face = Bitmap.createScaledBitmap(
                            original,
                            item.getWidth(),
                            item.getHeight(),
                            true);
                    canvas.drawBitmap(face, m, new Paint());
                }
            }

            // Mask face with shape
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps existing pixels only where the shape is opaque, multiplying their alpha
            // by the shape's, so everything outside the shape, skin fill included, becomes
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // An unknown resource name gives id 0, so the decode returns null and the resize
            // throws. The catch below then returns a transparent bitmap.
            int shapeId = ctx.getResources()
                    .getIdentifier(shapeResName, "drawable", ctx.getPackageName());

            Bitmap shapeBmp = BitmapFactory.decodeResource(
                    ctx.getResources(), shapeId);

            Bitmap shapeScaled = Bitmap.createScaledBitmap(
                    shapeBmp, width, height, true);

            // The shape is stretched to the full output size and drawn at the origin, so it masks
            // the whole canvas rather than only the face item.
            canvas.drawBitmap(shapeScaled, new Matrix(), paint);

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly drawn canvas is cleared, so the caller gets a fully
            // transparent bitmap of the requested size instead of an exception.
            out.eraseColor(Color.TRANSPARENT);
        }

        return out;
    }

    /* ---------------- MAIN RENDER ---------------- */

    public Bitmap renderFace(
            int faceId,
            Bitmap image,
            boolean showSkinLayer,
            boolean showFaceLayer,
            boolean showBackground
    ) {

        // Keep reference to the face image
        cachedBitmap = image;

        // Overlay visibility
        showSkin = showSkinLayer;
        showHair = showFaceLayer;

        // Load template + layers from DB
        DatabaseHelper db = DatabaseHelper.getInstance(ctx);
        // Template and layers are read in full before close, so the rest of the method works only
        // on in-memory objects.
        FaceTemplate template = db.getFaceMaster(faceId);
        ArrayList<AvatarItem> items = db.getFaceStickers(faceId);
        db.close();

        // Index layers by draw order
        HashMap<Integer, AvatarItem> dataMap = new HashMap<>();
        for (AvatarItem item : items) {
            // Layers are keyed by their order value; when two share an order, the one later in the
            // list replaces the earlier, so only one of them is drawn.
            dataMap.put(item.getOrder(), item);
        }

        Bitmap output = null;

        try {

            // If this step fails, for instance because the template could not be read, output
            // stays null and null is returned; a failure after this point returns the layers drawn
            // so far.
            output = Bitmap.createBitmap(
                    template.getWidth(),
                    template.getHeight(),
                    Bitmap.Config.ARGB_8888);

            canvas = new Canvas(output);

            // Scale factors: template -> output canvas
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Output was just created at the template's size, so fx and fy are both 1 and the
            // divisions below keep positions and sizes as stored.
            final float fx =
                    ((float) template.getWidth()) / output.getWidth();
            final float fy =
                    ((float) template.getHeight()) / output.getHeight();

            ArrayList<Integer> keys =
                    new ArrayList<>(dataMap.keySet());
            // The ascending sort sets the draw order.
            Collections.sort(keys);
            int count = keys.size();

            // Background
            if (showBackground) {
                // The background is stretched to the template size, whatever its own dimensions.
                int bgId = ctx.getResources()
                        .getIdentifier("bg", "drawable", ctx.getPackageName());
                Bitmap bg = BitmapFactory.decodeResource(
                        ctx.getResources(), bgId);
                bg = Bitmap.createScaledBitmap(
                        bg,
                        template.getWidth(),
                        template.getHeight(),
                        true);
                canvas.drawBitmap(bg, 0, 0, paint);
            }

            // Base skin (primary)
            if (showSkinLayer) {
                // Drawn before the hair pass so hair covers the tinted skin.
                Bitmap tintedSkin =
                        buildTintedSkin(template.getSkinColor());
                tintedSkin = Bitmap.createScaledBitmap(
                        tintedSkin,
                        template.getWidth(),
                        template.getHeight(),
                        true);
                canvas.drawBitmap(tintedSkin, 0, 0, paint);
            }

            // Hair layers
            if (showFaceLayer) {
                for (int i = 0; i < count; i++) {
                    // instanceof also rejects null, so a missing map value is skipped.
                    if (dataMap.get(keys.get(i)) instanceof AvatarItem) {
                        AvatarItem item = (AvatarItem) dataMap.get(keys.get(i));
                        if (item.getStickerType().equals("HAIR")) {
                            String path = item.getHairPath();
                            Bitmap hair = BitmapUtils.loadDecryptedBitmap(ctx, path);
                            // Hair uses the item's stored values, because this pass runs before
                            // the main loop rewrites posX, posY, width and height on the same item
                            // objects.
                            hair = Bitmap.createScaledBitmap(
                                    hair,
                                    (int) (item.getWidth() / fx),
                                    (int) (item.getHeight() / fy),
                                    true);
                            canvas.drawBitmap(
                                    hair,
                                    item.getPosX() / fx,
                                    item.getPosY() / fy,
                                    paint);
                        }
                    }
                }
            }

            // Secondary overlay (skin2)
            if (showSkinLayer) {
                // Drawn after hair and before the main layers, so it lies over the hair at reduced
                // opacity.
                Bitmap overlay = buildTranslucentSkin();
                overlay = Bitmap.createScaledBitmap(
                        overlay,
                        template.getWidth(),
                        template.getHeight(),
                        true);
                canvas.drawBitmap(overlay, 0, 0, paint);
            }

            // Set by a FACE_SHAPE layer and read by each later FACE_IMAGE layer, so a shape row
            // must sort before the image row it applies to.
            String faceShapePath = "";
            String faceShapeRes = "";

            // Main avatar layers
            for (int i = 0; i < count; i++) {

                if (!(dataMap.get(keys.get(i)) instanceof AvatarItem))
                    continue;

                AvatarItem item = (AvatarItem) dataMap.get(keys.get(i));

                // If skin layers hidden, skip user cutout layers
                if (!showSkinLayer &&
                        item.getStickerType().equals("USER_CUTOUT")) {
                    continue;
                }

                // The items are changed in place, so these values are the ones FaceSticker and
                // drawFaceImage receive.
                item.setPosX(item.getPosX() / fx);
                item.setPosY(item.getPosY() / fy);
                item.setWidth((int) (item.getWidth() / fx));
                item.setHeight((int) (item.getHeight() / fy));

                if (item.getStickerType().equals("FACE_SHAPE")) {
                    faceShapePath = item.getFaceShapePath();
                    faceShapeRes = item.getFaceShapeResource();

                } else if (item.getStickerType().equals("FACE_IMAGE")) {

                    // The face is built at full template size and drawn at the origin, because
                    // drawFaceImage places the face itself from the item's coordinates.
                    Bitmap face = drawFaceImage(
                            faceShapeRes,
                            template.getSkinColor(),
                            template.getWidth(),
                            template.getHeight(),
                            item);

                    canvas.drawBitmap(face, 0, 0, paint);

                    try {
                        // The decrypted shape drawing is laid over the masked face at full
                        // template size; any failure here, Error included, skips only this overlay
                        // and the loop goes on.
                        if (!faceShapePath.equals("")) {
                            Bitmap shapeBase =
                                    BitmapUtils.loadDecryptedBitmap(
                                            ctx, faceShapePath);
                            if (shapeBase != null) {
                                shapeBase = Bitmap.createScaledBitmap(
                                        shapeBase,
                                        template.getWidth(),
                                        template.getHeight(),
                                        true);
                                canvas.drawBitmap(shapeBase, 0, 0, paint);
                            }
                        }
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                    }

                } else {
                    // Every type other than FACE_SHAPE and FACE_IMAGE, HAIR included, is drawn
                    // through FaceSticker, centered on the item's position.
                    drawLockedSticker(
                            canvas,
                            item,
                            item.getPosX(),
                            item.getPosY(),
                            item.getWidth(),
                            item.getHeight(),
                            item.getRotation(),
                            "UnLocked");
                }
            }

        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return output;
    }
}
