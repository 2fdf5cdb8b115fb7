/*
 * Turns one photo into a stylised, skin-toned face image and shows it on a grid of face templates
 * that open EditAvatarActivity. onCreate reads the intent, then loadImage decodes the photo at the
 * middle layout's size and runs the HMS face analyzer off the main thread; when one face is found,
 * the photo is rotated by that face's Z angle and handed to the ML Kit contour detector.
 * processFaceList turns the contours into paths and renders them into black mask bitmaps. It then
 * crops the feathered face and every mask to one face-bounds rectangle, and composeCartoonLayers
 * blends ten feather-masked layers from these fields, so it may only run after they are filled and
 * cropped. No face, several faces or a failed analysis show a message and leave the screen.
 */
package com.fennotro.avatarlibrary.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Region
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.face.MLFace
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting
import com.kaopiz.kprogresshud.KProgressHUD
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.fennotro.avatarlibrary.R

import app.ui.adapter.TemplateAdapter
import app.db.DatabaseHelper
import app.facetemplate.FaceListener
import app.template.FaceWithStickers
import app.face.FaceTemplate
import app.tryon.BitmapHelper

import java.io.IOException
import java.util.ArrayList

class AvatarStyleByFaceDetectionActivity : AppCompatActivity() {

    private var topLayout: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null
    private var displayBitmap: Bitmap? = null
    private var backImageView: ImageView? = null
    private var doneImageView: ImageView? = null
    /**
     * Width of the default display in pixels, read once in onCreate.
     */
    private var screenWidth = 0f
    /**
     * Path of the source photo; it is parsed as a Uri with !!, so a missing path extra throws.
     */
    private var imagePath: String? = ""
    private var origin: String? = ""
    private var gender: String? = null
    private var ageGroup: String? = null
    private var fromActivity: String? = null
    /**
     * The face crop with the feather mask applied; its size is the face bounds and sets the size
     * of every layer in composeCartoonLayers.
     */
    private var maskedBitmap: Bitmap? = null
    /**
     * Feature masks are black shapes on transparency, drawn at full photo size and then cropped in
     * processFaceList to the same bounds as maskedBitmap, so they line up pixel for pixel.
     */
    private var eyeMaskBitmap: Bitmap? = null
    private var eyebrowMaskBitmap: Bitmap? = null
    private var mouthMaskBitmap: Bitmap? = null
    private var lipMaskBitmap: Bitmap? = null
    private var outlineBitmap: Bitmap? = null
    private var blurredLinesBitmap: Bitmap? = null
    /**
     * Base fill of the composite, the tint of each feather layer and the border colour added in
     * composeFinalBitmap.
     */
    private val skinColor = Color.parseColor("#E3A980")
    /**
     * Tint given to the lip mask on layer 8 only.
     */
    private val blushColor = Color.parseColor("#EA9797")
    private var adapter: TemplateAdapter? = null
    /**
     * Replaced, not just refilled, by the database query in loadFaceList.
     */
    private var faceList = ArrayList<FaceWithStickers>()
    /**
     * Each detectFaces call creates a new analyzer here, so after both runs only the later one is
     * held for stopAnalyzer.
     */
    private var faceAnalyzer: MLFaceAnalyzer? = null
    /**
     * ML Kit client from analyzeFace; closed both on back and on destroy.
     */
    private var cartoonDetector: FaceDetector? = null
    /**
     * Layers 1 to 10 from composeCartoonLayers, kept in fields so the tenth pass can blend all of
     * them at once.
     */
    private var layer1Bitmap: Bitmap? = null
    private var layer2Bitmap: Bitmap? = null
    private var layer3Bitmap: Bitmap? = null
    private var layer4Bitmap: Bitmap? = null
    private var layer5Bitmap: Bitmap? = null
    private var layer6Bitmap: Bitmap? = null
    private var layer7Bitmap: Bitmap? = null
    private var layer8Bitmap: Bitmap? = null
    private var layer9Bitmap: Bitmap? = null
    private var layer10Bitmap: Bitmap? = null
    /**
     * Built lazily by createErrorDialog the first time several faces are found, then reused.
     */
    private var faceErrorDialog: AlertDialog? = null
    /**
     * Counts successful HMS analyses and is never reset, so the result handler acts only on the
     * one that brings it to exactly 2.
     */
    private var detectionCount = 0
    private var progressHud: KProgressHUD? = null
    private var midLayout: RelativeLayout? = null
    private var subLayout: LinearLayout? = null

