/*
 * Decodes image files into bitmaps that are downsampled toward a requested size and turned upright
 * from their EXIF orientation. It also mirrors bitmaps, scales them to fit a box and builds a
 * blocking progress spinner. decodeFileWithOrientation turns the orientation tag into an angle and
 * passes it to decodeFile. decodeFile runs a bounds-only pass, asks calculateInSampleSize for a
 * power-of-two factor, then decodes the pixels, opening a fresh stream through decodeAndClose for
 * each pass. The palette and sticker getters build a new list on every call, so one caller's edits
 * never reach another. A single eagerly built instance is shared through getInstance or the
 * Companion wrapper.
 */
package app.tryon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.kaopiz.kprogresshud.KProgressHUD;

import app.res2.StringRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model.HairModel;

public final class BitmapHelper {
    /**
     * Gives Kotlin-style static access. The constructor taking the marker is called with null and
     * ignores its argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Created when the class loads. The class has no explicit constructor, so its implicit public
     * one can still create further instances.
     */
    private static BitmapHelper instance = new BitmapHelper();

    public static final BitmapHelper getInstance() {
        return instance;
    }

    /**
     * Needs options already filled by a bounds-only decode, because only outWidth and outHeight
     * are read. The factor doubles while both halved dimensions, divided by it, still exceed the
     * request, so the decoded size stays above the request in both axes. Example: a 4000x3000
     * image with a 1000x1000 request gives halves of 2000 and 1500. Factor 1 passes and becomes 2.
     * Then 1500/2 = 750 is not above 1000, so the result is 2 and the decode is 2000x1500.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(options, "options");
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request in either dimension keeps factor 1, which is a
        // full-size decode.
        if (width > reqWidth || height > reqHeight) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // With a request of zero the loop still ends, once integer division drives a half to
            // 0. For example, a half of 1500 stops the loop at factor 2048.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null when reading the EXIF data throws IOException or the orientation has no mapped
     * angle. A null path throws instead, because only IOException is caught.
     */
    public final Bitmap decodeFileWithOrientation(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        new File(path).length();
        try {
            Intrinsics.checkNotNull(path);
            ExifInterface exifInterface = new ExifInterface(path);
            // EXIF orientation mapped to a rotation in degrees; -1 for unsupported values
            int rotation = -1;
            // A missing orientation tag falls back to 1 and is treated as upright.
            int attributeInt = exifInterface.getAttributeInt("Orientation", 1);
            if (attributeInt != 0 && attributeInt != 1) {
                if (attributeInt == 3) {
                    rotation = 180;
                } else if (attributeInt == 6) {
                    rotation = 90;
                } else if (attributeInt == 8) {
                    rotation = 270;
                }
            } else {
                rotation = 0;
            }
            // Any value other than 0, 1, 3, 6 or 8 leaves -1, so the file is never decoded and
            // null is returned.
            if (rotation != -1) {
                return decodeFile(path, reqWidth, reqHeight, rotation);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes the file in two passes over fresh streams. The first pass reads dimensions only, and
     * the second decodes pixels at the computed sample size. A non-zero rotation then produces a
     * rotated copy. A missing file returns null. A failed pixel decode returns null in the
     * unrotated branch but throws in the rotated one.
     */
    public final Bitmap decodeFile(String path, int reqWidth, int reqHeight, int rotation) {
        Bitmap bitmap;
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Bounds-only pass: no pixels are allocated, and only outWidth and outHeight are
            // filled for calculateInSampleSize.
            options.inJustDecodeBounds = true;
            decodeAndClose(file, options);
            int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // A separate options object keeps the bounds flag and outputs of the first pass from
            // leaking into the pixel decode. inMutable asks the decoder for an editable bitmap.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            options2.inPurgeable = true;
            options2.inJustDecodeBounds = false;
            options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options2.inMutable = true;
            // Rotation 0 skips the matrix copy and returns the decoded bitmap directly.
            if (rotation != 0) {
                Bitmap decoded = decodeAndClose(file, options2);
                Matrix matrix = new Matrix();
                matrix.preRotate(rotation);
                // If BitmapFactory failed and returned null, this throws a NullPointerException,
                // which the FileNotFoundException handler does not catch.
                Intrinsics.checkNotNull(decoded);
                // For 90 or 270 degrees the dimensions swap: a 2000x1500 decode becomes 1500x2000.
                // Passing true filters the pixels while rotating.
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(\n          …x, true\n                )");
                // createBitmap can hand back its source unchanged. Recycling in that case would
                // destroy the returned bitmap, so the intermediate is freed only when a distinct
                // copy was made.
                if (!Intrinsics.areEqual(rotated, decoded)) {
                    decoded.recycle();
                }
                bitmap = rotated;
            } else {
                bitmap = decodeAndClose(file, options2);
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each decode pass needs its own stream, because the first pass consumes the input. Closing
     * happens in finally so the file handle is released even if decoding throws. A failure to
     * close is only printed and does not discard the decoded result.
     */
    private static Bitmap decodeAndClose(File file, BitmapFactory.Options options) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Direction 1 negates the y scale, flipping top to bottom. Direction 2 negates the x scale,
     * flipping left to right. Any other value returns null without copying. The result is always a
     * new filtered bitmap of the same size.
     */
    public final Bitmap mirror(Bitmap src, int direction) {
        Intrinsics.checkNotNullParameter(src, "src");
        Matrix matrix = new Matrix();
        if (direction == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else {
            if (direction != 2) {
                return null;
            }
            matrix.preScale(-1.0f, 1.0f);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Entry 0 is an empty string rather than a hex value. It is followed by eight hex colours, the
     * same nine entries in the same order as getHairColors.
     */
    public final ArrayList<String> getBeardColors() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("");
        arrayList.add("#CEA285");
        arrayList.add("#FADE9B");
        arrayList.add("#9C2700");
        arrayList.add("#5C4940");
        arrayList.add("#1F1F1F");
        arrayList.add("#E4E4E4");
        arrayList.add("#E1CFB4");
        arrayList.add("#848484");
        return arrayList;
    }

    /**
     * Builds 35 models, beard1 through beard35. They differ only in name; every numeric argument
     * is the same across the list.
     */
    public final ArrayList<HairModel> getBeardStickers() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HairModel("beard1", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard2", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard3", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard4", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard5", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard6", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard7", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard8", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard9", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard10", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard11", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard12", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard13", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard14", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard15", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard16", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard17", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard18", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard19", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard20", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard21", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard22", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard23", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard24", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard25", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard26", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard27", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard28", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard29", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard30", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard31", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard32", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard33", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard34", 173.0f, 242.0f, 190, 140, 540, 600));
        arrayList.add(new HairModel("beard35", 173.0f, 242.0f, 190, 140, 540, 600));
        return arrayList;
    }

    /**
     * Builds 40 models, earrings1 through earrings40, differing only in name. The last two
     * arguments, 540 and 600, match those of every other sticker list here.
     */
    public final ArrayList<HairModel> getEarringStickers() {
        ArrayList<HairModel> arrayList = new ArrayList<>();
        arrayList.add(new HairModel("earrings1", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings2", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings3", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings4", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings5", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings6", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings7", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings8", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings9", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings10", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings11", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings12", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings13", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings14", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings15", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings16", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings17", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings18", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings19", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings20", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings21", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings22", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings23", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings24", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings25", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings26", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings27", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings28", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings29", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings30", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings31", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings32", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings33", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings34", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings35", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings36", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings37", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings38", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings39", 169.0f, 283.0f, 213, 57, 540, 600));
        arrayList.add(new HairModel("earrings40", 169.0f, 283.0f, 213, 57, 540, 600));
        return arrayList;
    }

    /**
     * Five hex colour strings. Unlike the hair and beard palettes, this list has no empty first
     * entry.
     */
    public final ArrayList<String> getSkinTones() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("#FCD3BB");
        arrayList.add("#F4C0A1");
        arrayList.add("#DBA37C");
        arrayList.add("#B87447");
        arrayList.add("#985A2F");
        return arrayList;
    }

    /**
     * Builds 40 models, sunglasses1 through sunglasses40, that share every numeric argument and
     * differ only in name.
     */
    public final ArrayList<HairModel> getSunglassesStickers() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HairModel("sunglasses1", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses2", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses3", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses4", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses5", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses6", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses7", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses8", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses9", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses10", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses11", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses12", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses13", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses14", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses15", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses16", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses17", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses18", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses19", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses20", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses21", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses22", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses23", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses24", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses25", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses26", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses27", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses28", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses29", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses30", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses31", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses32", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses33", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses34", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses35", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses36", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses37", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses38", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses39", 177.0f, 216.0f, 177, 69, 540, 600));
        arrayList.add(new HairModel("sunglasses40", 177.0f, 216.0f, 177, 69, 540, 600));
        return arrayList;
    }

    /**
     * Same nine entries as getBeardColors, returned as a separate list so that editing one palette
     * does not change the other.
     */
    public final ArrayList<String> getHairColors() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("");
        arrayList.add("#CEA285");
        arrayList.add("#FADE9B");
        arrayList.add("#9C2700");
        arrayList.add("#5C4940");
        arrayList.add("#1F1F1F");
        arrayList.add("#E4E4E4");
        arrayList.add("#E1CFB4");
        arrayList.add("#848484");
        return arrayList;
    }

    /**
     * Builds 40 models, cap1 through cap40, that share one set of numeric arguments.
     */
    public final ArrayList<HairModel> getCapStickers() {
        ArrayList<HairModel> arrayList = new ArrayList<>();
        arrayList.add(new HairModel("cap1", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap2", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap3", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap4", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap5", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap6", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap7", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap8", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap9", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap10", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap11", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap12", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap13", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap14", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap15", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap16", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap17", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap18", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap19", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap20", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap21", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap22", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap23", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap24", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap25", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap26", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap27", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap28", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap29", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap30", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap31", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap32", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap33", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap34", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap35", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap36", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap37", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap38", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap39", 114.0f, 42.0f, 312, 172, 540, 600));
        arrayList.add(new HairModel("cap40", 114.0f, 42.0f, 312, 172, 540, 600));
        return arrayList;
    }

    /**
     * Only configures the spinner and does not call show(), so the caller must show and dismiss
     * it. The label comes from a string resource. Setting cancellable to false means the user
     * cannot dismiss it.
     */
    public final KProgressHUD createProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KProgressHUD hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(context.getResources().getString(StringRes.please_wait)).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f);
        Intrinsics.checkNotNullExpressionValue(hud, "create(context)\n        …      .setDimAmount(0.5f)");
        return hud;
    }

    /**
     * Returns the largest size with the source's aspect ratio that fits inside maxWidth by
     * maxHeight, and it can upscale as well as shrink. Example: 1000x500 into 800x800 has a ratio
     * of 2, so the height at full width is 400, which fits, giving 800x400. For 500x1000 that
     * height would be 1600, so the full-height branch gives 400x800.
     */
    public final Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight) {
        if (src == null) {
            return null;
        }
        try {
            float width = src.getWidth();
            float height = src.getHeight();
            // Float division keeps the fractional ratio. The float results are truncated by the
            // int casts, so 1000x333 into 800x800 becomes 800x266.
            float aspectRatio = (float) src.getWidth() / src.getHeight();
            float boundWidth = maxWidth;
            float heightAtBoundWidth = boundWidth / aspectRatio;
            float boundHeight = maxHeight;
            float widthAtBoundHeight = aspectRatio * boundHeight;
            // Fit to the full width if the height allows it, otherwise fit to the full height
            if (boundWidth <= boundWidth && heightAtBoundWidth <= boundHeight) {
                width = (int) boundWidth;
                height = (int) heightAtBoundWidth;
            } else if (widthAtBoundHeight <= boundWidth && boundHeight <= boundHeight) {
                width = (int) widthAtBoundHeight;
                height = (int) boundHeight;
            }
            // Passing false scales without filtering.
            return Bitmap.createScaledBitmap(src, (int) width, (int) height, false);
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        } catch (Error e) {
            e.printStackTrace();
            return src;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Forwards to the static accessor, so both routes yield the same shared instance.
         */
        public final BitmapHelper getInstance() {
            return BitmapHelper.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
