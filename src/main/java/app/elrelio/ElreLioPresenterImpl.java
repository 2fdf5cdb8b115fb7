/*
 * Runs an avatar editor: it loads a stored face or starts a new one, turns feature choices into
 * stickers on a StickerView, recolours skin, hair and beard, and writes the result back to the
 * database. Every position and size arrives in a master coordinate space and is scaled into
 * faceSize before it reaches the canvas object, which the presenter creates itself and drives
 * through ElreLioContract. The feature set by selectFeature decides which sticker type
 * addOrUpdateSticker edits or creates. currentLayer, the face-shape item, decides whether user
 * images and skin colours reach the canvas. save draws layout and walks the sticker view, so
 * setLayout and setStickerView must have been called first.
 */
package app.elrelio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.bitmap.BitmapUtils;
import app.db.DatabaseHelper;
import app.image.ImageUtils;
import app.render2.FaceSticker;
import app.render2.Sticker;
import app.face.AvatarItem;
import app.face.FaceTemplate;

import com.fennotro.face_sticker.StickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ElreLioPresenterImpl implements ElreLioView {

    /**
     * Features the editor can target; addOrUpdateSticker and selectFeature map FACE_SHAPE to
     * FACE_IMAGE stickers, ERRING to EARRING stickers and each other value to a sticker type of
     * its own name.
     */
    public enum FaceFeature {
        FACE_SHAPE,
        HAIR,
        BEARD,
        GLASSES,
        ERRING,
        HAT
    }

    /**
     * Set once in the constructor to a new ElreLioLayout built with this presenter; every drawing
     * call goes through it, and getView casts it back to a View.
     */
    private ElreLioContract canvas = null;

    /**
     * Read by addOrUpdateSticker to choose which sticker type to edit or create; replaced by
     * selectFeature, and starts at HAIR.
     */
    public FaceFeature feature = FaceFeature.HAIR;
    /**
     * Colour strings go to Color.parseColor. skinColor is kept by setUpdateFaceColor and used for
     * new face shapes and the saved face record; hairColor and beardColor start empty and are
     * copied into new HAIR and BEARD stickers.
     */
    String skinColor = "#E3A980";
    String hairColor = "";
    String beardColor = "";

    /**
     * facePath comes from the loaded face record and, in thumbnail-mode saves, decides which path
     * is passed to saveFaceImage; imagePath keeps the image path of the last FACE_IMAGE row
     * loaded.
     */
    String facePath = "";
    String imagePath = "";
    Bitmap userImage = null; // user's face image
    /**
     * Path and name of the user's photo, set by setUserImage and copied into FACE_IMAGE rows when
     * the face is saved.
     */
    private String userImagePath = "";
    private String userImageName = "";

    /**
     * Replaced by setUserImage; gender and ageRange are written into the saved face record.
     */
    private String faceName = "MY FACE";
    private String gender = "MALE";
    private String ageRange = "0-3";

    /**
     * Supplied by setStickerView and setLayout; save draws layout into the output image and walks
     * stickerView for the sticker rows.
     */
    StickerView stickerView;
    RelativeLayout layout;

    private int faceShapeIndex;

    /**
     * The context and callback are held only weakly, so the caller must keep both reachable for
     * loading, saving and the onSaved call to take place.
     */
    private WeakReference activityRef;
    private WeakReference callbackRef;

    /**
     * width and height bound the area the face is fitted into; faceId picks the stored face to
     * load and, in thumbnail mode, to update, with -1 meaning a new face.
     */
    private int width;
    private int height;
    private int faceId;
    private boolean thumbnailMode;
    private int thumbnailSize;

    /**
     * The last 500 ms timer started by addFeatureLayer to select HAIR; each new one replaces the
     * reference.
     */
    private CountDownTimer hairResetTimer = null;

    /**
     * Collects the presenter's options. Unset values stay at Java defaults, so a faceId never set
     * is 0, not -1, and loadFaceData then reads face 0 from the database.
     */
    public static class Builder {
        private final Context context;
        private final Callback callback;

        private int width;
        private int height;
        private int faceId;
        private boolean thumbnail;
        private int thumbnailSize;

        private Builder(
                @NonNull Context context,
                @NonNull ElreLioView.Callback callback) {
            this.context = context;
            this.callback = callback;
        }

        public ElreLioPresenterImpl build() {
            return new ElreLioPresenterImpl(this);
        }

        public Builder setFaceSize(int width, int height){
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setThumbnail(boolean thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setFaceId(int faceId) {
            this.faceId = faceId;
            return this;
        }

        /**
         * save divides this by 5 to get the side of the stored image, so 500 gives 100 by 100.
         */
        public Builder setThumbnailSize(int thumbnailSize) {
            this.thumbnailSize = thumbnailSize;
            return this;
        }
    }

    private ElreLioPresenterImpl(@NonNull Builder builder) {
        // @NonNull is not checked at run time, so these checks turn a null argument into an
        // immediate RuntimeException rather than a later failure.
        if (builder.context==null) {
            throw new RuntimeException("Context cannot be null");
        }
        if (builder.callback==null) {
            throw new RuntimeException("ElreLioPresenterImpl cannot be null");
        }

        width = builder.width;
        height = builder.height;
        faceId = builder.faceId;
        thumbnailMode = builder.thumbnail;
        thumbnailSize = builder.thumbnailSize;
        activityRef = new WeakReference(builder.context);
        callbackRef = new WeakReference(builder.callback);

        // Built before loadFaceData, which sets the background, face size and stickers through it.
        canvas = new ElreLioLayout((Context)activityRef.get(), ElreLioPresenterImpl.this);
        loadFaceData();
    }

    /**
     * Returns a bitmap the size of the men_cloth drawable, with men_skin drawn first and the cloth
     * over it, so the cloth covers the skin where they overlap. With a colour, the SRC_IN filter
     * paints every skin pixel in that colour while keeping the pixel's alpha, so only the skin's
     * shape is kept from the drawable. An empty string skips the filter and keeps the drawable's
     * own colours, and a string Color.parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    private Bitmap composeBodyBitmap(String skinColor) {
        // Draw Face Body
        int skinResourceId = ((Context)activityRef.get()).getResources().getIdentifier("men_skin",
                "drawable", ((Context)activityRef.get()).getPackageName());
        Bitmap faceBodyBmp = BitmapFactory.decodeResource(((Context)activityRef.get()).getResources(), skinResourceId);

        int clothResourceId = ((Context)activityRef.get()).getResources().getIdentifier("men_cloth",
                "drawable", ((Context)activityRef.get()).getPackageName());
        Bitmap clothBmp = BitmapFactory.decodeResource(((Context)activityRef.get()).getResources(), clothResourceId);

        Bitmap composedBitmap = Bitmap.createBitmap(clothBmp.getWidth(), clothBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composedBitmap);

        Paint clothPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setAntiAlias(true);

        if (!skinColor.equals("")) {
            ColorFilter filter = new PorterDuffColorFilter(Color.parseColor(skinColor),
                    PorterDuff.Mode.SRC_IN);
            bodyPaint.setColorFilter(filter);
        }

        canvas.drawBitmap(faceBodyBmp, 0, 0, bodyPaint);
        canvas.drawBitmap(clothBmp, 0, 0, clothPaint);

        return composedBitmap;
    }

    /**
     * Draws the whole layout into a new bitmap of faceSize, anchored at the top left, so faceSize
     * must already be set and the layout must not be null; anything beyond that size is clipped.
     */
    private Bitmap captureLayout(RelativeLayout layout) {
        Bitmap output = Bitmap.createBitmap(faceSize.x, faceSize.y,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        layout.draw(canvas);

        return output;
    }

    public static Builder newBuilder(@NonNull Context context, @NonNull ElreLioView.Callback callback) {
        return new Builder(context, callback);
    }

    private void deselectSticker() {
        if (stickerView!=null) {
            stickerView.setCurrentSticker(null);
        }
    }

    /**
     * Writes the face's layers under face_id: currentLayer at sort order 0, then each FaceSticker
     * at its index in the sticker view plus one, so stickers A and B get 1 and 2, and a null or
     * other sticker leaves a gap. Only FACE_IMAGE rows get the user photo path, name and the
     * imagePath argument, which is the newly saved copy of the user image and shadows the field of
     * the same name. Old rows for an existing face must already be gone, as save ensures.
     */
    private void saveStickers(long face_id, DatabaseHelper db, String imagePath) {
        if (currentLayer != null) {
            currentLayer.setFaceId((int)face_id);
            currentLayer.setSortOrder(0);
            db.insertFaceSticker(currentLayer);
        }

        int numStickers = stickerView.getStickerCount();
        for (int i = 0; i < numStickers; i++) {
            Sticker sticker = stickerView.getStickerAt(i);
            if (sticker != null) {
                if (sticker instanceof FaceSticker) {

                    AvatarItem avatarItem = ((FaceSticker)sticker).toModel();
                    if (avatarItem.getType().equals("FACE_IMAGE")) {
                        avatarItem.setUserImagePath(userImagePath);
                        avatarItem.setImagePath(imagePath);
                        avatarItem.setUserImageName(userImageName);
                    }
                    avatarItem.setFaceId((int)face_id);
                    avatarItem.setSortOrder(i + 1);
                    db.insertFaceSticker(avatarItem);
                }
            }
        }
    }

    Point faceSize;
    AvatarItem currentLayer;

    /**
     * Sets the background, then rebuilds a stored face or starts a new one; with the context
     * already collected it does nothing and faceSize stays null.
     */
    private void loadFaceData() {

        if (activityRef.get() != null) {
            int backgroundResourceId = ((Context) activityRef.get()).getResources().getIdentifier("bg",
                    "drawable", ((Context) activityRef.get()).getPackageName());
            Bitmap backgroundBitmap = BitmapFactory.decodeResource(((Context) activityRef.get()).getResources(),
                    backgroundResourceId);
            canvas.setBackgroundImageBitmap(backgroundBitmap);

            // For a stored face, the record's width and height are the master size every stored
            // sticker is scaled from, and faceSize is that size fitted into width by height
            // through ImageUtils.scaleToFit.
            if (faceId != -1) {
                DatabaseHelper db = DatabaseHelper.getInstance((Context) activityRef.get());
                final FaceTemplate faceMaster = db.getFaceMaster(faceId);
                facePath = faceMaster.getFacePath();

                faceSize =  ImageUtils.scaleToFit(new Point(faceMaster.getWidth(), faceMaster.getHeight()),
                        new Point(width, height));
                canvas.setFaceViewSize(faceSize.x, faceSize.y);

                ArrayList<AvatarItem> stickers = db.getFaceStickers(faceId);
                // Closed as soon as the rows are read; the loop below works only on the list in
                // memory.
                db.close();

                for (int i = 0; i < stickers.size(); i++) {
                    AvatarItem sticker = stickers.get(i);
                    // isLast is passed as resetHair, so the 500 ms HAIR selection starts only when
                    // the final row is a feature rather than a face shape, and never for an empty
                    // list.
                    boolean isLast = (i == stickers.size() - 1);

                    // Face-shape rows become currentLayer through addFaceShapeLayer, unlocked;
                    // every other row, FACE_IMAGE included, becomes a FaceSticker with its stored
                    // rotation, flip, lock, colour and faceShapeIndex.
                    if (sticker.getType().equals("FACE_SHAPE")) {
                        faceShapeIndex=sticker.getFaceShapeIndex();
                        addFaceShapeLayer(sticker.getType(),
                                sticker.getName(),
                                sticker.getGroup(),
                            sticker.getCenterX(),
                                sticker.getCenterY(),
                                sticker.getWidth(),
                                sticker.getHeight(),
                                faceMaster.getWidth(),
                                faceMaster.getHeight(),
                                sticker.getColor(),
                                false);
                    } else {
                        addFeatureLayer(sticker.getType(),
                                sticker.getName(),
                                sticker.getGroup(),
                                sticker.getUserImagePath(),
                                sticker.getImagePath(),
                                sticker.getSlotA(),
                                sticker.getSlotB(),
                                sticker.getSlotC(),
                                sticker.getSlotD(),
                                sticker.getSlotE(),
                                sticker.getSlotF(),
                                sticker.getImageName(),
                                sticker.getCenterX(),
                                sticker.getCenterY(),
                                sticker.getWidth(),
                                sticker.getHeight(),
                                sticker.getRotation(),
                                faceMaster.getWidth(),
                                faceMaster.getHeight(),
                                sticker.getColor(),
                                sticker.isFlipped(),
                                sticker.isLocked(),
                                sticker.getFaceShapeIndex(),
                                isLast);
                    }

                    if (sticker.getType().equals("FACE_IMAGE")) {
                        imagePath = sticker.getImagePath();
                    }
                }

                // Applied after the loop, so a stored face shape has already set currentLayer and
                // the colour reaches the canvas as well as the body bitmap.
                setUpdateFaceColor(faceMaster.getSkinColor());

            } else {
                // New face: default size and an uncolored body

                faceSize =  ImageUtils.scaleToFit(new Point(540, 600),
                        new Point(width, height));
                canvas.setFaceViewSize(faceSize.x, faceSize.y);
                // An empty colour leaves the body in the drawable's own colours; skinColor keeps
                // its default until setUpdateFaceColor is called.
                Bitmap bodyImageBitmap = composeBodyBitmap("");

                canvas.setPersonImageBitmap(bodyImageBitmap);
            }
        }
    }

    @Override
    public View getView() {
        // Relies on the ElreLioLayout made in the constructor being a View; the cast is checked at
        // run time.
        return (View) canvas;
    }

    @Override
    public void refresh() {
        if (activityRef.get()!=null) {
            canvas.getStickerView();
            canvas.getParentView();
        }
    }

    @Override
    public void setStickerView(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void setUserImage(Bitmap image, String imagePath, String imageName, String gender, String ageRange, String faceName) {
        // The image stays in userImage: save writes it to its own file, and a later new face shape
        // uses it instead of loading the photo again.
        this.userImage = image;

        this.userImagePath = imagePath;
        this.userImageName = imageName;
        this.gender = gender;
        this.ageRange = ageRange;
        this.faceName = faceName;

        // Before a face shape exists there is no face view; the image is kept and shown when one is made.
        if (currentLayer != null) canvas.setUserImageBitmap(image);
    }

    @Override
    public void setUpdateBeardColor(String color) {

        // beardColor is kept for the next BEARD sticker created. The colour goes to whichever
        // sticker is current, whatever its type, so the beard must be selected first, for example
        // with selectFeature(BEARD).
        this.beardColor = color;

        if (this.stickerView != null) {
            Sticker sticker = this.stickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof FaceSticker) {
                ((FaceSticker)sticker).applyColor(color);
                this.stickerView.replaceSticker(sticker);
            }
        }

    }

    /**
     * Edits the first sticker whose type matches the current feature, or creates one when none
     * matches or no sticker view is set. Scaling example: faceSize 270 by 300 and master 540 by
     * 600 give factors of 0.5, so centre (200, 310) becomes (100, 155) and a 101 by 60 size
     * becomes 50 by 30, the int cast dropping the half. A master size of 0 gives an infinite
     * factor, not an exception, because the division is in float.
     */
    @Override
    public void addOrUpdateSticker(String name, String group,
                                   String userImagePath, String imagePath, String slotA,
                                   String slotB, String slotC, String slotD, String slotE, String slotF,
                                   float centerX, float centerY, int width, int height,
                                   int masterWidth, int masterHeight,
                                   boolean isLocked) {

        // Scale the coordinate and width/height.

        float scaleFactorX = faceSize.x / (float)masterWidth;
        float scaleFactorY = faceSize.y / (float) masterHeight;
        float scaledCenterX = centerX * scaleFactorX;
        float scaledCenterY = centerY * scaleFactorY;
        int scaledWidth = (int)(width * scaleFactorX);
        int scaledHeight = (int)(height * scaleFactorY);

        if (stickerView != null) {
            List<Sticker> sticker_list = stickerView.getStickerList();
            // update is never reset, so the loop breaks on the first match and later matches are
            // not looked at. Each sticker is cast to FaceSticker without a check, so every sticker
            // in the view must be one.
            boolean update = false;

            for (int i = 0; i < sticker_list.size(); i++) {

                Sticker sticker = sticker_list.get(i);
                if (feature == FaceFeature.FACE_SHAPE &&
                    ((FaceSticker)sticker).model.getType().equals("FACE_IMAGE"))
                {
                    update = true;
                }
                else if (feature == FaceFeature.HAIR &&
                        ((FaceSticker)sticker).model.getType().equals("HAIR"))
                {
                    update = true;
                }
                else if (feature == FaceFeature.BEARD &&
                        ((FaceSticker)sticker).model.getType().equals("BEARD"))
                {
                    update = true;
                }
                else if (feature == FaceFeature.GLASSES &&
                        ((FaceSticker)sticker).model.getType().equals("GLASSES"))
                {
                    update = true;
                }
                else if (feature == FaceFeature.ERRING &&
                        ((FaceSticker)sticker).model.getType().equals("EARRING"))
                {
                    update = true;
                }
                else if (feature == FaceFeature.HAT &&
                        ((FaceSticker)sticker).model.getType().equals("HAT"))
                {
                    update = true;
                }

                if (update) {
                    FaceSticker faceSticker = ((FaceSticker)sticker);

                    // Editing the face shape builds a new face-shape layer instead of changing the
                    // FACE_IMAGE sticker; the layer is passed locked and takes the current
                    // skinColor.
                    if (faceSticker.model.getType().equals("FACE_IMAGE")) {
                        // The master size is passed so addFaceShapeLayer scales the raw centerX,
                        // centerY, width and height into face coordinates, as the other branches do.
                        addFaceShapeLayer("FACE_SHAPE",
                                name,
                                group,
                                centerX,
                                centerY,
                                width,
                                height,
                                masterWidth,
                                masterHeight,
                                skinColor,
                                true);
                    } else {
                        // Other types are changed in place with the scaled values, and the
                        // invalidate redraws the view with them.
                        faceSticker.update(
                                name,
                                group,
                                slotA,
                                slotB,
                                slotC,
                                slotD,
                                slotE,
                                slotF,
                                scaledCenterX,
                                scaledCenterY,
                                scaledWidth,
                                scaledHeight,
                                isLocked);
                        stickerView.invalidate(); // to apply update

                        // A changed hair sticker also moves the canvas's hair background and hair
                        // image to match it.
                        if (faceSticker.model.getType().equals("HAIR")) {
                            canvas.setHairBgLocation(faceSticker);
                            canvas.setHairImage(faceSticker);
                        }
                    }

                    break;
                }
            }

            // Existing sticker was updated
            if (update) {
                return;
            }

        }

            // didn't find, Construct the FaceSticker and add that sticker.
            if (feature == feature.FACE_SHAPE) {

                // Construct the FaceSticker for face shape
                AvatarItem model = new AvatarItem();
                model.setType("FACE_SHAPE");
                model.setName(name);
                model.setGroup(group);
                model.setUserImagePath("");
                model.setImagePath("");
                model.setSlotA("");
                model.setSlotB("");
                model.setSlotC("");
                model.setSlotE("");
                model.setSlotF("");
                model.setSlotD("");
                model.setImageName("");
                model.setCenterX(scaledCenterX);
                model.setCenterY(scaledCenterY);
                model.setWidth(scaledWidth);
                model.setHeight(scaledHeight);
                model.setCanvasWidth(faceSize.x);
                model.setCanvasHeight(faceSize.y);
                model.setColor(skinColor);
                model.setUserImageName("");
                model.setSlotG("");
                model.setSlotH("");
                model.setSlotI("");
                model.setSlotJ("");

                // currentLayer is set before setUserImage runs below, so that call also hands the
                // image to the canvas.
                currentLayer = model;

                canvas.applyFaceTemplate(
                    model,
                    false);

                // The FACE_IMAGE sticker shares the face shape's scaled centre and size and holds
                // the user photo path in both path fields.
                AvatarItem model2 = new AvatarItem();
                model2.setType("FACE_IMAGE");
                model2.setName("");
                model2.setGroup("");
                model2.setUserImagePath(this.userImagePath);
                model2.setImagePath(this.userImagePath);
                model2.setSlotA("");
                model2.setSlotB("");
                model2.setSlotC("");
                model2.setSlotE("");
                model2.setSlotF("");
                model2.setSlotD("");
                model2.setImageName("");
                model2.setCenterX(scaledCenterX);
                model2.setCenterY(scaledCenterY);
                model2.setWidth(scaledWidth);
                model2.setHeight(scaledHeight);
                model2.setCanvasWidth(faceSize.x);
                model2.setCanvasHeight(faceSize.y);
                model2.setColor("");
                model2.setRotation(0.0f);
                model2.setFlipped(false);
                model2.setLocked(isLocked);
                model2.setUserImageName("");
                model2.setSlotG("");
                model2.setSlotH("");
                model2.setSlotI("");
                model2.setSlotJ("");

                PointF position = new PointF();
                position.x = model2.getCenterX();
                position.y = model2.getCenterY();

                FaceSticker faceSticker = new FaceSticker((Context)activityRef.get(), model2);

                canvas.updateStickerTransform(faceSticker,
                    position,
                    model2.getWidth(),
                        model2.getHeight(),
                        model2.getRotation(),
                        model2.getType());

                // Any Exception or Error here, a failed path lookup or bitmap decode included, is
                // printed and dropped; the face shape and FACE_IMAGE sticker stay without a new
                // image.
                try {
                    Uri uri = Uri.parse(faceSticker.getLabel());
                    String path = BitmapUtils.getRealPathFromUri(uri, (Context)activityRef.get());

                    // width and height here are the method parameters, the unscaled sticker size,
                    // not the fields. A face image already set (the analysed face) is kept; only
                    // without one is the photo itself loaded.
                    int maxSideLength = Math.max(width, height);
                    uri = Uri.parse(path);
                    // For a sticker given as 300 by 400, the photo is loaded with its longest side
                    // at 400. setUserImage keeps the current gender, age range and face name.
                    Bitmap userImage = this.userImage != null ? this.userImage : BitmapUtils.getScaledBitmapFromUri(uri, (Context)activityRef.get(), maxSideLength);

                    String userImageName = this.userImageName;

                    setUserImage(userImage, this.userImagePath, userImageName,
                            gender, ageRange, faceName);
                } catch (Exception | Error e){
                    e.printStackTrace();
                }


            } else {
                // Construct the FaceSticker for the selected feature
                AvatarItem model = new AvatarItem();

                // Hair and beard take the remembered colours; glasses, earrings and hats start
                // with an empty colour. NONE is reached only when feature is null, since every
                // other value is matched here or above.
                if (feature == feature.HAIR) {
                    model.setType("HAIR");
                    model.setColor(hairColor);

                } else if (feature == feature.BEARD) {
                    model.setType("BEARD");
                    model.setColor(beardColor);

                } else if (feature == feature.GLASSES) {
                    model.setType("GLASSES");
                    model.setColor("");

                } else if (feature == feature.ERRING) {
                    model.setType("EARRING");
                    model.setColor("");

                } else if (feature == feature.HAT) {
                    model.setType("HAT");
                    model.setColor("");

                } else {
                    model.setType("NONE");
                    model.setColor("");
                }

                model.setName(name);
                model.setGroup(group);
                model.setUserImagePath(userImagePath);
                model.setImagePath(imagePath);
                model.setSlotA(slotA);
                model.setSlotB(slotB);
                model.setSlotC(slotC);
                model.setSlotE(slotE);
                model.setSlotF(slotF);
                model.setSlotD(slotD);
                model.setImageName("");
                model.setCenterX(scaledCenterX);
                model.setCenterY(scaledCenterY);
                model.setWidth(scaledWidth);
                model.setHeight(scaledHeight);
                model.setCanvasWidth(faceSize.x);
                model.setCanvasHeight(faceSize.y);
                model.setRotation(0.0f);
                model.setFlipped(false);
                model.setLocked(isLocked);
                model.setUserImageName("");
                model.setSlotG("");
                model.setSlotH("");
                model.setSlotI("");
                model.setSlotJ("");

                PointF position = new PointF();
                position.x = model.getCenterX();
                position.y = model.getCenterY();

                FaceSticker faceSticker = new FaceSticker((Context)activityRef.get(), model);

                canvas.updateStickerTransform(faceSticker,
                        position,
                        model.getWidth(),
                        model.getHeight(),
                        model.getRotation(),
                        model.getType());

                // Each new HAIR sticker also gets a locked USER_CUTOUT sticker covering the full
                // face size, added after the hair; this is why setUpdateHairColor selects HAIR
                // before colouring. USER_CUTOUT matches no feature, so selectFeature never makes
                // it current.
                if (model.getType().equals("HAIR")) {
                    // Construct the FaceSticker for hair bg
                    AvatarItem model2 = new AvatarItem();
                    model2.setType("USER_CUTOUT");
                    model2.setName("");
                    model2.setGroup("");
                    model2.setUserImagePath("");
                    model2.setImagePath("");
                    model2.setSlotA("");
                    model2.setSlotB("");
                    model2.setSlotC("");
                    model2.setSlotE("");
                    model2.setSlotF("");
                    model2.setSlotD("");
                    model2.setImageName("men_cloth");
                    model2.setCenterX(0);
                    model2.setCenterY(0);
                    model2.setWidth(faceSize.x);
                    model2.setHeight(faceSize.y);
                    model2.setCanvasWidth(faceSize.x);
                    model2.setCanvasHeight(faceSize.y);
                    model2.setRotation(0.0f);
                    model2.setColor("");
                    model2.setFlipped(false);
                    model2.setLocked(isLocked);
                    model2.setUserImageName("");
                    model2.setSlotG("");
                    model2.setSlotH("");
                    model2.setSlotI("");
                    model2.setSlotJ("");

                    PointF position2 = new PointF();
                    position2.x = 0;
                    position2.y = 0;

                    FaceSticker faceSticker2 = new FaceSticker((Context)activityRef.get(), model2);
                    faceSticker2.setLocked(true);

                    canvas.updateStickerTransform(faceSticker2,
                            position2,
                            model2.getWidth(),
                            model2.getHeight(),
                            model2.getRotation(),
                            model2.getType());
                }
            }
    }

    @Override
    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void save() {
        this.deselectSticker();
        // The views are drawn here, on the UI thread, before the work moves off it.
        final Bitmap capturedBitmap = captureLayout(layout);

        // Thumbnail mode rewrites the stored face faceId; otherwise a new face record is inserted.
        // Both run on AsyncTask's default serial executor and read the presenter's fields when
        // they run, not when save is called.
        if (thumbnailMode) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if (activityRef.get() != null) {
                        // Integer division: 500 gives a 100 by 100 image, and any value below 5,
                        // the builder default 0 included, gives 0.
                        Bitmap scaledBitmap = ImageUtils.scaleBitmap(capturedBitmap, thumbnailSize / 5, thumbnailSize / 5);

                        String imagePath;
                        // A stored path containing face_thumb passes an empty path, as a new face
                        // does; any other stored path is passed on to saveFaceImage.
                        if (facePath.contains("face_thumb")) {
                            imagePath = ImageUtils.saveFaceImage((Context) activityRef.get(), scaledBitmap, "");
                        } else {
                            imagePath = ImageUtils.saveFaceImage((Context) activityRef.get(), scaledBitmap,facePath);
                        }
                        String userImagePath = "";
                        // The user photo is written as its own file on every save, and that path
                        // reaches the FACE_IMAGE row through saveStickers.
                        if (userImage != null) {
                            userImagePath = ImageUtils.saveFaceImage((Context)activityRef.get(),userImage, "");
                        }

                        // A null image path means the image save failed. In that case nothing is
                        // written and onSaved is never called.
                        if (imagePath != null && !imagePath.equals("")) {
                            DatabaseHelper db = DatabaseHelper.getInstance(((Context) activityRef.get()).getApplicationContext());
                            try {
                                FaceTemplate model = new FaceTemplate();
                                model.setFaceName("MY FACE");
                                model.setImagePath(imagePath);
                                model.setGender(gender);
                                model.setAgeRange(ageRange);
                                model.setSkinColor(skinColor);
                                model.setWidth(faceSize.x);
                                model.setHeight(faceSize.y);
                                model.setExtra1("");
                                model.setExtra2("");
                                model.setExtra3("");
                                model.setExtra4("");
                                model.setExtra5("");
                                db.updateFaceMaster(model, faceId);

                                //update data
                                final boolean del = db.deleteFaceStickers(faceId);
                                if (del) {
                                    saveStickers(faceId, db, userImagePath);
                                }
                            } catch (Exception | Error e) {
                                e.printStackTrace();
                                return;
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }

                            ((Activity) activityRef.get()).runOnUiThread(new Runnable() {
                                // The builder's context must be an Activity for this cast; onSaved
                                // is posted to its UI thread only after the database is closed.
                                public void run() {
                                    ((Callback) callbackRef.get()).onSaved();
                                }
                            });
                        }
                    }
                }
            });
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if (activityRef.get() != null) {
                        Bitmap scaledBitmap = ImageUtils.scaleBitmap(capturedBitmap, thumbnailSize / 5, thumbnailSize / 5);

                        String imagePath = ImageUtils.saveFaceImage((Context) activityRef.get(), scaledBitmap, "");
                        String userImagePath = "";
                        if (userImage != null) {
                            userImagePath = ImageUtils.saveFaceImage((Context)activityRef.get(),userImage, "");
                        }

                        if (imagePath != null && !imagePath.equals("")) {
                            DatabaseHelper db = DatabaseHelper.getInstance(((Context) activityRef.get()).getApplicationContext());
                            try {
                                FaceTemplate model = new FaceTemplate();
                                model.setFaceName("MY FACE");
                                model.setImagePath(imagePath);
                                model.setGender(gender);
                                model.setAgeRange(ageRange);
                                model.setSkinColor(skinColor);
                                model.setWidth(faceSize.x);
                                model.setHeight(faceSize.y);
                                model.setExtra1("");
                                model.setExtra2("");
                                model.setExtra3("");
                                model.setExtra4("");
                                model.setExtra5("");
                                // Every sticker row is stored under the new record's id; faceId is
                                // not changed, so each later save inserts another face.
                                long faceMasterId = db.insertFaceMaster(model);
                                saveStickers(faceMasterId, db, userImagePath);
                            } catch (Exception | Error e) {
                                e.printStackTrace();
                                return;
                            } finally {
                                if (db != null) {
                                    db.close();
                                }
                            }

                            ((Activity) activityRef.get()).runOnUiThread(new Runnable() {
                                public void run() {
                                    ((Callback) callbackRef.get()).onSaved();
                                }
                            });
                        }
                    }
                }
            });
        }
    }


    @Override
    public void selectFeature(FaceFeature feature) {
        this.feature = feature;

        StickerView stickerView = this.stickerView;
        if (stickerView != null) {

            List<Sticker> sticker_list = stickerView.getStickerList();
            int sticker_found = -1;

            for (int i = 0; i < sticker_list.size(); i++) {
                Sticker sticker = sticker_list.get(i);
                ((FaceSticker) sticker).setLocked(true);

                if (!((FaceSticker)sticker).model.isLocked()) {
                    if (feature == FaceFeature.FACE_SHAPE &&
                            ((FaceSticker) sticker).model.getType().equals("FACE_IMAGE")) {
                        sticker_found = i;
                    } else if (feature == FaceFeature.HAIR &&
                            ((FaceSticker) sticker).model.getType().equals("HAIR")) {
                        sticker_found = i;
                    } else if (feature == FaceFeature.BEARD &&
                            ((FaceSticker) sticker).model.getType().equals("BEARD")) {
                        sticker_found = i;
                    } else if (feature == FaceFeature.GLASSES &&
                            ((FaceSticker) sticker).model.getType().equals("GLASSES")) {
                        sticker_found = i;
                    } else if (feature == FaceFeature.ERRING &&
                            ((FaceSticker) sticker).model.getType().equals("EARRING")) {
                        sticker_found = i;
                    } else if (feature == FaceFeature.HAT &&
                            ((FaceSticker) sticker).model.getType().equals("HAT")) {
                        sticker_found = i;
                    }
                }
            }

            if (sticker_found != -1) {
                Sticker sticker = sticker_list.get(sticker_found);
                ((FaceSticker) sticker).setLocked(false);
                stickerView.setCurrentSticker(sticker);
                stickerView.invalidate();
            } else {
                stickerView.setCurrentSticker(null);
                stickerView.invalidate();
            }
        }
    }

    @Override
    public void setUpdateFaceColor(String color) {
        this.skinColor = color;

        // Before a face shape exists the colour is kept; a new face shape takes skinColor.
        if (currentLayer != null) canvas.setUpdateFaceColor(color);

        // The body bitmap is rebuilt from the drawables on every call, even before a face shape
        // exists; an unreadable colour makes Color.parseColor throw.
        Bitmap bodyImageBitmap = composeBodyBitmap(color);

        canvas.setPersonImageBitmap(bodyImageBitmap);
    }

    /**
     * The colour is remembered for new HAIR stickers and applied to the HAIR sticker, selected
     * first since a new hair's USER_CUTOUT was added after it, before it is passed on to the canvas.
     */
    @Override
    public void setUpdateHairColor(String color) {
        this.hairColor = color;

        StickerView stickerView = this.stickerView;
        if (stickerView != null) {
            selectFeature(FaceFeature.HAIR);
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof FaceSticker) {
                ((FaceSticker)sticker).applyColor(color);
                stickerView.replaceSticker(sticker);
            }
        }

        // The canvas receives the colour whether or not a hair sticker was found.
        canvas.setUpdateHairColor(color);
    }

    /**
     * Builds the face-shape item from master coordinates, scaled into faceSize as
     * addOrUpdateSticker does, with paths and slots empty, and makes it currentLayer, replacing
     * any previous one. save writes it at sort order 0, and it lets user images and skin colours
     * reach the canvas.
     */
    public void addFaceShapeLayer(String type, String name, String group,
                                   float centerX, float centerY, int width, int height,
                                   int masterWidth, int masterHeight, String skinColor,
                                   boolean isLocked) {
        AvatarItem avatarItem = new AvatarItem();

        // Scale the coordinate and width / height
        float scaleFactorX = faceSize.x / (float)masterWidth;
        float scaleFactorY = faceSize.y / (float) masterHeight;
        centerX = centerX * scaleFactorX;
        centerY = centerY * scaleFactorY;
        width = (int)(width * scaleFactorX);
        height = (int)(height * scaleFactorY);

        avatarItem.setType(type);
        avatarItem.setName(name);
        avatarItem.setGroup(group);
        avatarItem.setUserImagePath("");
        avatarItem.setImagePath("");
        avatarItem.setSlotA("");
        avatarItem.setSlotB("");
        avatarItem.setSlotC("");
        avatarItem.setSlotE("");
        avatarItem.setSlotF("");
        avatarItem.setSlotD("");
        avatarItem.setImageName("");
        avatarItem.setCenterX(centerX);
        avatarItem.setCenterY(centerY);
        avatarItem.setWidth(width);
        avatarItem.setHeight(height);
        avatarItem.setCanvasWidth(faceSize.x);
        avatarItem.setCanvasHeight(faceSize.y);
        avatarItem.setColor(skinColor);
        avatarItem.setUserImageName("");
        avatarItem.setSlotG("");
        avatarItem.setSlotH("");
        avatarItem.setSlotI("");
        avatarItem.setSlotJ("");

        currentLayer = avatarItem;

        canvas.applyFaceTemplate(
                avatarItem,
                isLocked);
    }

    /**
     * Rebuilds one stored sticker: master values are scaled into faceSize, while rotation, flip,
     * lock, colour, image name and faceShapeIndex are kept. No USER_CUTOUT is added for hair here;
     * a saved cutout row comes back through this method like any other row.
     */
    public void addFeatureLayer(String type, String name, String group,
                                 String userImagePath, String imagePath, String slotA,
                                 String slotB, String slotC, String slotD, String slotE,
                                 String slotF, String imageName,
                                 float centerX, float centerY,
                                 int width, int height, float rotation,
                                 int masterWidth, int masterHeight,
                                 String color, boolean flipped, boolean locked,
                                 int faceShapeIndex, boolean resetHair) {

        // Scale the coordinate and width/height.
        float scaleFactorX = faceSize.x / (float)masterWidth;
        float scaleFactorY = faceSize.y / (float) masterHeight;
        centerX = centerX * scaleFactorX;
        centerY = centerY * scaleFactorY;
        width = (int)(width * scaleFactorX);
        height = (int)(height * scaleFactorY);

        AvatarItem model = new AvatarItem();
        model.setFaceShapeIndex(faceShapeIndex);
        model.setType(type);
        model.setName(name);
        model.setGroup(group);
        model.setUserImagePath(userImagePath);
        model.setImagePath(imagePath);
        model.setSlotA(slotA);
        model.setSlotB(slotB);
        model.setSlotC(slotC);
        model.setSlotE(slotE);
        model.setSlotF(slotF);
        model.setSlotD(slotD);
        model.setImageName(imageName);
        model.setCenterX(centerX);
        model.setCenterY(centerY);
        model.setWidth(width);
        model.setHeight(height);
        model.setCanvasWidth(faceSize.x);
        model.setCanvasHeight(faceSize.y);
        model.setColor(color);
        model.setRotation(rotation);
        model.setFlipped(flipped);
        model.setLocked(locked);

        model.setUserImageName("");
        model.setSlotG("");
        model.setSlotH("");
        model.setSlotI("");
        model.setSlotJ("");

        PointF position = new PointF();
        position.x = model.getCenterX();
        position.y = model.getCenterY();

        FaceSticker faceSticker = new FaceSticker((Context)activityRef.get(), model);

        canvas.updateStickerTransform(faceSticker,
                position,
                model.getWidth(),
                model.getHeight(),
                model.getRotation(),
                model.getType());

        // The timer is created on the calling thread and its tick is empty; onFinish calls
        // selectFeature, which also sets feature to HAIR.
        if (resetHair) {
            hairResetTimer = new CountDownTimer(500, 500) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    selectFeature(FaceFeature.HAIR);
                }
            }.start();
        }
    }
}