    /**
     * readIntentExtras sets imagePath and already calls loadImage; the loadImage call after it
     * starts the second analysis that detectFaces waits for.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avtarstyle_by_face_detection)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels.toFloat()
        // The HUD has to exist before loadImage, which shows it and whose error path dismisses it
        // through !!.
        initProgressHud()
        initViews()
        readIntentExtras()
        loadImage(Uri.parse(imagePath!!))
    }

    // ───────────────────────── init helpers ─────────────────────────

    private fun initProgressHud() {
        progressHud = BitmapHelper.getInstance().createProgressDialog(this)
    }

    private fun initViews() {
        // Each of these views is force-unwrapped later, so the ids must exist in the layout.
        midLayout = findViewById<RelativeLayout>(R.id.rLayoutMidMain)
        subLayout = findViewById<LinearLayout>(R.id.subLayout)
        topLayout = findViewById<RelativeLayout>(R.id.rlTop)
        recyclerView = findViewById<RecyclerView>(R.id.mRecycleView)
        backImageView = findViewById<ImageView>(R.id.ivAvatarStyleBack)
        doneImageView = findViewById<ImageView>(R.id.ivAvatarStyleDone)

        // Leaving through onBackPressed also closes the detector and stops the analyzer.
        backImageView!!.setOnClickListener { onBackPressed() }

        // Skips the template choice: the editor gets FaceId -1 in place of a template id, with
        // otherwise the same extras as a grid tap.
        doneImageView!!.setOnClickListener {
            val intent = Intent(this@AvatarStyleByFaceDetectionActivity, EditAvatarActivity::class.java)
            intent.putExtra("FaceId", -1)
            intent.putExtra("EditFace", false)
            intent.putExtra("path", imagePath)
            intent.putExtra("isFrom", origin)
            intent.putExtra("Gender", gender)
            intent.putExtra("fromActivity", fromActivity)
            startActivity(intent)
            // equals on a null String? yields false, so without a caller name this activity stays
            // on the back stack.
            if (fromActivity.equals("Caricature")) finish()
        }
    }

    // ───────────────────────── intent / lifecycle ─────────────────────────

    private fun readIntentExtras() {
        // Extras arrive under lower-case keys such as gender but are forwarded under Gender, so
        // incoming and outgoing keys differ.
        imagePath = intent.getStringExtra("path")
        origin = intent.getStringExtra("isFrom")
        gender = intent.getStringExtra("gender")
        ageGroup = intent.getStringExtra("ageGroup")
        fromActivity = intent.getStringExtra("fromActivity")
        // First of the two loadImage calls; the one in onCreate follows right after.
        loadImage(Uri.parse(imagePath!!))
    }

    /**
     * Also called from the detection failure paths to leave the screen; super runs first, then the
     * detector and analyzer are released.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cartoonDetector?.close()
        stopAnalyzer()
    }

    /**
     * Runs close again even after onBackPressed; the safe call skips it when analyzeFace never
     * ran.
     */
    override fun onDestroy() {
        cartoonDetector?.close()
        super.onDestroy()
    }

