/*
 * Control starts in onCreate: loadImage posts work to midMainLayout so the photo is decoded at the
 * view's measured size and handed to analyzeFaces on an io thread. On success handleFaceResult
 * turns the bitmap by the first face's Z angle and schedules detectFaces on io, whose contours
 * reach processFaces. processFaces builds paths and full-size masks, crops them and the photo to
 * one face rectangle, and calls generateFeatherLayers, which reads those bitmap fields. The HUD
 * shown in loadImage is hidden by HudDismissObserver or the error paths, and public static
 * accessors let the observer classes and the posted Runnable reach private state.
 */
package com.fennotro.avatarlibrary.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.schedulers.Schedulers;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;
import com.kaopiz.kprogresshud.KProgressHUD;

import com.google.mlkit.vision.face.FaceContour;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetection;

import app.tryon.BitmapHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.res2.DimenRes;
import app.res2.IdRes;
import app.res2.LayoutRes;
import app.res2.StringRes;

import io.reactivex.Single;

import com.google.android.gms.tasks.Task;

import com.google.mlkit.vision.common.InputImage;

/**
 * Screen that loads a photo, finds the face, builds feature masks and feather layers from it, and
 * shows the results in four image views and two containers. The face is found twice: once with
 * MLFaceAnalyzer to get the head tilt, then again on the rotated image with FaceDetector to
 * get contours.
 */
public final class SampleAvatarStyleActivity extends AppCompatActivity {
    private ImageView backButton;
    private ImageView doneButton;
    private Bitmap browMask;
    /**
     * Replaced by each analyzeFaces call and kept so stopFaceAnalyzer can stop the latest analyzer
     * on failure or back navigation.
     */
    private MLFaceAnalyzer faceAnalyzer;
    /**
     * Holds the most recent detector from detectFaces; a later call overwrites it. processFaces
     * and onBackPressed close it through this field.
     */
    private FaceDetector faceDetector;
    private Bitmap faceMask;
    /**
     * The ten layer fields are written in index order by generateFeatherLayers, and its composite
     * step on the tenth pass reads all of them, so each must be filled by then.
     */
    private Bitmap featherLayer1;
    private Bitmap featherLayer10;
    private Bitmap featherLayer2;
    private Bitmap featherLayer3;
    private Bitmap featherLayer4;
    private Bitmap featherLayer5;
    private Bitmap featherLayer6;
    private Bitmap featherLayer7;
    private Bitmap featherLayer8;
    private Bitmap featherLayer9;
    /**
     * The empty default is overwritten in readIntentExtras, possibly with null; loadImage calls
     * equals on the "camera" literal, so a null source just compares false.
     */
    private String fromSource;
    private String gender;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;
    /**
     * Parsed from the "path" extra; loadImage decodes its path, and onDoneClicked passes it on as
     * a string.
     */
    private Uri imageUri;
    /**
     * Created in initProgressHud before any load begins; loadImage, showErrorAndStop and
     * HudDismissObserver use it with no null check, while processFaces checks.
     */
    private KProgressHUD progressHud;
    private String ageGroup;
    /**
     * The face crop after createFeatheredBitmap. Every mask field is cropped to the same
     * rectangle, so in generateFeatherLayers they line up with it pixel for pixel when drawn at
     * 0,0.
     */
    private Bitmap cartoonBitmap;
    private Bitmap eyeMask;
    /**
     * The decoded, scaled and possibly mirrored photo set by loadImage's Runnable; analyzeFaces
     * receives it through getOriginalBitmap.
     */
    private Bitmap originalBitmap;
    private ArrayList pendingFaces;
    // Number of analyses that found no face
    private int noFaceCount;

    public SampleAvatarStyleActivity() {
        this.pendingFaces = new ArrayList();
        this.fromSource = "";
        this.noFaceCount = 0;
    }

    /**
     * Parsed once per instance; generateFeatherLayers tints lipsMask with it on the eighth layer
     * only.
     */
    private final int lipColor = Color.parseColor("#EA9797");

    /**
     * Prints the stack trace of a contour-detection failure before detectFaces reports it to the
     * user.
     */
    private static final void printError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Builds a fresh analyzer from the setting on every call and submits the bitmap as an MLFrame.
     * Results arrive through the task listeners, not as a return value, so the method ends as soon
     * as the analysis is submitted. It runs on the io thread from loadImage.
     */
    private final void analyzeFaces(Bitmap bitmap) {
        MLFaceAnalyzerSetting build = new MLFaceAnalyzerSetting.Factory().setKeyPointType(1)
                .setShapeType(2).setTracingAllowed(false, 2).setPerformanceType(2).create();
        this.faceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(build);
        MLFrame frame = null;
        try {
            frame = MLFrame.fromBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().runFinalization();
        }
        try {
            MLFaceAnalyzer faceAnalyzer2 = this.faceAnalyzer;
            final SampleAvatarStyleActivity sampleAvatarStyleActivity = this;
            faceAnalyzer2.asyncAnalyseFrame(frame)
                    .addOnSuccessListener(faces -> {
                        // The unrotated bitmap is passed along; handleFaceResult straightens it
                        // itself with the angle it reads from the result.
                        handleFaceResult(sampleAvatarStyleActivity, bitmap, (List) faces);
                    })
                    .addOnFailureListener(
                            error -> {
                                // A failed analysis stops the analyzer, shows the same no-face
                                // warning as an empty result and leaves the screen; the exception
                                // text is not shown.
                                onFaceDetectionFailed(
                                        sampleAvatarStyleActivity, error);
                            });
        } catch (Exception exception) {
            exception.printStackTrace();
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().runFinalization();
        } finally {
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().runFinalization();
        }
    }