    /**
     * stop can throw IOException, which is shown as a toast; any other exception is only printed,
     * so teardown does not throw.
     */
    private fun stopAnalyzer() {
        try {
            faceAnalyzer?.let {
                try {
                    it.stop()
                } catch (e: IOException) {
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showError(throwable: Throwable) {
        // Concatenating with a null message produces the text null instead of throwing.
        Toast.makeText(this, "" + throwable.message, Toast.LENGTH_SHORT).show()
        progressHud!!.dismiss()
    }

    // ───────────────────────── image loading / face detection ─────────────────────────

    fun loadImage(selectedImageUri: Uri?) {
        // A null Uri returns before any work; decoding itself reads imagePath directly.
        if (selectedImageUri == null) return
        // Posting defers the work to the UI queue after the layout pass, so midLayout has its
        // measured width and height for decoding.
        midLayout!!.post {
            displayBitmap = BitmapHelper.getInstance().decodeFileWithOrientation(
                imagePath, midLayout!!.width, midLayout!!.height
            )
            // The decoded bitmap is scaled again to fit the layout; a null from either step leads
            // to the toast below.
            displayBitmap = BitmapHelper.getInstance().scaleBitmap(
                displayBitmap, midLayout!!.width, midLayout!!.height
            )
            if (displayBitmap != null) {
                // Camera shots are mirrored before detection, so the masks and the grid previews
                // use the mirrored image.
                if (origin == "camera") {
                    displayBitmap = BitmapHelper.getInstance().mirror(displayBitmap!!, 2)
                }
                // Dismissed later when contour detection is started, on an error, or on the
                // no-face path.
                progressHud!!.show()
                // The success callback does nothing: results arrive through the analyzer listeners
                // in detectFaces, not through this Single.
                Single.fromCallable {
                    detectFaces(displayBitmap)
                    true
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { },
                        { throwable -> showError(throwable) }
                    )
            } else {
                Toast.makeText(
                    this@AvatarStyleByFaceDetectionActivity,
                    resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Runs on an IO thread and only starts the asynchronous analysis and registers listeners, so
     * it returns before any result exists.
     */
    private fun detectFaces(bitmap: Bitmap?) {
        val setting = MLFaceAnalyzerSetting.Factory()
            .setKeyPointType(1)
            .setShapeType(2)
            .setTracingAllowed(false, 2)
            .setPerformanceType(2)
            .create()
        // A fresh analyzer per call overwrites the previous one in faceAnalyzer.
        faceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting)
        var frame: MLFrame?
        try {
            // If the frame cannot be built, memory cleanup is requested and the null frame is
            // still passed to the analyzer.
            frame = MLFrame.fromBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().runFinalization()
            frame = null
        }
        try {
            faceAnalyzer!!.asyncAnalyseFrame(frame)
                .addOnSuccessListener { result ->
                    if (result.size == 0) {
                        // Both branches increment, so every successful result counts once whatever
                        // its size.
                        detectionCount++
                    } else if (result.size > 0) {
                        detectionCount++
                    }

                    // loadImage runs twice, so only the second analysis result is acted on
                    if (result.size == 1 && detectionCount == 2) {
                        // One face: the photo is turned by the face's Z rotation and the
                        // straightened copy goes to ML Kit for contours.
                        val face: MLFace = result[0]
                        val zDegree = face.rotationAngleZ
                        val mPaint = Paint().apply {
                            style = Paint.Style.STROKE
                            strokeWidth = 6.0f
                            color = Color.GREEN
                        }
                        // The output keeps the source size so later masks and crops share one
                        // coordinate space. The rotated copy can be larger, e.g. a 100x100 image
                        // at 45° becomes about 142x142, and is cut to 100x100 around its centre.
                        val output = Bitmap.createBitmap(
                            bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(output)
                        // At 90° a 200x100 photo becomes 100x200 and is drawn at (50, -50):
                        // centred, with 50-pixel transparent bands left and right and its top and
                        // bottom cut off.
                        val correctedBitmap = rotateBitmap(bitmap, zDegree)
                        canvas.drawBitmap(
                            correctedBitmap,
                            (bitmap.width - correctedBitmap.width) / 2f,
                            (bitmap.height - correctedBitmap.height) / 2f,
                            null
                        )
                        // analyzeFace only starts ML Kit detection, so this success path dismisses
                        // the HUD while the contours are still pending.
                        Single.fromCallable {
                            analyzeFace(output)
                            true
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { isDone ->
                                    if (isDone) {
                                        if (progressHud!!.isShowing) progressHud!!.dismiss()
                                    }
                                },
                                { throwable -> showError(throwable) }
                            )
                    } else if (result.size > 1 && detectionCount == 2) {
                        // Several faces: the analyzer is stopped and a non-cancelable dialog
                        // offers only to leave.
                        stopAnalyzer()
                        // The dialog is built once and shown again only when it is not already
                        // visible.
                        if (faceErrorDialog == null) {
                            createErrorDialog()
                            faceErrorDialog!!.show()
                        } else if (!faceErrorDialog!!.isShowing) {
                            faceErrorDialog!!.show()
                        }
                    }
                    // No face in the counted result: show a message and leave through
                    // onBackPressed.
                    if (result.size == 0 && detectionCount == 2) {
                        stopAnalyzer()
                        Log.i("faceInfo", " 1: NOT FOUND")
                        Toast.makeText(
                            this@AvatarStyleByFaceDetectionActivity,
                            "" + resources.getString(R.string.no_face_found_warning),
                            Toast.LENGTH_SHORT
                        ).show()
                        onBackPressed()
                    }
                }
                .addOnFailureListener { e ->
                    stopAnalyzer()
                    // A failed analysis leaves at once without touching detectionCount, whichever
                    // of the two runs fails.
                    Log.i("faceInfo", " 2: NOT FOUND")
                    Toast.makeText(
                        this@AvatarStyleByFaceDetectionActivity,
                        "" + resources.getString(R.string.no_face_found_warning),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }
        } catch (e: java.lang.Exception) {
            // Rethrowing lets the Single in loadImage report the error through showError.
            e.printStackTrace()
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().runFinalization()
            throw e
        } finally {
            // These cleanup requests run as soon as the listeners are registered, not after the
            // analysis finishes.
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().runFinalization()
        }
    }

    /**
     * postRotate turns by the angle in degrees, positive being clockwise on screen; createBitmap
     * sizes the result to the rotated bounds and filters pixels because the last argument is true.
     * A null source throws through !!.
     */
    fun rotateBitmap(source: Bitmap?, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source!!, 0, 0, source.width, source.height, matrix, true
        )
    }

    private fun analyzeFace(bitmap: Bitmap) {
        // Rotation 0 tells the detector the bitmap is already in display orientation.
        val image = InputImage.fromBitmap(bitmap, 0)
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(2)
            .enableTracking()
            .setContourMode(2)
            .build()
        // A new client per call replaces cartoonDetector; its task listeners run processFaceList
        // or showError when detection ends.
        cartoonDetector = FaceDetection.getClient(options)
        cartoonDetector!!.process(image).addOnSuccessListener { results ->
            processFaceList(results, bitmap)
        }.addOnFailureListener { e ->
            e.printStackTrace()
            showError(e)
        }
    }

    private fun processFaceList(results: List<Face>, bitmap: Bitmap?) {
        // An empty list reports no face and leaves; the separate isNotEmpty check below keeps the
        // rest from running.
        if (results.isEmpty()) {
            Log.i("faceInfo", " 3: NOT FOUND")
            Toast.makeText(
                this@AvatarStyleByFaceDetectionActivity,
                "" + resources.getString(R.string.no_face_found_warning), Toast.LENGTH_SHORT
            ).show()
            cartoonDetector?.close()
            progressHud?.dismiss()
            onBackPressed()
        }

        if (results.isNotEmpty()) {
            // Only the first face is used, and each contour lookup throws through !! if the
            // detector returned no contour of that type.
            val face = results[0]
            if (bitmap != null) {
                val faceContour = face.getContour(1)!!.points
                val leftEye = face.getContour(6)!!.points
                val rightEye = face.getContour(7)!!.points
                val leftEyebrowTop = face.getContour(2)!!.points
                val leftEyebrowBottom = face.getContour(3)!!.points
                val rightEyebrowTop = face.getContour(4)!!.points
                val rightEyebrowBottom = face.getContour(5)!!.points
                val lowerLipBottom = face.getContour(11)!!.points
                val upperLipTop = face.getContour(8)!!.points
                val noseBottom = face.getContour(13)!!.points
                val noseBridge = face.getContour(12)!!.points

                // Single contours become open polylines, which Android closes when filling; the
                // paired contours become loops built by the helpers below.
                val facePath = buildPath(faceContour)
                val leftEyePath = buildPath(leftEye)
                val rightEyePath = buildPath(rightEye)
                val leftEyebrowPath = buildPathWithReverse(leftEyebrowTop, leftEyebrowBottom)
                val rightEyebrowPath = buildPathWithReverse(rightEyebrowTop, rightEyebrowBottom)
                val lipsPath = buildContourPath(lowerLipBottom, upperLipTop)
                val lowerLipPath = buildPath(lowerLipBottom)
                val upperLipPath = buildPath(upperLipTop)
                val nosePath = buildClosedContourPath(noseBridge, noseBottom)

                // Masks are drawn at full photo size because the contour points are in photo
                // coordinates; cropping comes afterwards.
                eyeMaskBitmap = drawFilledPaths(bitmap, leftEyePath, rightEyePath)
                eyebrowMaskBitmap = drawFilledPaths(bitmap, leftEyebrowPath, rightEyebrowPath)
                mouthMaskBitmap = drawBlurredPath(bitmap, lipsPath)
                lipMaskBitmap = drawFilledPaths(bitmap, lowerLipPath, upperLipPath)
                outlineBitmap = drawBlurredOutline(
                    bitmap, leftEyePath, rightEyePath, leftEyebrowPath, rightEyebrowPath,
                    nosePath, lipsPath
                )
                blurredLinesBitmap = drawBlurredLines(
                    bitmap, leftEyePath, rightEyePath, leftEyebrowPath, rightEyebrowPath
                )

                // The face path becomes a Region clipped to the photo, and its bounding box is the
                // crop for the face and every mask.
                val region = Region()
                region.setPath(facePath, Region(0, 0, bitmap.width, bitmap.height))
                val bounds = region.bounds

                // An empty face region gives zero width or height, which makes createBitmap throw.
                val faceBitmap = Bitmap.createBitmap(
                    bitmap, bounds.left, bounds.top, bounds.width(), bounds.height()
                )
                // maskedBitmap now has the crop size, which composeCartoonLayers uses for every
                // layer.
                maskedBitmap = applyFeatherMask(faceBitmap)
                // The same rectangle keeps each mask aligned with maskedBitmap; bounds (120, 80,
                // 420, 460) make every one 300x380, starting at photo pixel (120, 80).
                eyeMaskBitmap = Bitmap.createBitmap(
                    eyeMaskBitmap!!, bounds.left, bounds.top, bounds.width(), bounds.height()
                )
                eyebrowMaskBitmap = Bitmap.createBitmap(
                    eyebrowMaskBitmap!!, bounds.left, bounds.top, bounds.width(), bounds.height()
                )
                mouthMaskBitmap = Bitmap.createBitmap(
                    mouthMaskBitmap!!, bounds.left, bounds.top, bounds.width(), bounds.height()
                )
                lipMaskBitmap = Bitmap.createBitmap(
                    lipMaskBitmap!!, bounds.left, bounds.top, bounds.width(), bounds.height()
                )
                outlineBitmap = Bitmap.createBitmap(
                    outlineBitmap!!, bounds.left, bounds.top, bounds.width(), bounds.height()
                )
                blurredLinesBitmap = Bitmap.createBitmap(
                    blurredLinesBitmap!!, bounds.left, bounds.top, bounds.width(), bounds.height()
                )

                // Reads the mask and face fields filled above, so it must follow the crops.
                val finalBitmap = composeCartoonLayers(skinColor, blushColor)
                if (finalBitmap != null) {
                    loadFaceList(finalBitmap)
                }
            }
        }
    }

    // ───────────────────────── path builders ─────────────────────────

    private fun buildPath(points: List<PointF>): Path {
        // Connects the points in order without closing the path; an empty list yields an empty
        // path, which draws nothing.
        val path = Path()
        if (points.isEmpty()) return path
        val start = points[0]
        path.moveTo(start.x, start.y)
        for (i in 1 until points.size) {
            val p = points[i]
            path.lineTo(p.x, p.y)
        }
        return path
    }

    /**
     * Walks the first list forward and the second backward to form one loop: top A, B, C and
     * bottom D, E, F give A B C F E D, so the two edges enclose the area between them. An empty
     * first list returns an empty path even if the second has points.
     */
    private fun buildPathWithReverse(forward: List<PointF>, reversed: List<PointF>): Path {
        val path = Path()
        if (forward.isEmpty()) return path
        val start = forward[0]
        path.moveTo(start.x, start.y)
        for (i in 1 until forward.size) {
            val p = forward[i]
            path.lineTo(p.x, p.y)
        }
        for (i in reversed.lastIndex downTo 0) {
            val p = reversed[i]
            path.lineTo(p.x, p.y)
        }
        return path
    }

    /**
     * Starts at the first top point, runs through every bottom point and returns to that start;
     * only top[0] is used, so top T0, T1, T2 with bottom B0, B1 gives T0 B0 B1 T0.
     */
    private fun buildClosedContourPath(top: List<PointF>, bottom: List<PointF>): Path {
        val path = Path()
        if (top.isEmpty() || bottom.isEmpty()) return path
        val start = top[0]
        path.moveTo(start.x, start.y)
        val secondPoint = bottom[0]
        path.lineTo(secondPoint.x, secondPoint.y)

        for (i in 1 until bottom.size) {
            val p = bottom[i]
            path.lineTo(p.x, p.y)
        }

        val last = top[0]
        path.lineTo(last.x, last.y)
        return path
    }

    /**
     * Appends the second list in its own order after the first, skipping its first point: forward
     * F0, F1, F2 and backward K0, K1, K2 give F0 F1 F2 K1 K2. The path stays open, and filling
     * closes it from K2 back to F0.
     */
    private fun buildContourPath(forward: List<PointF>, backward: List<PointF>): Path {
        val path = Path()
        if (forward.isEmpty() || backward.isEmpty()) return path
        val start = forward[0]
        path.moveTo(start.x, start.y)
        for (i in 1 until forward.size) {
            val p = forward[i]
            path.lineTo(p.x, p.y)
        }
        for (i in 1 until backward.size) {
            val p = backward[i]
            path.lineTo(p.x, p.y)
        }
        return path
    }

    // ───────────────────────── drawing helpers ─────────────────────────

    private fun drawFilledPaths(bitmap: Bitmap, eye: Path, brow: Path): Bitmap {
        // Produces a mask: both paths filled in opaque black on a transparent bitmap the size of
        // the photo, used later as an alpha source for DST_OUT cutting and SRC_IN tinting.
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.BLACK
        }
        canvas.drawPath(eye, paint)
        canvas.drawPath(brow, paint)
        return output
    }

    /**
     * DST_IN keeps the copied face only where the feathermask_10 drawable, stretched to the face
     * size, is opaque, scaling each pixel's alpha by the mask's; mask alpha 128 over an opaque
     * pixel leaves about half opacity.
     */
    private fun applyFeatherMask(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val axisBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val axisCanvas = Canvas(axisBitmap)
        axisCanvas.drawBitmap(bitmap, 0f, 0f, Paint())

        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

        // getIdentifier returns 0 for an unknown name, and a failed decode makes the !! throw.
        val maskId = resources.getIdentifier("feathermask_10", "drawable", packageName)
        val decodedMask = BitmapFactory.decodeResource(resources, maskId)!!

        val scaledMask = Bitmap.createScaledBitmap(
            decodedMask, bitmap.width, bitmap.height, true
        )

        axisCanvas.drawBitmap(scaledMask, Matrix(), maskPaint)

        val drawPaint = Paint().apply { isAntiAlias = true }
        // output ends up holding the same pixels as the masked axisBitmap.
        canvas.drawBitmap(axisBitmap, 0f, 0f, drawPaint)

        return output
    }

    /**
     * Fills the path with a normal blur of radius 10, giving a soft-edged shape on transparency.
     */
    private fun drawBlurredPath(bitmap: Bitmap, path: Path): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawPath(path, paint)
        return output
    }

    /**
     * At the call site the first two paths are the eye paths and the last two the eyebrow paths;
     * the eyes get a 10-pixel blur, the eyebrows a wider 20-pixel one. composeCartoonLayers uses
     * the result with DST_IN to keep the photo only under these soft shapes.
     */
    private fun drawBlurredLines(
        bitmap: Bitmap, leftEyebrowEdge: Path, rightEyebrowEdge: Path,
        leftEyebrowRegion: Path, rightEyebrowRegion: Path
    ): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val linePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
        val regionPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawPath(leftEyebrowEdge, linePaint)
        canvas.drawPath(rightEyebrowEdge, linePaint)
        canvas.drawPath(leftEyebrowRegion, regionPaint)
        canvas.drawPath(rightEyebrowRegion, regionPaint)
        return output
    }

    /**
     * As called in processFaceList, the eyes are stroked 30 wide with blur 10, the eyebrows filled
     * with blur 20, the nose filled at alpha 175 with blur 30 and the lips filled with blur 10.
     * composeCartoonLayers erases this outline from each skin layer.
     */
    private fun drawBlurredOutline(
        bitmap: Bitmap, eyebrowEdgePath: Path, rightEyebrowEdge: Path,
        outerEdgePath: Path, rightOuterEdge: Path, lowerLipPath: Path, upperLipPath: Path
    ): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val darkPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
        val lighterPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            alpha = 175
            maskFilter = BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL)
        }
        val strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 30f
            color = Color.BLACK
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
        val mediumPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawPath(eyebrowEdgePath, strokePaint)
        canvas.drawPath(rightEyebrowEdge, strokePaint)
        canvas.drawPath(outerEdgePath, mediumPaint)
        canvas.drawPath(rightOuterEdge, mediumPaint)
        canvas.drawPath(lowerLipPath, lighterPaint)
        canvas.drawPath(upperLipPath, darkPaint)

        return output
    }

    // ───────────────────────── layer composition ─────────────────────────

    private fun composeCartoonLayers(skinColor: Int, blushColor: Int): Bitmap? {
        // Sized from maskedBitmap, so every mask must already be cropped to that same size.
        val finalBitmap = Bitmap.createBitmap(
            maskedBitmap!!.width, maskedBitmap!!.height, Bitmap.Config.ARGB_8888
        )
        // Each pass builds one layer: a skin-tinted feather shape with eyes and outline cut out,
        // plus the face photo at alpha 255 / i.
        for (i in 1..10) {
            // Only read in the i == 10 branch, where it trims the photo to the blurred lines.
            val brightnessOverlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            // The drawables feathermask_1 to feathermask_10 must all exist; a missing one makes
            // the decode !! throw.
            val overlayResId = resources.getIdentifier(
                "feathermask_$i", "drawable", packageName
            )
            val rawOverlay = BitmapFactory.decodeResource(resources, overlayResId)!!
            val scaledOverlay = Bitmap.createScaledBitmap(
                rawOverlay, maskedBitmap!!.width, maskedBitmap!!.height, true
            )
            val overlayMask = Bitmap.createBitmap(
                scaledOverlay.width, scaledOverlay.height, Bitmap.Config.ARGB_8888
            )
            val overlayCanvas = Canvas(overlayMask)
            val overlayDrawPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isAntiAlias = true }
            overlayCanvas.drawBitmap(scaledOverlay, 0f, 0f, overlayDrawPaint)

            val cutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            // DST_OUT clears the overlay wherever these masks are opaque, leaving holes for the
            // eyes and the outlined features.
            overlayCanvas.drawBitmap(eyeMaskBitmap!!, Matrix(), cutPaint)
            overlayCanvas.drawBitmap(outlineBitmap!!, Matrix(), cutPaint)

            val coloredOverlay = Bitmap.createBitmap(
                scaledOverlay.width, scaledOverlay.height, Bitmap.Config.ARGB_8888
            )
            val coloredCanvas = Canvas(coloredOverlay)
            // SRC_IN as a colour filter gives every pixel skinColor while keeping the overlay's
            // alpha.
            val coloredDrawPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                colorFilter = PorterDuffColorFilter(skinColor, PorterDuff.Mode.SRC_IN)
            }
            coloredCanvas.drawBitmap(overlayMask, 0f, 0f, coloredDrawPaint)

            val layerBitmap = Bitmap.createBitmap(
                scaledOverlay.width, scaledOverlay.height, Bitmap.Config.ARGB_8888
            )
            val layerCanvas = Canvas(layerBitmap)
            val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isAntiAlias = true }
            layerCanvas.drawBitmap(coloredOverlay, 0f, 0f, layerPaint)

            val alphaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                // Integer division: i = 1 gives 255, 2 gives 127, 3 gives 85, 8 gives 31 and 10
                // gives 25, so the photo grows fainter on higher-numbered layers.
                alpha = 255 / i
            }
            layerCanvas.drawBitmap(maskedBitmap!!, 0f, 0f, alphaPaint)

            // Only layer 8 gets lip colour: lipMaskBitmap tinted with blushColor and drawn at
            // alpha 150, while mouthMaskBitmap supplies only the size.
            if (i == 8) {
                val lipColorBitmap = Bitmap.createBitmap(
                    mouthMaskBitmap!!.width, mouthMaskBitmap!!.height, Bitmap.Config.ARGB_8888
                )
                val lipColorCanvas = Canvas(lipColorBitmap)
                val lipColorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isAntiAlias = true
                    colorFilter = PorterDuffColorFilter(blushColor, PorterDuff.Mode.SRC_IN)
                }
                lipColorCanvas.drawBitmap(lipMaskBitmap!!, 0f, 0f, lipColorPaint)

                val blushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isAntiAlias = true
                    alpha = 150
                }
                layerCanvas.drawBitmap(lipColorBitmap, Matrix(), blushPaint)
            }

            when (i) {
                1 -> layer1Bitmap = layerBitmap
                2 -> layer2Bitmap = layerBitmap
                3 -> layer3Bitmap = layerBitmap
                4 -> layer4Bitmap = layerBitmap
                5 -> layer5Bitmap = layerBitmap
                6 -> layer6Bitmap = layerBitmap
                7 -> layer7Bitmap = layerBitmap
                8 -> layer8Bitmap = layerBitmap
                9 -> layer9Bitmap = layerBitmap
                10 -> {
                    layer10Bitmap = layerBitmap

                    // The blend starts from a solid skin fill and draws layer 10 opaque, then
                    // lower-numbered layers on top at the alphas below; layer 1, which carries the
                    // full-strength photo, comes last at alpha 15.
                    val combinedCanvas = Canvas(finalBitmap)
                    combinedCanvas.drawColor(skinColor)

                    val drawLayerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isAntiAlias = true }
                    combinedCanvas.drawBitmap(layer10Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 200
                    combinedCanvas.drawBitmap(layer9Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 175
                    combinedCanvas.drawBitmap(layer8Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 150
                    combinedCanvas.drawBitmap(layer7Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 160
                    combinedCanvas.drawBitmap(layer6Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 150
                    combinedCanvas.drawBitmap(layer5Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 75
                    combinedCanvas.drawBitmap(layer4Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 50
                    combinedCanvas.drawBitmap(layer3Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 25
                    combinedCanvas.drawBitmap(layer2Bitmap!!, 0f, 0f, drawLayerPaint)
                    drawLayerPaint.alpha = 15
                    combinedCanvas.drawBitmap(layer1Bitmap!!, 0f, 0f, drawLayerPaint)

                    // overlayDrawPaint is the plain paint from this last pass; the photo drawn
                    // with it is then trimmed by DST_IN to the soft shapes in blurredLinesBitmap.
                    val linesBitmap = Bitmap.createBitmap(
                        finalBitmap.width, finalBitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val linesCanvas = Canvas(linesBitmap)
                    linesCanvas.drawBitmap(maskedBitmap!!, 0f, 0f, overlayDrawPaint)
                    linesCanvas.drawBitmap(blurredLinesBitmap!!, Matrix(), brightnessOverlayPaint)

                    // The trimmed photo goes over the blend, bringing back real detail around the
                    // eyes and eyebrows.
                    val overlayBitmap = Bitmap.createBitmap(
                        finalBitmap.width, finalBitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val overlayCanvas = Canvas(overlayBitmap)
                    val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isAntiAlias = true }
                    overlayCanvas.drawBitmap(finalBitmap, 0f, 0f, overlayPaint)
                    overlayCanvas.drawBitmap(linesBitmap, 0f, 0f, overlayPaint)

                    // The tenth pass ends the method here, returning the blend with the skin
                    // border added.
                    return composeFinalBitmap(overlayBitmap)
                }
            }
        }
        return finalBitmap
    }

    /**
     * Fills a bitmap with skinColor, then DST_OUT with the feathermask drawable erases it where
     * the mask is opaque, so skin remains only outside the mask. Drawn over the image, this gives
     * a border that fades into the face: at mask alpha 0 a pixel becomes pure skin, and at 255 the
     * image shows through unchanged.
     */
    private fun composeFinalBitmap(finalBitmap: Bitmap): Bitmap {
        val masked = Bitmap.createBitmap(
            finalBitmap.width, finalBitmap.height, Bitmap.Config.ARGB_8888
        )
        val maskedCanvas = Canvas(masked)
        maskedCanvas.drawColor(skinColor)

        val maskedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        val featherId = resources.getIdentifier("feathermask", "drawable", packageName)
        val decodedFeather = BitmapFactory.decodeResource(resources, featherId)!!
        // Scaled to maskedBitmap's size, which matches the image here because composeCartoonLayers
        // sizes its result from maskedBitmap.
        val scaledFeather = Bitmap.createScaledBitmap(
            decodedFeather, maskedBitmap!!.width, maskedBitmap!!.height, true
        )!!
        maskedCanvas.drawBitmap(scaledFeather, 0f, 0f, maskedPaint)

        val result = Bitmap.createBitmap(
            finalBitmap.width, finalBitmap.height, Bitmap.Config.ARGB_8888
        )
        val resultCanvas = Canvas(result)
        val resultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isAntiAlias = true }
        resultCanvas.drawBitmap(finalBitmap, 0f, 0f, resultPaint)
        resultCanvas.drawBitmap(masked, 0f, 0f, resultPaint)

        return result
    }

    // ───────────────────────── face templates grid ─────────────────────────

    private fun loadFaceList(finalBitmap: Bitmap) {
        // gender!! throws if the gender extra was missing, and the query result replaces faceList.
        faceList.clear()
        val databaseHelper = DatabaseHelper(this@AvatarStyleByFaceDetectionActivity)
        faceList = databaseHelper.getRandomFaces("FIXED", gender!!, ageGroup)
        databaseHelper.close()
        // With no templates the grid is not built and subLayout is shown instead.
        if (faceList.size > 0) {
            runOnUiThread { showFaceGrid(faceList, finalBitmap) }
        } else {
            subLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Two-column grid; every cell gets the same composed face bitmap through the adapter.
     */
    private fun showFaceGrid(templateList: ArrayList<FaceWithStickers>, finalBitmap: Bitmap) {
        val mLayoutManager: androidx.recyclerview.widget.GridLayoutManager
        mLayoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 2)
        recyclerView!!.layoutManager = mLayoutManager
        adapter = TemplateAdapter(this, templateList, finalBitmap)
        recyclerView!!.adapter = adapter
        adapter!!.setListener(object : FaceListener {
            // Long presses do nothing.
            override fun onItemLongClick(position: Int, template: FaceTemplate) {
            }

            override fun onItemClick(position: Int, template: FaceTemplate) {
                // The id is read from templateList by position, not from the template argument.
                val faceTemplateId = templateList[position].face.id
                val intent = Intent(
                    this@AvatarStyleByFaceDetectionActivity, EditAvatarActivity::class.java
                )
                intent.putExtra("FaceId", faceTemplateId)
                intent.putExtra("EditFace", false)
                intent.putExtra("path", imagePath)
                intent.putExtra("isFrom", origin)
                intent.putExtra("Gender", gender)
                intent.putExtra("fromActivity", fromActivity)
                startActivity(intent)
                if (fromActivity.equals("Caricature")) finish()
            }
        })
    }

    // ───────────────────────── dialogs / helpers ─────────────────────────

    fun createErrorDialog() {
        // Back presses and outside taps do not close the dialog; its yes button closes it and
        // finishes the activity.
        val b = AlertDialog.Builder(this)
        b.setCancelable(false)
        val view: View = View.inflate(this, R.layout.face_error_dialog, null)
        b.setView(view)
        (view.findViewById<View>(R.id.yes) as RelativeLayout).setOnClickListener {
            // faceErrorDialog is read at click time, after the create call below has assigned it.
            faceErrorDialog!!.dismiss()
            finish()
        }
        faceErrorDialog = b.create()
    }
}