    /**
     * Uses only the first face of a non-empty list. Its Z angle straightens the photo before
     * contour detection runs on an io thread, while the X and Y angles are only logged.
     */
    private static final void handleFaceResult(
            SampleAvatarStyleActivity sampleAvatarStyleActivity, Bitmap bitmap, List list) {
        // The count rises only on an empty list, so the check below fires on the second empty
        // result; a single empty result leaves the screen open.
        if (list.size() == 0) {
            sampleAvatarStyleActivity.noFaceCount++;
        }
        if (!list.isEmpty()) {
            MLFace mLFace = (MLFace) list.get(0);
            float rotationAngleX = mLFace.getRotationAngleX();
            float rotationAngleY = mLFace.getRotationAngleY();
            float rotationAngleZ = mLFace.getRotationAngleZ();
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6.0f);
            paint.setColor(Color.GREEN);
            // The target takes the rotated size, since a rotation that is not a multiple of 90°
            // makes rotateBitmap return a larger bitmap. For example, 100x100 turned 45° is about
            // 142x142.
            Bitmap bitmap2 = sampleAvatarStyleActivity.rotateBitmap(bitmap, rotationAngleZ);
            // Drawing the rotated bitmap into a new ARGB_8888 bitmap of the same size gives
            // detectFaces its own copy in a fixed pixel format.
            Bitmap createBitmap =
                    Bitmap.createBitmap(
                            bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap)
                    .drawBitmap(
                            bitmap2,
                            0.0f,
                            0.0f,
                            null);
            // detectFaces only submits the ML Kit task and returns, so the TRUE reaches
            // HudDismissObserver once detection has started, while the contours arrive later
            // through the task listener.
            Single.fromCallable(
                            () -> {
                                return processRotatedBitmap(sampleAvatarStyleActivity,
                                                createBitmap);
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new HudDismissObserver(sampleAvatarStyleActivity),
                            new ProcessErrorObserver(sampleAvatarStyleActivity));
            Log.i("rotationNew", rotationAngleX + " " + rotationAngleY + " " + rotationAngleZ);
        }
        // Exactly 2 is required, so after the second empty result stops the analyzer and leaves
        // the screen, a third would not trigger this again.
        if (sampleAvatarStyleActivity.noFaceCount == 2) {
            sampleAvatarStyleActivity.stopFaceAnalyzer();
            Toast.makeText(
                            sampleAvatarStyleActivity,
                            "" + sampleAvatarStyleActivity.getResources()
                            .getString(StringRes.no_face_found_warning), 0)
                    .show();
            sampleAvatarStyleActivity.onBackPressed();
        }
    }

    /**
     * Gives Single.fromCallable a value to emit. Any exception thrown by detectFaces becomes the
     * Single's error and goes to ProcessErrorObserver.
     */
    private static final Boolean processRotatedBitmap(SampleAvatarStyleActivity this$0,
                                                      Bitmap rotatedBmp) {
        this$0.detectFaces(rotatedBmp);
        return Boolean.TRUE;
    }

    private static final void onFaceDetectionFailed(SampleAvatarStyleActivity sampleAvatarStyleActivity, Exception exception) {
        sampleAvatarStyleActivity.stopFaceAnalyzer();
        Toast.makeText(sampleAvatarStyleActivity, "" + sampleAvatarStyleActivity.getResources().getString(StringRes.no_face_found_warning), Toast.LENGTH_SHORT).show();
        sampleAvatarStyleActivity.onBackPressed();
    }

    /**
     * The MATCH_PARENT sizes are replaced at once by the maskWidth/maskHeight dimensions.
     */
    private final void addMaskToSecondaryLayout(Bitmap mask) {
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = (int) getResources().getDimension(DimenRes.maskWidth);
        layoutParams.height = (int) getResources().getDimension(DimenRes.maskHeight);
        imageView.setLayoutParams(layoutParams);
        // Each call appends one view, so secondaryContainer gains one view per feather layer until
        // processFaces clears it.
        secondaryContainer.addView(imageView);
        imageView.setImageBitmap(mask);
    }

    /**
     * Sizes the view like addMaskToSecondaryLayout but appends to parentLayout. getDimension gives
     * pixels as a float and the cast truncates, so 120.7 becomes 120.
     */
    private final void addMaskToParentLayout(Bitmap mask) {
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = (int) getResources().getDimension(DimenRes.maskWidth);
        layoutParams.height = (int) getResources().getDimension(DimenRes.maskHeight);
        imageView.setLayoutParams(layoutParams);
        parentLayout.addView(imageView);
        imageView.setImageBitmap(mask);
    }

    /**
     * Both containers receive one view per feather layer, ten each per run.
     */
    private LinearLayout parentLayout;
    private LinearLayout secondaryContainer;
    /**
     * Its measured width and height set the decode and scale size in loadImage.
     */
    private RelativeLayout midMainLayout;
    private RelativeLayout topLayout;
    /**
     * Hard-edged lip shape: tinted with lipColor for layer 8 and shown in image4.
     */
    private Bitmap lipsMask;
    /**
     * Blurred eye and brow fill; on the final composite it limits the cartoon overlay to those
     * areas.
     */
    private Bitmap outlineMask;
    /**
     * Blurred eye rings, brows, nose and lips, cut out of every feather mask.
     */
    private Bitmap shadowMask;

    /**
     * Does nothing before the first analyzeFaces call, since the field is still null. An
     * IOException from stop() is shown as a toast and any other exception is printed, so
     * exceptions do not reach callers.
     */
    private void stopFaceAnalyzer() {
        try {
            if (this.faceAnalyzer != null) {
                try {
                    MLFaceAnalyzer mLFaceAnalyzer = this.faceAnalyzer;
                    mLFaceAnalyzer.stop();
                } catch (IOException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * These static accessors let the observer classes and the Runnable in loadImage read and write
     * private fields; each getter returns the field itself, not a copy.
     */
    public static final KProgressHUD getProgressHud(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        return sampleAvatarStyleActivity.progressHud;
    }

    public static final Bitmap getOriginalBitmap(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        return sampleAvatarStyleActivity.originalBitmap;
    }

    public static final RelativeLayout getMidMainLayout(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        return sampleAvatarStyleActivity.midMainLayout;
    }

    /**
     * Shared by both error observers and the failure listener in detectFaces.
     */
    public static final void onProcessingError(
            SampleAvatarStyleActivity sampleAvatarStyleActivity, Throwable th) {
        sampleAvatarStyleActivity.showErrorAndStop(th);
    }

    public static final String getFromSource(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        return sampleAvatarStyleActivity.fromSource;
    }

    /**
     * Called from the success listener in detectFaces with the rotated bitmap, so the contour
     * points and the bitmap share one coordinate space.
     */
    public static final void onFacesDetected(
            SampleAvatarStyleActivity sampleAvatarStyleActivity,
            List list,
            Bitmap bitmap) {
        sampleAvatarStyleActivity.processFaces(list, bitmap);
    }


    /**
     * Entry point used by loadImage's Runnable on the io thread.
     */
    public static final void analyzeBitmap(SampleAvatarStyleActivity sampleAvatarStyleActivity, Bitmap bitmap) {
        sampleAvatarStyleActivity.analyzeFaces(bitmap);
    }

    public static final void setOriginalBitmap(SampleAvatarStyleActivity sampleAvatarStyleActivity, Bitmap bitmap) {
        sampleAvatarStyleActivity.originalBitmap = bitmap;
    }

    /**
     * Returns a bitmap of the same size whose alpha is the source alpha times the feathermask_10
     * drawable stretched to the source size, so the face fades where that drawable fades.
     */
    private Bitmap createFeatheredBitmap(Bitmap bitmap) {
        Bitmap outputBitmap = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        Bitmap maskBitmap = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);

        // Start with the complete source image
        maskCanvas.drawBitmap(bitmap, 0, 0, new Paint());

        // Keep only the pixels covered by the feather mask
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // getIdentifier returns 0 when no drawable has that name; decodeResource then yields null
        // and the scale call fails.
        int resId = getResources().getIdentifier("feathermask_10", "drawable", this.getPackageName());
        Bitmap maskBitmapRes = BitmapFactory.decodeResource(getResources(), resId);
        maskCanvas.drawBitmap(Bitmap.createScaledBitmap(maskBitmapRes, bitmap.getWidth(), bitmap.getHeight(), true), new Matrix(), paint);

        // Draw the masked bitmap
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // maskBitmap already holds the result; drawing it onto outputBitmap gives the caller a
        // separate bitmap.
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        return outputBitmap;
    }

    /**
     * Fills both eyes with a blur radius of 10 and both brows with 20, in black on a transparent
     * bitmap the size of originBitmap. Only the alpha counts when generateFeatherLayers uses it as
     * a DST_IN mask, and NORMAL blur softens both sides of each edge, so shapes spread past their
     * contours.
     */
    private Bitmap createShadowOutlineMask(Bitmap originBitmap, Path leftEyePath, Path rightEyePath, Path leftEyeBrowPath, Path rightEyeBrowPath) {
        // Create a new bitmap with original cartoonized image dimensions
        Bitmap shadowBitmap = Bitmap.createBitmap(
                originBitmap.getWidth(),
                originBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(shadowBitmap);

        int eyeshadow = 10;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(eyeshadow, BlurMaskFilter.Blur.NORMAL));

        int browShadow = 20;
        Paint browPaint = new Paint();
        browPaint.setAntiAlias(true);
        browPaint.setStyle(Paint.Style.FILL);
        browPaint.setColor(Color.BLACK);
        browPaint.setMaskFilter(new BlurMaskFilter(browShadow, BlurMaskFilter.Blur.NORMAL));

        // Draw eye shadows
        canvas.drawPath(leftEyePath, paint);
        canvas.drawPath(rightEyePath, paint);

        // Draw eyebrow shadows
        canvas.drawPath(leftEyeBrowPath, browPaint);
        canvas.drawPath(rightEyeBrowPath, browPaint);

        return shadowBitmap;
    }

    /**
     * Hard-edged black fill of two paths on a transparent bitmap the size of originBitmap. A
     * filled open path is treated as closed, so a polyline of eye points fills as a polygon.
     */
    private Bitmap createTwoPathMask(Bitmap originBitmap, Path leftEyePath, Path rightEyePath) {
        // Create a new bitmap with original cartoonized image dimensions
        Bitmap eyeshadowBitmap = Bitmap.createBitmap(
                originBitmap.getWidth(),
                originBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(eyeshadowBitmap);


        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        canvas.drawPath(leftEyePath, paint);
        canvas.drawPath(rightEyePath, paint);

        return eyeshadowBitmap;
    }

    /**
     * Unlike the other mask builders, it strokes the eyes instead of filling them. Brows get a
     * blur of 20, the nose path takes lipsPaint, and the lip path takes the blur-10 fill. The
     * result is used as a DST_OUT cut in generateFeatherLayers.
     */
    private Bitmap createCombinedShadowMask(Bitmap originBitmap, Path leftEyePath, Path rightEyePath,
                                            Path leftEyeBrowPath, Path rightEyeBrowPath,
                                            Path noseBridgePath, Path lipPath) {
        // Create a new bitmap with original cartoonized image dimensions
        Bitmap shadowBitmap = Bitmap.createBitmap(
                originBitmap.getWidth(),
                originBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(shadowBitmap);

        int eyeshadow = 10;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(eyeshadow, BlurMaskFilter.Blur.NORMAL));

        int lipShadow = 30;
        Paint lipsPaint = new Paint();
        lipsPaint.setAntiAlias(true);
        lipsPaint.setStyle(Paint.Style.FILL);
        lipsPaint.setColor(Color.BLACK);
        // Alpha 175 of 255 makes the nose shape erase only about 69% of the mask under it when
        // used with DST_OUT.
        lipsPaint.setAlpha(175);
        lipsPaint.setMaskFilter(new BlurMaskFilter(lipShadow, BlurMaskFilter.Blur.NORMAL));

        int borderSize = 30;
        int colorBorder = Color.BLACK;
        Paint bordersPaint = new Paint();
        bordersPaint.setAntiAlias(true);
        // A 30-pixel stroke blurred by 10 leaves a soft ring along each eye outline rather than a
        // filled eye.
        bordersPaint.setStyle(Paint.Style.STROKE);
        bordersPaint.setStrokeWidth(borderSize);
        bordersPaint.setColor(colorBorder);
        bordersPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        int browShadow = 20;
        Paint browPaint = new Paint();
        browPaint.setAntiAlias(true);
        browPaint.setStyle(Paint.Style.FILL);
        browPaint.setColor(Color.BLACK);
        browPaint.setMaskFilter(new BlurMaskFilter(browShadow, BlurMaskFilter.Blur.NORMAL));

        // Draw blurred eye outlines
        canvas.drawPath(leftEyePath, bordersPaint);
        canvas.drawPath(rightEyePath, bordersPaint);

        // Draw eyebrow shadows
        canvas.drawPath(leftEyeBrowPath, browPaint);
        canvas.drawPath(rightEyeBrowPath, browPaint);

        // Draw nose bridge shadow
        canvas.drawPath(noseBridgePath, lipsPaint);

        // Draw lips shadow
        canvas.drawPath(lipPath, paint);

        return shadowBitmap;
    }

    /**
     * Used as the SRC_IN tint for every feather mask in generateFeatherLayers.
     */
    private final int hairColor = Color.parseColor("#985A2F");

    /**
     * For each of ten feathermask drawables, it builds a mask minus the eye and shadow shapes,
     * tints it hair color, and lays the cartoon over it at 255/i opacity. The tenth pass then
     * blends all ten layers into two display bitmaps. processFaces must have set and cropped
     * cartoonBitmap, eyeMask, shadowMask, lipsMask and outlineMask first, because the masks are
     * drawn at 0,0 with no scaling.
     */
    private void generateFeatherLayers() {
        for (int i = 1; i < 11; i++) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // This DST_IN paint is used only when i is 10, to clip the cartoon to outlineMask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            int resId = getResources().getIdentifier("feathermask_" + i, "drawable", this.getPackageName());
            Bitmap completeMask = BitmapFactory.decodeResource(getResources(), resId);
            // Stretched to the cartoon's exact size so the fixed-position masks below line up with
            // it.
            completeMask = Bitmap.createScaledBitmap(completeMask, cartoonBitmap.getWidth(), cartoonBitmap.getHeight(), true);

            Bitmap completeMaskBitmap = Bitmap.createBitmap(completeMask.getWidth(), completeMask.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas completeMaskCanvas = new Canvas(completeMaskBitmap);

            Paint paintDraw = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintDraw.setAntiAlias(true);

            completeMaskCanvas.drawBitmap(completeMask, 0f, 0f, paintDraw);

            // Paint for eyes cutout
            Paint eyeCutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            eyeCutPaint.setAntiAlias(true);
            // DST_OUT erases mask alpha wherever eyeMask or shadowMask is opaque, in proportion to
            // their alpha, so blurred shadow edges leave partial holes rather than sharp ones.
            eyeCutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // Cut the eyes and shadows out of the mask
            completeMaskCanvas.drawBitmap(eyeMask, new Matrix(), eyeCutPaint);
            completeMaskCanvas.drawBitmap(shadowMask, new Matrix(), eyeCutPaint);

            // Canvas for the hair-colored layer
            Bitmap blendBitmap = Bitmap.createBitmap(completeMask.getWidth(), completeMask.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas blendCanvas = new Canvas(blendBitmap);

            // Create paint for hair color tint
            Paint hairColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            hairColorPaint.setAntiAlias(true);
            // SRC_IN with a solid color keeps each pixel's alpha and replaces its color, giving
            // the mask shape in hair color.
            hairColorPaint.setColorFilter(new PorterDuffColorFilter(hairColor, PorterDuff.Mode.SRC_IN));

            // Apply hair color to a temporary bitmap
            blendCanvas.drawBitmap(completeMaskBitmap, 0, 0, hairColorPaint);


            Bitmap finalBitmap = Bitmap.createBitmap(completeMask.getWidth(), completeMask.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(finalBitmap);

            Paint finalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            finalPaint.setAntiAlias(true);

            // Draw the hair-colored bitmap
            finalCanvas.drawBitmap(blendBitmap, 0, 0, finalPaint);

            // Add the cartoon with an opacity that drops with each layer
            Paint opacityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            opacityPaint.setAntiAlias(true);
            // Integer division: i = 1 gives 255, 2 gives 127, 3 gives 85 and 10 gives 25, so
            // higher layers show less of the cartoon.
            int opacity = 255 / i;
            opacityPaint.setAlpha(opacity);

            finalCanvas.drawBitmap(cartoonBitmap, 0, 0, opacityPaint);

            // Only layer 8 gets the lip tint, drawn at alpha 150 over the cartoon and hair color.
            if (i == 8) {
                Bitmap lipColorMask = Bitmap.createBitmap(lipsMask.getWidth(), lipsMask.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas lipColorCanvas = new Canvas(lipColorMask);

                Paint lipColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                lipColorPaint.setAntiAlias(true);
                lipColorPaint.setColorFilter(new PorterDuffColorFilter(lipColor, PorterDuff.Mode.SRC_IN));

                lipColorCanvas.drawBitmap(lipsMask, 0, 0, lipColorPaint);

                Paint lipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                lipPaint.setAntiAlias(true);
                lipPaint.setAlpha(150);

                finalCanvas.drawBitmap(lipColorMask, new Matrix(), lipPaint);
            }
            // Storing before the i == 10 block matters, since the composite there reads
            // featherLayer10 from this same pass.
            switch (i) {
                case 1:
                    featherLayer1 = finalBitmap;
                    break;
                case 2:
                    featherLayer2 = finalBitmap;
                    break;
                case 3:
                    featherLayer3 = finalBitmap;
                    break;
                case 4:
                    featherLayer4 = finalBitmap;
                    break;
                case 5:
                    featherLayer5 = finalBitmap;
                    break;
                case 6:
                    featherLayer6 = finalBitmap;
                    break;
                case 7:
                    featherLayer7 = finalBitmap;
                    break;
                case 8:
                    featherLayer8 = finalBitmap;
                    break;
                case 9:
                    featherLayer9 = finalBitmap;
                    break;
                case 10:
                    featherLayer10 = finalBitmap;
                    break;
            }
            if (i == 10) {
                Bitmap outputBitmap = Bitmap.createBitmap(blendBitmap.getWidth(), blendBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas outputCanvas = new Canvas(outputBitmap);
                // Fill with the hair color
                outputCanvas.drawColor(Color.parseColor("#985A2F"));

                Paint outputFinalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                outputFinalPaint.setAntiAlias(true);

                // Layer 10 goes on at the paint's default full alpha. Each lower-numbered layer
                // follows with a smaller alpha, from 200 down to 25, so layer 10 weighs most and
                // layer 1 least.
                outputCanvas.drawBitmap(featherLayer10, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(200);
                outputCanvas.drawBitmap(featherLayer9, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(175);
                outputCanvas.drawBitmap(featherLayer8, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(150);
                outputCanvas.drawBitmap(featherLayer7, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(125);
                outputCanvas.drawBitmap(featherLayer6, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(100);
                outputCanvas.drawBitmap(featherLayer5, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(75);
                outputCanvas.drawBitmap(featherLayer4, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(50);
                outputCanvas.drawBitmap(featherLayer3, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(35);
                outputCanvas.drawBitmap(featherLayer2, 0, 0, outputFinalPaint);

                outputFinalPaint.setAlpha(25);
                outputCanvas.drawBitmap(featherLayer1, 0, 0, outputFinalPaint);

                Bitmap imagBitmap10 = Bitmap.createBitmap(outputBitmap.getWidth(), outputBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas imageCanvas10 = new Canvas(imagBitmap10);

                // paintDraw has no transfer mode, so the cartoon is copied unchanged before the
                // DST_IN clip.
                imageCanvas10.drawBitmap(cartoonBitmap, 0, 0, paintDraw);
                // Keep the cartoon only inside the eye and eyebrow shadows
                imageCanvas10.drawBitmap(outlineMask, new Matrix(), paint);

                Bitmap resultBitmap10 = Bitmap.createBitmap(outputBitmap.getWidth(), outputBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas resultCanvas10 = new Canvas(resultBitmap10);

                Paint result = new Paint(Paint.ANTI_ALIAS_FLAG);
                result.setAntiAlias(true);

                // The clipped cartoon goes over the blend, so image1 shows the blend with the
                // cartoon's eye and brow areas on top, while image2 shows the blend alone.
                resultCanvas10.drawBitmap(outputBitmap, 0, 0, result);
                resultCanvas10.drawBitmap(imagBitmap10, 0, 0, result);

                // runOnUiThread runs the action at once when already on the main thread, and posts
                // it otherwise.
                runOnUiThread(() -> {
                    image1.setImageBitmap(resultBitmap10);
                    image2.setImageBitmap(outputBitmap);
                });
            }
            // completeMaskBitmap is the uncolored cut-out mask and finalBitmap the colored layer;
            // one of each is appended per pass.
            addMaskToParentLayout(completeMaskBitmap);
            addMaskToSecondaryLayout(finalBitmap);
        }
    }

    /**
     * getStringExtra returns null for a missing key, so fromSource, gender and ageGroup may end up
     * null; Uri.parse needs the "path" extra to be present.
     */
    private void readIntentExtras() {
        imageUri = Uri.parse(getIntent().getStringExtra("path"));
        fromSource = getIntent().getStringExtra("isFrom");
        gender = getIntent().getStringExtra("gender");
        ageGroup = getIntent().getStringExtra("ageGroup");
        loadImage(imageUri);
    }

    /**
     * Single-path form of the blurred fill with radius 10; processFaces uses it to build faceMask
     * from the combined lip outline.
     */
    private Bitmap createBlurredPathMask(Bitmap originBitmap, Path path) {
        // Create a new bitmap with original cartoonized image dimensions
        Bitmap shadowBitmap = Bitmap.createBitmap(
                originBitmap.getWidth(),
                originBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(shadowBitmap);

        int eyeshadow = 10;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(eyeshadow, BlurMaskFilter.Blur.NORMAL));

        canvas.drawPath(path, paint);

        return shadowBitmap;
    }

    /**
     * Returns an empty path if either list is empty. For example, lower points L0..L8 and upper
     * points U0..U10 give L0, L1 … L8, U1 … U10, leaving out U0. The path is not closed
     * explicitly, so a fill joins U10 back to L0.
     */
    private Path createLipPath(List lowerLipPoints, List upperLipPoints) {
        Path path = new Path();

        if (lowerLipPoints.isEmpty() || upperLipPoints.isEmpty()) {
            return path;
        }

        // Start from first point of lower lip
        PointF firstPoint = (PointF) lowerLipPoints.get(0);
        path.moveTo(firstPoint.x, firstPoint.y);

        // Connect the lower lip points
        for (int i = 1; i < lowerLipPoints.size(); i++) {
            PointF point = (PointF) lowerLipPoints.get(i);
            path.lineTo(point.x, point.y);
        }

        // Continue through the upper lip points, skipping the first one
        for (int i = 1; i < upperLipPoints.size(); i++) {
            PointF point = (PointF) upperLipPoints.get(i);
            path.lineTo(point.x, point.y);
        }

        return path;
    }

    /**
     * Returns an empty path if either list is empty. Only the first bridge point is used: bridge
     * T0 and bottom points B0, B1, B2 give T0, B0, B1, B2, T0, a closed outline.
     */
    private Path createNosePath(List noseBridgePoints, List noseBottomPoints) {
        Path path = new Path();

        if (noseBridgePoints.isEmpty() || noseBottomPoints.isEmpty()) {
            return path;
        }

        // Start from the first bridge point
        PointF firstPoint = (PointF) noseBridgePoints.get(0);
        path.moveTo(firstPoint.x, firstPoint.y);

        // Line to the first nose bottom point
        PointF bottomPoint = (PointF) noseBottomPoints.get(0);
        path.lineTo(bottomPoint.x, bottomPoint.y);

        // Connect through the bottom points
        for (int i = 1; i < noseBottomPoints.size(); i++) {
            PointF point = (PointF) noseBottomPoints.get(i);
            path.lineTo(point.x, point.y);
        }

        // Connect back to the first bridge point
        PointF topPoint = (PointF) noseBridgePoints.get(0);
        path.lineTo(topPoint.x, topPoint.y);

        return path;
    }

    /**
     * Open polyline through the points in list order. An empty list gives an empty path, and a
     * single point gives a path with only a move.
     */
    private Path createPathFromPoints(List points) {
        Path path = new Path();
        if (points.isEmpty()) return path;

        PointF firstPoint = (PointF) points.get(0);
        path.moveTo(firstPoint.x, firstPoint.y);

        for (int i = 1; i < points.size(); i++) {
            PointF point = (PointF) points.get(i);
            path.lineTo(point.x, point.y);
        }

        return path;
    }

    /**
     * Joins top points forward and bottom points backward into one loop, so top A, B, C and bottom
     * D, E give A, B, C, E, D. An empty top list gives an empty path even if bottom has points,
     * and an empty bottom list leaves just the top polyline.
     */
    private Path createContourPath(List topPoints, List bottomPoints) {
        Path path = new Path();

        if (topPoints.isEmpty()) {
            return path;
        }

        // Start from first top point
        PointF firstPoint = (PointF) topPoints.get(0);
        path.moveTo(firstPoint.x, firstPoint.y);

        // Add all top points
        for (int i = 1; i < topPoints.size(); i++) {
            PointF point = (PointF) topPoints.get(i);
            path.lineTo(point.x, point.y);
        }

        // Add bottom points in reverse order to trace the contour back
        for (int i = bottomPoints.size() - 1; i >= 0; i--) {
            PointF point = (PointF) bottomPoints.get(i);
            path.lineTo(point.x, point.y);
        }

        return path;
    }

    /**
     * Concatenation turns a null message into the text "null". progressHud is dismissed without a
     * null check, so this must run after initProgressHud.
     */
    private void showErrorAndStop(Throwable th) {
        Toast.makeText(this, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
        KProgressHUD progressDialog = this.progressHud;
        progressDialog.dismiss();
    }

    /**
     * Must run before loadImage, whose posted task shows this HUD.
     */
    private void initProgressHud() {
        BitmapHelper companion = BitmapHelper.Companion.getInstance();
        this.progressHud = companion.createProgressDialog(this);
    }

    private void bindViews() {
        midMainLayout = findViewById(IdRes.rLayoutMidMain);
        parentLayout = findViewById(IdRes.lay_Parent);
        secondaryContainer = findViewById(IdRes.lay_Parent2);
        topLayout = findViewById(IdRes.rlTop);
        backButton = findViewById(IdRes.ivAvatarStyleBack);
        doneButton = findViewById(IdRes.ivAvatarStyleDone);
        image1 = findViewById(IdRes.ivImage1);
        image2 = findViewById(IdRes.ivImage2);
        image3 = findViewById(IdRes.ivImage3);
        image4 = findViewById(IdRes.ivImage4);
        ImageView imageView = this.image1;
        View.OnClickListener l = v -> {
            onImageClicked(v);
        };
        imageView.setOnClickListener(l);
        ImageView imageView2 = this.backButton;
        final SampleAvatarStyleActivity sampleAvatarStyleActivity = this;
        View.OnClickListener l2 = v -> {
            onBackClicked(sampleAvatarStyleActivity, v);
        };
        imageView2.setOnClickListener(l2);
        ImageView imageView3 = this.doneButton;
        View.OnClickListener l3 = v -> {
            onDoneClicked(sampleAvatarStyleActivity, v);
        };
        imageView3.setOnClickListener(l3);
    }

    private static final void onImageClicked(View v) {
    }

    /**
     * Goes through onBackPressed, so the detector and analyzer are released as with the system
     * back action.
     */
    private static final void onBackClicked(SampleAvatarStyleActivity sampleAvatarStyleActivity, View view) {
        sampleAvatarStyleActivity.onBackPressed();
    }

    private static final void onDoneClicked(SampleAvatarStyleActivity sampleAvatarStyleActivity, View view) {
        Intent intent = new Intent(sampleAvatarStyleActivity, EditAvatarActivity.class);
        intent.putExtra("FaceId", -1);
        intent.putExtra("EditFace", false);
        // String.valueOf yields the text "null" if no image uri was read.
        intent.putExtra("path", String.valueOf(sampleAvatarStyleActivity.imageUri));
        intent.putExtra("isFrom", sampleAvatarStyleActivity.fromSource);
        intent.putExtra("Gender", sampleAvatarStyleActivity.gender);
        sampleAvatarStyleActivity.startActivity(intent);
    }

    /**
     * Works on the first face only. An empty list warns, closes the detector, hides the HUD and
     * leaves. Otherwise, with a non-null bitmap, it builds paths from the contours, renders
     * full-size masks, crops everything to the face outline's bounds, rebuilds the feather layers
     * and shows the brow and lip masks.
     */
    private void processFaces(
            List list,
            Bitmap bitmap) {
        if (list.isEmpty()) {
            Toast.makeText(this, "" + getResources().getString(StringRes.no_face_found_warning), Toast.LENGTH_SHORT).show();
            FaceDetector faceDetector = this.faceDetector;
            if (faceDetector != null) {
                faceDetector.close();
            }
            KProgressHUD progressDialog = this.progressHud;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            onBackPressed();
        }
        if (!list.isEmpty()) {
            Face face = (Face) list.get(0);
            if (bitmap != null) {
                // Contour types are chosen by integer constant. The points are in the coordinates
                // of the bitmap that was detected, which is the same bitmap passed here.
                FaceContour faceContour = face.getContour(1);
                List faceOuterline = faceContour.getPoints();
                FaceContour leftEyeContour = face.getContour(6);
                List leftEyePoints = leftEyeContour.getPoints();
                FaceContour rightEyeContour = face.getContour(7);
                List rightEyePoints = rightEyeContour.getPoints();

                // Add left eyebrow contours
                FaceContour leftEyebrowTopContour = face.getContour(2);
                List leftEyebrowTopPoints = leftEyebrowTopContour.getPoints();

                FaceContour leftEyebrowBottomContour = face.getContour(3);
                List leftEyebrowBottomPoints = leftEyebrowBottomContour.getPoints();

                // Add right eyebrow contours
                FaceContour rightEyebrowTopContour = face.getContour(4);
                List rightEyebrowTopPoints = rightEyebrowTopContour.getPoints();

                FaceContour rightEyebrowBottomContour = face.getContour(5);
                List rightEyebrowBottomPoints = rightEyebrowBottomContour.getPoints();

                FaceContour lowerLipContour = face.getContour(11);
                List lowerLip = lowerLipContour.getPoints();

                FaceContour upperLipContour = face.getContour(8);
                List upperLip = upperLipContour.getPoints();

                // Add nose contours
                FaceContour noseBottomContour = face.getContour(13);
                List noseBottomPoints = noseBottomContour.getPoints();

                FaceContour noseBridgeContour = face.getContour(12);
                List noseBridgePoints = noseBridgeContour.getPoints();

                Path facePath = createPathFromPoints(faceOuterline);
                Path leftEyePath = createPathFromPoints(leftEyePoints);
                Path rightEyePath = createPathFromPoints(rightEyePoints);

                // Create eyebrow paths
                Path leftEyebrowPath = createContourPath(leftEyebrowTopPoints, leftEyebrowBottomPoints);
                Path rightEyebrowPath = createContourPath(rightEyebrowTopPoints, rightEyebrowBottomPoints);

                // lipsPath is one outline around both lips for the blurred masks, while
                // lowerLipPath and upperLipPath stay separate for the hard-edged lipsMask.
                Path lipsPath = createLipPath(lowerLip, upperLip);
                Path lowerLipPath = createPathFromPoints(lowerLip);
                Path upperLipPath = createPathFromPoints(upperLip);

                // Create nose path
                Path nosePath = createNosePath(noseBridgePoints, noseBottomPoints);

                // Use original bitmap dimensions for masks
                eyeMask = createTwoPathMask(bitmap, leftEyePath, rightEyePath);
                // All masks are rendered at the full bitmap size first, so the contour coordinates
                // apply directly, and are cropped to the face rectangle below.
                browMask = createTwoPathMask(bitmap, leftEyebrowPath, rightEyebrowPath);
                faceMask = createBlurredPathMask(bitmap, lipsPath);
                lipsMask = createTwoPathMask(bitmap, lowerLipPath, upperLipPath);

                shadowMask = createCombinedShadowMask(bitmap, leftEyePath, rightEyePath,
                        leftEyebrowPath, rightEyebrowPath, nosePath, lipsPath);
                outlineMask = createShadowOutlineMask(bitmap, leftEyePath, rightEyePath, leftEyebrowPath, rightEyebrowPath);

                // Calculate bounds for cropping
                Region region = new Region();
                // Clipping to the bitmap rectangle keeps the bounds inside it, so the crops below
                // stay in range. For example, an 800x1000 bitmap whose outline spans x 200 to 600
                // and y 150 to 700 gives a 400x550 crop starting at (200, 150). An empty region
                // gives zero-size bounds, which createBitmap rejects.
                region.setPath(facePath, new Region(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                Rect bounds = region.getBounds();

                // Crop the image and all masks to the face bounds
                cartoonBitmap = Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
                // Feathering comes after cropping, so feathermask_10 is stretched over the face
                // rectangle rather than the whole photo.
                cartoonBitmap = createFeatheredBitmap(cartoonBitmap);
                // Each mask uses the same rectangle as the photo, which keeps them aligned with
                // cartoonBitmap in generateFeatherLayers.
                eyeMask = Bitmap.createBitmap(eyeMask, bounds.left, bounds.top, bounds.width(), bounds.height());
                browMask = Bitmap.createBitmap(browMask, bounds.left, bounds.top, bounds.width(), bounds.height());
                faceMask = Bitmap.createBitmap(faceMask, bounds.left, bounds.top, bounds.width(), bounds.height());
                lipsMask = Bitmap.createBitmap(lipsMask, bounds.left, bounds.top, bounds.width(), bounds.height());
                shadowMask = Bitmap.createBitmap(shadowMask, bounds.left, bounds.top, bounds.width(), bounds.height());
                outlineMask = Bitmap.createBitmap(outlineMask, bounds.left, bounds.top,
                        bounds.width(), bounds.height());

                // Clears the previous run's views before generateFeatherLayers appends ten new
                // ones to each container.
                parentLayout.removeAllViews();
                secondaryContainer.removeAllViews();
                // Add drawable views at runtime
                generateFeatherLayers();

                runOnUiThread(() -> {
                    image3.setImageBitmap(browMask);
                    image4.setImageBitmap(lipsMask);
                });
            }
        }
    }

    /**
     * A new detector replaces faceDetector on every call and is closed when its task ends. A
     * failure is logged, shown to the user and hides the HUD.
     */
    private void detectFaces(Bitmap bitmap) {
        final Bitmap cartoonizedBmp = bitmap;
        // Rotation 0, because handleFaceResult has already turned the bitmap by the measured tilt.
        InputImage image = InputImage.fromBitmap(cartoonizedBmp, 0);
        FaceDetectorOptions options = new FaceDetectorOptions.Builder().setPerformanceMode(2).enableTracking().setContourMode(2).build();
        FaceDetector detector = FaceDetection.getClient(options);
        // Stored so processFaces and onBackPressed can close it. The listeners below close this
        // local instance directly.
        this.faceDetector = detector;
        Task task = detector.process(image);

        final SampleAvatarStyleActivity sampleAvatarStyleActivity = this;
        task.addOnSuccessListener(
                        faces -> {
                            onFacesDetected(sampleAvatarStyleActivity, (List) faces, cartoonizedBmp);
                            // Closed after processFaces returns, once its contours have been used.
                            detector.close();
                        })
                .addOnFailureListener(
                        e -> {
                            printError(e);
                            detector.close();
                            onProcessingError(sampleAvatarStyleActivity, e);
                        });
    }

    /**
     * Does nothing for a null uri. The work is posted to midMainLayout so it runs after layout,
     * because before that the view's width and height are still 0 and they set the decode size.
     */
    public final void loadImage(Uri uri) {
        if (uri == null) {
            return;
        }
        RelativeLayout relativeLayout = this.midMainLayout;
        relativeLayout.post(
                new Runnable() {
                    // Runs on the io thread through Single.fromCallable. analyzeFaces only submits
                    // the analysis, so the TRUE returned here marks submission, not a result.
                    private Boolean DetectFacesOnSource(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
                        SampleAvatarStyleActivity.analyzeBitmap(sampleAvatarStyleActivity,
                                SampleAvatarStyleActivity.getOriginalBitmap(sampleAvatarStyleActivity));
                        return Boolean.TRUE;
                    }

                    @Override // java.lang.Runnable
                    public void run() {
                        SampleAvatarStyleActivity sampleAvatarStyleActivity = SampleAvatarStyleActivity.this;
                        BitmapHelper companion = BitmapHelper.Companion.getInstance();
                        String path = uri.getPath();
                        RelativeLayout midMain = SampleAvatarStyleActivity.getMidMainLayout(SampleAvatarStyleActivity.this);
                        // decodeFileWithOrientation receives the file path of the uri and the
                        // view's width and height.
                        SampleAvatarStyleActivity.setOriginalBitmap(sampleAvatarStyleActivity, companion.decodeFileWithOrientation(path, midMain.getWidth(),
                                SampleAvatarStyleActivity.getMidMainLayout(SampleAvatarStyleActivity.this).getHeight()));

                        sampleAvatarStyleActivity = SampleAvatarStyleActivity.this;
                        companion = BitmapHelper.Companion.getInstance();
                        // The decoded bitmap is then passed through scaleBitmap with the same view
                        // width and height.
                        SampleAvatarStyleActivity.setOriginalBitmap(sampleAvatarStyleActivity, companion.scaleBitmap(SampleAvatarStyleActivity.getOriginalBitmap(SampleAvatarStyleActivity.this), SampleAvatarStyleActivity.getMidMainLayout(SampleAvatarStyleActivity.this).getWidth(),
                                SampleAvatarStyleActivity.getMidMainLayout(SampleAvatarStyleActivity.this).getHeight()));

                        // A null bitmap after decoding skips analysis and shows the generic error
                        // toast below.
                        if (SampleAvatarStyleActivity.getOriginalBitmap(SampleAvatarStyleActivity.this) != null) {
                            // Only photos from the "camera" source are mirrored before analysis,
                            // so contours and masks follow the mirrored image.
                            if ("camera".equals(SampleAvatarStyleActivity.getFromSource(SampleAvatarStyleActivity.this))) {
                                final SampleAvatarStyleActivity sampleAvatarStyleActivity1 = SampleAvatarStyleActivity.this;
                                final BitmapHelper companion1 = BitmapHelper.Companion.getInstance();
                                final Bitmap originalBitmap = SampleAvatarStyleActivity.getOriginalBitmap(SampleAvatarStyleActivity.this);
                                SampleAvatarStyleActivity.setOriginalBitmap(sampleAvatarStyleActivity1, companion1.mirror(originalBitmap, 2));
                            }
                            // This HUD is hidden by HudDismissObserver once contour detection
                            // starts, or by the error paths.
                            KProgressHUD progressDialog = SampleAvatarStyleActivity.getProgressHud(SampleAvatarStyleActivity.this);
                            progressDialog.show();
                            final SampleAvatarStyleActivity sampleAvatarStyleActivity2 = SampleAvatarStyleActivity.this;
                            // Success is ignored; only an exception that escapes analyzeFaces on
                            // the io thread reaches LoadErrorObserver.
                            Single.fromCallable(() -> {
                                        return DetectFacesOnSource(sampleAvatarStyleActivity2);
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            NoopBooleanObserver.INSTANCE,
                                            new LoadErrorObserver(SampleAvatarStyleActivity.this));
                            // Returning here limits the error toast below to the null-bitmap case.
                            return;
                        }
                        final SampleAvatarStyleActivity sampleAvatarStyleActivity3 = SampleAvatarStyleActivity.this;
                        Toast.makeText(sampleAvatarStyleActivity3, sampleAvatarStyleActivity3.getResources().getString(StringRes.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * super.onBackPressed runs first; the detector and analyzer are released afterwards, and each
     * release is skipped when that object was never created.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FaceDetector faceDetector = this.faceDetector;
        if (faceDetector != null) {
            faceDetector.close();
        }
        stopFaceAnalyzer();
    }

    /**
     * Order matters: the HUD and views must exist before readIntentExtras, because it calls
     * loadImage, which reads midMainLayout at once and shows the HUD in the posted task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_sample);
        initProgressHud();
        bindViews();
        readIntentExtras();
        loadImage(imageUri);
    }

    /**
     * Rotates about the origin by angle degrees, and createBitmap shifts the result into the
     * rotated bounding box, so a 300x400 bitmap turned 90 degrees comes back 400x300. Passing true
     * filters pixels, which smooths turns that are not multiples of 90 degrees.
     */
    public final Bitmap rotateBitmap(Bitmap bmp, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }
}
