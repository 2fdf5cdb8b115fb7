/*
 * Turns a photo into an editable avatar face and lets the user dress it from six feature lists. A
 * loaded photo goes to an io-thread Single that starts the MLFaceAnalyzer. Its success listener
 * rotates the photo by the face's Z angle and starts a second Single, which runs the ML Kit
 * contour detector. onFacesFound turns the contours into masks and a cropped, feathered
 * faceBitmap. composeFaceLayers turns those into a skin-tinted face that goes to avatarView.
 * avatarView is built only after two layout posts, so either side may be ready first. Tab handlers
 * choose which list is shown, and each list tap sends one sticker slot to
 * avatarView.addOrUpdateSticker.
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
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elrelio.ElreLioPresenterImpl
import app.elrelio.ElreLioView
import app.res2.ColorRes
import app.res2.IdRes
import app.res2.LayoutRes
import app.res2.StringRes
import app.tryon.BitmapHelper
import app.facetemplate.FaceTemplates
import app.facetemplate.HairStyleCatalog
import app.facetemplate.FaceCategory
import app.facetemplate.FaceGroup
import app.db.DatabaseHelper
import app.ui.adapter.ColorAdapter
import app.ui.adapter.HairAdapter
import adapter.HairStyleAdapter
import app.ui.adapter.MainCategoryAdapter
import app.bitmap.BitmapUtils
import app.image.ImageUtils
import app.model.HairModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.face.MLFace
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Also receives ElreLioView.Callback events; onSaved is the callback that ends the activity after
 * a save.
 */
class EditAvatarActivity : AppCompatActivity(), ElreLioView.Callback {

    /**
     * Its measured width and height become the face size in setupFaceView, which is why that setup
     * waits for layout.
     */
    private lateinit var editTopLayout: RelativeLayout
    private lateinit var faceViewLayout: RelativeLayout
    private lateinit var saveLayout: RelativeLayout
    private lateinit var colorLayout: RelativeLayout
    private lateinit var backButton: ImageView
    /**
     * Publicly readable but only this class assigns it; shown in loadImage and hidden by
     * hideProgressOnSuccess, showErrorToast or the empty-result path in onFacesFound.
     */
    lateinit var progressBar: ProgressBar
        private set
    /**
     * Null until setupFaceView runs. Calls made with ?. before then are dropped, while the list
     * listeners use !! and throw if tapped that early.
     */
    private var avatarView: ElreLioView? = null
    /**
     * Used as the decode and scale bound for the photo, and divided by 5 for each list item's
     * size.
     */
    private var screenWidth: Float = 0f
    /**
     * Display height minus the pixel value BitmapUtils.dpToPx gives for 50, set once in onCreate.
     */
    private var screenHeight: Float = 0f
    /**
     * Created on the first back press and reused after that, so its listeners are attached only
     * once.
     */
    private var backDialog: AlertDialog? = null

    /**
     * Hair groups from HairStyleCatalog for the chosen gender; setupHairList is called only when
     * this list is non-empty.
     */
    private lateinit var hairItems: ArrayList<FaceGroup>
    private lateinit var faceItems: ArrayList<FaceCategory>
    /**
     * The four sticker lists come from imageUtility and are set up whatever their size, unlike the
     * hair and face lists.
     */
    private lateinit var beardItems: ArrayList<HairModel>
    private lateinit var glassesItems: ArrayList<HairModel>
    private lateinit var earringItems: ArrayList<HairModel>
    private lateinit var hatItems: ArrayList<HairModel>
    /**
     * Color strings, passed to adapters whose listeners hand the chosen string back; face colors
     * also go through Color.parseColor.
     */
    private lateinit var faceColorItems: ArrayList<String>
    private lateinit var hairColorItems: ArrayList<String>
    private lateinit var beardColorItems: ArrayList<String>

    /**
     * Adapters are assigned in the setup methods; the beard, glasses, earring, hat and hair
     * listeners read their selection state back through these fields.
     */
    private lateinit var hairAdapter: HairStyleAdapter
    private lateinit var faceAdapter: MainCategoryAdapter
    private lateinit var beardAdapter: HairAdapter
    private lateinit var glassesAdapter: HairAdapter
    private lateinit var earringAdapter: HairAdapter
    private lateinit var hatAdapter: HairAdapter
    private lateinit var faceColorAdapter: ColorAdapter
    private lateinit var hairColorAdapter: ColorAdapter
    private lateinit var beardColorAdapter: ColorAdapter

    /**
     * Only HAIR and BEARD are ever read, to gate the hair and beard color listeners; the other
     * values just record the open tab.
     */
    private var selectedCategory: FeatureType = FeatureType.HAIR
    /**
     * Stays -1 unless the intent extras supply it; any other value makes onCreate load the stored
     * face record and its stickers.
     */
    private var faceId: Int = -1
    /**
     * In edit mode the photo path is taken from the stored FACE_IMAGE sticker instead of the
     * intent, and the flag is also passed to setThumbnail.
     */
    private var isEditMode: Boolean = false
    /**
     * An empty string makes loadImage return at once, so no analysis runs and no user face is
     * composed.
     */
    private var imagePath: String? = ""
    /**
     * Counts analyzer results with no face; handleAnalysisResult exits when it reaches 1.
     */
    private var noFaceCount: Int = 0
    /**
     * Instance used only for the catalogue lists; loadImage uses BitmapHelper.getInstance()
     * instead.
     */
    lateinit var imageUtility: BitmapHelper
    /**
     * The scaled and possibly mirrored photo; written on the main thread in loadImage and read by
     * the io-thread callable it starts.
     */
    private var photoBitmap: Bitmap? = null
    /**
     * Compared with "camera" in loadImage to decide on mirroring, and passed through to
     * setUserImage.
     */
    private var sourceOrigin: String? = ""
    private var gender: String? = ""
    private var fromActivity: String? = ""
    /**
     * "FIXED" for a new face and "CUSTOM" when a stored face id is given; passed unchanged to
     * setUserImage.
     */
    private var faceMode: String = "FIXED"
    /**
     * The cropped, feathered face from onFacesFound. It stays null until contour detection
     * succeeds, and both compose paths check it first.
     */
    private var faceBitmap: Bitmap? = null

    /**
     * The six masks are first drawn at full photo size, then cut with the face crop bounds. That
     * keeps them the same size as faceBitmap and aligned with it at (0,0).
     */
    private var eyeMask: Bitmap? = null
    private var browMask: Bitmap? = null
    private var lipMask: Bitmap? = null
    private var mouthMask: Bitmap? = null
    private var outlineMask: Bitmap? = null
    private var shadowMask: Bitmap? = null
    /**
     * Starting skin tone; replaced by the stored record's color or by a tap in the face color
     * list. It must be a string Color.parseColor accepts.
     */
    private var faceColor: String = "#E3A980"
    /**
     * Records the last hair color tapped while the hair tab was active; the view receives the same
     * value through setUpdateHairColor.
     */
    private var hairColor: String = ""
    private var beardColor: String = ""
    /**
     * Created in analyzeFace and stopped by stopFaceAnalyzer on exit, save, failure or an empty
     * result.
     */
    private var faceAnalyzer: MLFaceAnalyzer? = null
    /**
     * A new client is stored here by every detectFaces call, so the exit paths close the most
     * recent one.
     */
    private var faceDetector: FaceDetector? = null

    /**
     * Written by iteration n of the composeFaceLayers loop and read back only in its last
     * iteration; each composition overwrites all ten.
     */
    private var featherLayer1: Bitmap? = null
    private var featherLayer2: Bitmap? = null
    private var featherLayer3: Bitmap? = null
    private var featherLayer4: Bitmap? = null
    private var featherLayer5: Bitmap? = null
    private var featherLayer6: Bitmap? = null
    private var featherLayer7: Bitmap? = null
    private var featherLayer8: Bitmap? = null
    private var featherLayer9: Bitmap? = null
    private var featherLayer10: Bitmap? = null

    /**
     * One list per feature and one color strip per colorable feature; each tab handler leaves
     * exactly one feature list visible.
     */
    private lateinit var hairRecycler: RecyclerView
    private lateinit var faceRecycler: RecyclerView
    private lateinit var beardRecycler: RecyclerView
    private lateinit var glassesRecycler: RecyclerView
    private lateinit var earringRecycler: RecyclerView
    private lateinit var hatRecycler: RecyclerView
    private lateinit var faceColorRecycler: RecyclerView
    private lateinit var hairColorRecycler: RecyclerView
    private lateinit var beardColorRecycler: RecyclerView

    /**
     * Icons in tab order iv1 to iv6; updateTabHighlight uses !! on each slot, so all six must be
     * found in the layout.
     */
    private var tabIcons: Array<ImageView?> = arrayOfNulls(6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_edit_avatar)

        // The display size is read once here; later rotation changes are not picked up.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        this.screenWidth = metrics.widthPixels.toFloat()
        // The 50 is in dp units; for example, if dpToPx returns 150 for it, a 1920-pixel-high
        // display gives 1770.
        this.screenHeight = metrics.heightPixels.toFloat() - BitmapUtils.dpToPx(this@EditAvatarActivity, 50f)

        editTopLayout = findViewById(IdRes.llayoutEditTop)
        faceViewLayout = findViewById(IdRes.lay_faceView)
        saveLayout = findViewById(IdRes.laySave)
        colorLayout = findViewById(IdRes.lay_Color)
        backButton = findViewById(IdRes.ivBack)
        progressBar = findViewById(IdRes.progressBar)
        tabIcons[0] = findViewById(IdRes.iv1)
        tabIcons[1] = findViewById(IdRes.iv2)
        tabIcons[2] = findViewById(IdRes.iv3)
        tabIcons[3] = findViewById(IdRes.iv4)
        tabIcons[4] = findViewById(IdRes.iv5)
        tabIcons[5] = findViewById(IdRes.iv6)
        // Highlights the first icon to match the default selectedCategory of HAIR.
        updateTabHighlight(IdRes.iv1)
        imageUtility = BitmapHelper()

        val intentExtras = intent.extras
        if (intentExtras != null) {
            // Bundle.getInt returns 0 for a missing key, so faceId keeps -1 only when the intent
            // carries no extras at all.
            faceId = intentExtras.getInt("FaceId")
            isEditMode = intentExtras.getBoolean("EditFace")
            imagePath = intent.getStringExtra("path")
            sourceOrigin = intent.getStringExtra("isFrom")
            gender = intent.getStringExtra("Gender")
            fromActivity = intent.getStringExtra("fromActivity")
        }

        // Two nested posts (this one and the one in scheduleFaceViewSetup) defer building the view
        // until both layouts have been laid out and report a real size.
        editTopLayout.post { scheduleFaceViewSetup() }

        hairRecycler = findViewById(IdRes.rvHair)
        faceRecycler = findViewById(IdRes.rvFace)
        beardRecycler = findViewById(IdRes.rvBeard)
        glassesRecycler = findViewById(IdRes.rvGlasses)
        earringRecycler = findViewById(IdRes.rvEarring)
        hatRecycler = findViewById(IdRes.rvHat)
        faceColorRecycler = findViewById(IdRes.rvFaceColor)
        hairColorRecycler = findViewById(IdRes.rvHairColor)
        beardColorRecycler = findViewById(IdRes.rvBeardColor)
        // Hair and face lists scroll vertically; the four sticker lists are five-column grids
        // whose cells the adapters size to screenWidth / 5.
        hairRecycler.layoutManager = LinearLayoutManager(this@EditAvatarActivity, LinearLayoutManager.VERTICAL,
            false
        )
        faceRecycler.layoutManager = LinearLayoutManager(this@EditAvatarActivity, LinearLayoutManager.VERTICAL,
            false
        )
        beardRecycler.layoutManager = GridLayoutManager(this@EditAvatarActivity, 5)
        glassesRecycler.layoutManager = GridLayoutManager(this@EditAvatarActivity, 5)
        earringRecycler.layoutManager = GridLayoutManager(this@EditAvatarActivity, 5)
        hatRecycler.layoutManager = GridLayoutManager(this@EditAvatarActivity, 5)
        // Color strips scroll horizontally; only the strip for the active tab is shown, inside
        // colorLayout.
        faceColorRecycler.layoutManager = LinearLayoutManager(this@EditAvatarActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        hairColorRecycler.layoutManager = LinearLayoutManager(this@EditAvatarActivity, LinearLayoutManager.HORIZONTAL,
            false
        )
        beardColorRecycler.layoutManager = LinearLayoutManager(this@EditAvatarActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The sticker and color catalogues do not depend on gender, so they are loaded before the
        // branch below.
        beardItems = imageUtility.getBeardStickers()
        glassesItems = imageUtility.getSunglassesStickers()
        earringItems = imageUtility.getEarringStickers()
        hatItems = imageUtility.getCapStickers()
        faceColorItems = imageUtility.getSkinTones()
        hairColorItems = imageUtility.getHairColors()
        beardColorItems = imageUtility.getBeardColors()

        findViewById<View>(IdRes.lay_Hair).setOnClickListener { onHairTabClicked() }

        findViewById<View>(IdRes.lay_Face).setOnClickListener { onFaceTabClicked() }

        findViewById<View>(IdRes.lay_Beard).setOnClickListener { onBeardTabClicked() }

        findViewById<View>(IdRes.lay_Glasses).setOnClickListener { onGlassesTabClicked() }

        findViewById<View>(IdRes.lay_Earring).setOnClickListener { onEarringTabClicked() }

        findViewById<View>(IdRes.lay_Hat).setOnClickListener { onHatTabClicked() }
        // Routed through onBackPressed so the toolbar button shows the same confirmation dialog as
        // the system back key.
        backButton.setOnClickListener { onBackPressed() }

        saveLayout.setOnClickListener {
            onSaveClicked()
        }

        // A stored face supplies its own color and gender, overriding the gender extra from the
        // intent.
        if (faceId != -1) {
            val db = DatabaseHelper.getInstance(this)
            val imageInfo = db.getFaceMaster(faceId)
            val stickers = db.getFaceStickers(faceId)
            // The database is closed right after both reads, before their results are used.
            db.close()
            faceColor = imageInfo.color
            gender = imageInfo.gender
            // Any gender other than exactly "MALE" gets the female catalogues and a hidden beard
            // tab.
            if (imageInfo.gender.equals("MALE")) {
                hairItems = HairStyleCatalog.getInstance()!!.buildCategories(this, "MALE")
                faceItems = FaceTemplates.getInstance()!!.buildCategories(this, "MALE")
            } else {
                hairItems = HairStyleCatalog.getInstance()!!.buildCategories(this, "FEMALE")
                faceItems = FaceTemplates.getInstance()!!.buildCategories(this, "FEMALE")
                findViewById<View>(IdRes.lay_Beard).visibility = View.GONE
            }

            if (isEditMode) {
                // Only the first FACE_IMAGE sticker is used. If there is none, loadImage is never
                // called and no photo is analysed.
                for (s in stickers.indices) {
                    val sticker = stickers[s]
                    if (sticker.type == "FACE_IMAGE") {
                        imagePath = sticker.path
                        sourceOrigin = sticker.origin
                        loadImage(imagePath)
                        break
                    }
                }
            } else {
                loadImage(imagePath)
            }
            Log.i("imgUri", " : " + imagePath)
            faceMode = "CUSTOM"
        } else {
            // String?.equals is false for null, so a missing gender extra falls into the female
            // branch.
            if (gender.equals("MALE")) {
                hairItems = HairStyleCatalog.getInstance()!!.buildCategories(this, "MALE")
                faceItems = FaceTemplates.getInstance()!!.buildCategories(this, "MALE")
            } else {
                // The female branch hides the beard grid and its tab, so the beard catalogue is
                // set up but never shown.
                beardRecycler.visibility = View.GONE
                findViewById<View>(IdRes.lay_Beard).visibility = View.GONE
                hairItems = HairStyleCatalog.getInstance()!!.buildCategories(this, "FEMALE")
                faceItems = FaceTemplates.getInstance()!!.buildCategories(this, "FEMALE")

            }
            loadImage(imagePath)
            faceMode = "FIXED"
        }
        // An empty catalogue leaves that list without an adapter.
        if (hairItems.size > 0) {
            setupHairList(hairItems)
        }
        if (faceItems.size > 0) {
            setupFaceList(faceItems)
        }
        setupBeardList(beardItems)
        setupGlassesList(glassesItems)
        setupEarringList(earringItems)
        setupHatList(hatItems)
        setupFaceColorList(faceColorItems)
        setupHairColorList(hairColorItems)
        setupBeardColorList(beardColorItems)
    }

    /**
     * Second post of the setup chain started in onCreate, queued on faceViewLayout.
     */
    private fun scheduleFaceViewSetup() {
        faceViewLayout.post {
            setupFaceView()
        }
    }

    private fun setupFaceView() {
        // The builder gets this activity as its callback target and takes the face size from
        // editTopLayout's measured size. The thumbnail size is the screen width in pixels.
        val builder = ElreLioPresenterImpl.newBuilder(this, this)
        avatarView = builder.setFaceSize(editTopLayout.width, editTopLayout.height)
            .setFaceId(faceId)
            .setThumbnail(this.isEditMode)
            .setThumbnailSize(screenWidth.toInt()).build()
        // Refreshed before the view is attached, then added to faceViewLayout as its content.
        avatarView!!.refresh()
        faceViewLayout.addView(avatarView!!.getView())
        // The photo's analysis can finish before this view exists; its face is handed on here then.
        if (faceBitmap != null) refreshAvatarOnUi()
    }

    /**
     * Public, but only onCreate calls it. It decodes and scales the photo on the main thread, then
     * moves the face analysis to the io scheduler.
     */
    fun loadImage(imagePath: String?) {
        if (imagePath == "") return
        if (imagePath != null) {
            // Paths containing "face_thumb_org" are read with BitmapUtils.loadDecryptedBitmap; all
            // others are decoded within the screen bounds.
            photoBitmap = if (imagePath.contains("face_thumb_org")) {
                BitmapUtils.loadDecryptedBitmap(this@EditAvatarActivity, imagePath)
            } else
                BitmapHelper.getInstance().decodeFile(imagePath, screenWidth.toInt(), screenHeight.toInt(), 0)
        }
        // Applied on every path, so a photo of any size ends up scaled against the same
        // screen-based bounds.
        photoBitmap = BitmapHelper.getInstance().scaleBitmap(photoBitmap, screenWidth.toInt(), screenHeight.toInt())
        // A failed decode or scale stops here with a toast; the progress bar has not been shown
        // yet, so nothing needs hiding.
        if (photoBitmap == null) {
            Toast.makeText(this, resources.getString(StringRes.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }
        // Photos tagged "camera" are passed through BitmapHelper.mirror with argument 2 before
        // analysis.
        if (sourceOrigin == "camera") {
            photoBitmap = BitmapHelper.getInstance().mirror(photoBitmap!!, 2)
        }
        progressBar.visibility = View.VISIBLE
        // The emitted Boolean is ignored. Only exceptions thrown while starting the analysis reach
        // showErrorToast; results arrive later through the analyzer's listeners.
        Single.fromCallable { runFaceAnalysis() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { showErrorToast(it) })
    }


    /**
     * Wraps analyzeFace so Single.fromCallable has a value to emit; the true is constant and says
     * nothing about whether a face was found.
     */
    private fun runFaceAnalysis(): Boolean {
        analyzeFace(photoBitmap)
        return true
    }

    /**
     * Each tab handler sets all nine list and strip visibilities itself, so a new list must be
     * hidden in every handler. Hair, face and beard show colorLayout; the other three hide it.
     */
    private fun onHairTabClicked() {
        faceColorRecycler.visibility = View.GONE
        hairColorRecycler.visibility = View.VISIBLE
        beardColorRecycler.visibility = View.GONE
        colorLayout.visibility = View.VISIBLE
        selectedCategory = FeatureType.HAIR
        hairRecycler.visibility = View.VISIBLE
        faceRecycler.visibility = View.GONE
        beardRecycler.visibility = View.GONE
        glassesRecycler.visibility = View.GONE
        earringRecycler.visibility = View.GONE
        hatRecycler.visibility = View.GONE
        // Uses ?. so a tab tapped before setupFaceView changes only the lists.
        avatarView?.selectFeature(ElreLioPresenterImpl.FaceFeature.HAIR)
        updateTabHighlight(IdRes.iv1)
    }

    private fun onFaceTabClicked() {
        faceColorRecycler.visibility = View.VISIBLE
        hairColorRecycler.visibility = View.GONE
        beardColorRecycler.visibility = View.GONE
        colorLayout.visibility = View.VISIBLE
        selectedCategory = FeatureType.FACE
        hairRecycler.visibility = View.GONE
        faceRecycler.visibility = View.VISIBLE
        beardRecycler.visibility = View.GONE
        glassesRecycler.visibility = View.GONE
        earringRecycler.visibility = View.GONE
        hatRecycler.visibility = View.GONE
        avatarView?.selectFeature(ElreLioPresenterImpl.FaceFeature.FACE_SHAPE)
        updateTabHighlight(IdRes.iv2)
    }

    private fun onBeardTabClicked() {
        faceColorRecycler.visibility = View.GONE
        hairColorRecycler.visibility = View.GONE
        beardColorRecycler.visibility = View.VISIBLE
        colorLayout.visibility = View.VISIBLE
        selectedCategory = FeatureType.BEARD
        hairRecycler.visibility = View.GONE
        faceRecycler.visibility = View.GONE
        beardRecycler.visibility = View.VISIBLE
        glassesRecycler.visibility = View.GONE
        earringRecycler.visibility = View.GONE
        hatRecycler.visibility = View.GONE
        avatarView?.selectFeature(ElreLioPresenterImpl.FaceFeature.BEARD)
        updateTabHighlight(IdRes.iv3)
    }

    private fun onGlassesTabClicked() {
        faceColorRecycler.visibility = View.GONE
        hairColorRecycler.visibility = View.GONE
        beardColorRecycler.visibility = View.GONE
        colorLayout.visibility = View.GONE
        selectedCategory = FeatureType.GLASSES
        hairRecycler.visibility = View.GONE
        faceRecycler.visibility = View.GONE
        beardRecycler.visibility = View.GONE
        glassesRecycler.visibility = View.VISIBLE
        earringRecycler.visibility = View.GONE
        hatRecycler.visibility = View.GONE
        avatarView?.selectFeature(ElreLioPresenterImpl.FaceFeature.GLASSES)
        updateTabHighlight(IdRes.iv4)
    }

    private fun onEarringTabClicked() {
        faceColorRecycler.visibility = View.GONE
        hairColorRecycler.visibility = View.GONE
        beardColorRecycler.visibility = View.GONE
        colorLayout.visibility = View.GONE
        selectedCategory = FeatureType.EARRING
        hairRecycler.visibility = View.GONE
        faceRecycler.visibility = View.GONE
        beardRecycler.visibility = View.GONE
        glassesRecycler.visibility = View.GONE
        earringRecycler.visibility = View.VISIBLE
        hatRecycler.visibility = View.GONE
        avatarView?.selectFeature(ElreLioPresenterImpl.FaceFeature.ERRING)
        updateTabHighlight(IdRes.iv5)
    }

    private fun onHatTabClicked() {
        faceColorRecycler.visibility = View.GONE
        hairColorRecycler.visibility = View.GONE
        beardColorRecycler.visibility = View.GONE
        colorLayout.visibility = View.GONE
        selectedCategory = FeatureType.HAT
        hairRecycler.visibility = View.GONE
        faceRecycler.visibility = View.GONE
        beardRecycler.visibility = View.GONE
        glassesRecycler.visibility = View.GONE
        earringRecycler.visibility = View.GONE
        hatRecycler.visibility = View.VISIBLE
        avatarView?.selectFeature(ElreLioPresenterImpl.FaceFeature.HAT)
        updateTabHighlight(IdRes.iv6)
    }

    /**
     * Names the open tab; mapped by hand to ElreLioPresenterImpl.FaceFeature in the tab handlers.
     */
    enum class FeatureType {
        HAIR,
        FACE,
        BEARD,
        GLASSES,
        EARRING,
        HAT
    }

    /**
     * Called through ElreLioView.Callback. Sets ImageUtils.enabled, releases both detectors, then
     * finishes without a result.
     */
    override fun onSaved() {
        ImageUtils.enabled = true
        faceDetector?.close()
        stopFaceAnalyzer()
        finish()
    }

    /**
     * Back never finishes the activity directly. It shows the confirmation dialog, creating it on
     * first use, and does nothing while the dialog is already showing.
     */
    override fun onBackPressed() {
        if (this.backDialog != null) {
            if (!this.backDialog!!.isShowing) {
                this.backDialog!!.show()
                return
            }
        }
        if (this.backDialog == null) {
            createBackDialog()
            this.backDialog!!.show()
        }
    }

    /**
     * Only a launch with fromActivity "Caricature" returns UpdateFaceList = "YES" and finishes
     * here. Otherwise the activity stays open until the onSaved callback.
     */
    private fun onSaveClicked() {
        avatarView?.save()
        if (this.fromActivity.equals("Caricature")) {
            val intent = Intent()
            intent.putExtra("UpdateFaceList", "YES")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The sticker-list listeners share one selection pattern. Tap 5 while 2 is selected and 0 was
     * the previous: previous becomes 2, selected becomes 5, and rows 2 and 5 are redrawn.
     */
    private fun setupBeardList(items: ArrayList<HairModel>) {
        val adapter = HairAdapter(
            this@EditAvatarActivity,
            items,
            (screenWidth / 5).toInt()
        )
        beardAdapter = adapter
        beardAdapter.setListener { position, hairModel ->
            if (beardAdapter.getHairPosition() != beardAdapter.getSelectedPosition()) {
                beardAdapter.setHairPosition(beardAdapter.getSelectedPosition())
            }
            beardAdapter.setSelectedPosition(position)
            beardAdapter.notifyItemChanged(beardAdapter.getHairPosition())
            beardAdapter.notifyItemChanged(beardAdapter.getSelectedPosition())
            // Item 0 clears the feature through applyCommonModel; any other item sends its image
            // in the seventh path slot of addOrUpdateSticker, the slot used for beards.
            if (position == 0) {
                applyCommonModel(hairModel)
            } else {
                avatarView!!.addOrUpdateSticker("", "", "", "", "", "", hairModel.imagePath, "", "", "", hairModel.category, hairModel.subCategory, hairModel.layerType, hairModel.colorType, hairModel.layerOrder, hairModel.layerTag, false)
            }
        }
        beardRecycler.adapter = this.beardAdapter
    }

    /**
     * Same selection pattern as the beard list; earring images go in the tenth path slot.
     */
    private fun setupEarringList(items: ArrayList<HairModel>) {
        val adapter = HairAdapter(
            this@EditAvatarActivity,
            items,
            (screenWidth / 5).toInt()
        )
        earringAdapter = adapter
        earringAdapter.setListener { position, hairModel ->

            if (earringAdapter.getHairPosition() != earringAdapter.getSelectedPosition()) {
                earringAdapter.setHairPosition(earringAdapter.getSelectedPosition())
            }
            earringAdapter.setSelectedPosition(position)
            earringAdapter.notifyItemChanged(earringAdapter.getHairPosition())
            earringAdapter.notifyItemChanged(earringAdapter.getSelectedPosition())
            if (position == 0) {
                applyCommonModel(hairModel)
            } else {
                avatarView!!.addOrUpdateSticker("", "", "", "", "", "", "", "", "", hairModel.imagePath, hairModel.category, hairModel.subCategory, hairModel.layerType, hairModel.colorType, hairModel.layerOrder, hairModel.layerTag, false)
            }
        }
        earringRecycler.adapter = this.earringAdapter
    }

    /**
     * Unlike the hair and beard strips, this listener is not gated by selectedCategory and
     * recomposes the face image itself.
     */
    private fun setupFaceColorList(items: ArrayList<String>) {
        val adapter = ColorAdapter(
            this@EditAvatarActivity,
            items,
            false
        )
        faceColorAdapter = adapter
        faceColorAdapter.setListener { position, color ->
            faceColor = color
            avatarView!!.setUpdateFaceColor(faceColor)

            // The lip color is fixed, and every skin tone tap rebuilds all ten layers. The rebuild
            // waits for faceBitmap and the masks from onFacesFound, which then use this color.
            if (faceBitmap != null) {
                val avatar = composeFaceLayers(Color.parseColor(faceColor), Color.parseColor("#EA9797"))

                // Passes the same fixed arguments as refreshAvatarOnUi, so a color change replaces
                // the user image rather than adding a sticker.
                avatarView?.setUserImage(avatar, imagePath, sourceOrigin, gender, "0-3", faceMode)
            }
            faceColorAdapter.setSelectedPosition(position)
            // The whole strip is redrawn so the old selection loses its mark.
            faceColorAdapter.notifyDataSetChanged()
        }
        faceColorRecycler.adapter = this.faceColorAdapter
    }

    private fun setupHairColorList(items: ArrayList<String>) {
        val adapter = ColorAdapter(
            this@EditAvatarActivity,
            items,
            true
        )
        hairColorAdapter = adapter
        // A tap while another tab is active changes nothing, not even the selection mark.
        hairColorAdapter.setListener { position, color ->
            if (selectedCategory == FeatureType.HAIR) {
                hairColor = color
                avatarView!!.setUpdateHairColor(color)
                hairColorAdapter.setSelectedPosition(position)
                hairColorAdapter.notifyDataSetChanged()
            }

        }
        hairColorRecycler.adapter = this.hairColorAdapter
    }

    /**
     * Gated the same way as the hair strip, on the BEARD tab.
     */
    private fun setupBeardColorList(items: ArrayList<String>) {
        val adapter = ColorAdapter(
            this@EditAvatarActivity,
            items,
            true
        )
        beardColorAdapter = adapter
        beardColorAdapter.setListener { position, color ->
            if (selectedCategory == FeatureType.BEARD) {
                beardColor = color
                avatarView!!.setUpdateBeardColor(color)
                beardColorAdapter.setSelectedPosition(position)
                beardColorAdapter.notifyDataSetChanged()
            }
        }
        beardColorRecycler.adapter = this.beardColorAdapter
    }

    /**
     * Compares view ids: the matching icon is tinted toggleColor and the rest black. An id
     * matching none leaves all six black.
     */
    fun updateTabHighlight(id: Int) {
        tabIcons.indices.forEach {
            if (tabIcons[it]!!.getId() == id) {
                tabIcons[it]!!.setColorFilter(
                    ContextCompat.getColor(
                        this@EditAvatarActivity,
                        ColorRes.toggleColor
                    )
                )
            } else {
                tabIcons[it]!!.setColorFilter(
                    ContextCompat.getColor(
                        this@EditAvatarActivity,
                        ColorRes.black
                    )
                )
            }
        }
    }

    /**
     * Not cancelable, so only the yes and cancel buttons close it; a back press while it shows
     * does not.
     */
    fun createBackDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val view = View.inflate(this, LayoutRes.back_dialog, null)
        builder.setView(view)
        val yesLayout = view.findViewById<RelativeLayout>(IdRes.yes)
        val cancelLayout = view.findViewById<RelativeLayout>(IdRes.cancel)
        yesLayout.setOnClickListener { onExitConfirmed() }
        cancelLayout.setOnClickListener { onExitCancelled() }
        backDialog = builder.create()
    }

    /**
     * Confirming exit releases both detectors and finishes without setting a result.
     */
    private fun onExitConfirmed() {
        backDialog!!.dismiss()
        faceDetector?.close()
        stopFaceAnalyzer()
        finish()
    }

    private fun onExitCancelled() {
        backDialog!!.dismiss()
    }

    /**
     * Same selection pattern as the beard list; glasses images go in the ninth path slot.
     */
    private fun setupGlassesList(items: ArrayList<HairModel>) {
        val adapter = HairAdapter(
            this@EditAvatarActivity,
            items,
            (screenWidth / 5).toInt()
        )
        glassesAdapter = adapter
        glassesAdapter.setListener { position, hairModel ->
            if (glassesAdapter.getHairPosition() != glassesAdapter.getSelectedPosition()) {
                glassesAdapter.setHairPosition(glassesAdapter.getSelectedPosition())
            }
            glassesAdapter.setSelectedPosition(position)
            glassesAdapter.notifyItemChanged(glassesAdapter.getHairPosition())
            glassesAdapter.notifyItemChanged(glassesAdapter.getSelectedPosition())
            if (position == 0) {
                applyCommonModel(hairModel)
            } else {
                avatarView!!.addOrUpdateSticker("", "", "", "", "", "", "", "", hairModel.imagePath, "", hairModel.category, hairModel.subCategory, hairModel.layerType, hairModel.colorType, hairModel.layerOrder, hairModel.layerTag, false)
            }
        }
        glassesRecycler.adapter = this.glassesAdapter
    }

    /**
     * Same selection pattern as the beard list; hat images go in the eighth path slot.
     */
    private fun setupHatList(items: ArrayList<HairModel>) {
        val adapter = HairAdapter(
            this@EditAvatarActivity,
            items,
            (screenWidth / 5).toInt()
        )
        hatAdapter = adapter
        hatAdapter.setListener { position, hairModel ->

            if (hatAdapter.getHairPosition() != hatAdapter.getSelectedPosition()) {
                hatAdapter.setHairPosition(hatAdapter.getSelectedPosition())
            }
            hatAdapter.setSelectedPosition(position)
            hatAdapter.notifyItemChanged(hatAdapter.getHairPosition())
            hatAdapter.notifyItemChanged(hatAdapter.getSelectedPosition())
            if (position == 0) {
                applyCommonModel(hairModel)
            } else {
                avatarView!!.addOrUpdateSticker("", "", "", "", "", "", "", hairModel.imagePath, "", "", hairModel.category, hairModel.subCategory, hairModel.layerType, hairModel.colorType, hairModel.layerOrder, hairModel.layerTag, false)
            }
        }
        hatRecycler.adapter = this.hatAdapter
    }

    /**
     * Every hair tap, item 0 included, sends a front and a back image in the fifth and sixth
     * slots. The sticker is sent before the selection marks are updated.
     */
    private fun setupHairList(items: ArrayList<FaceGroup>) {
        val adapter = HairStyleAdapter(
            this@EditAvatarActivity,
            items,
            (screenWidth / 5).toInt()
        )
        hairAdapter = adapter
        hairAdapter.setListener { position, hairModel ->
            avatarView!!.addOrUpdateSticker("", "", "", "", hairModel.frontImagePath, hairModel.backImagePath, "", "", "", "", hairModel.category, hairModel.subCategory, hairModel.layerType, hairModel.colorType, hairModel.layerOrder, hairModel.layerTag, false)
            if (hairAdapter.getHairPosition() != hairAdapter.getSelectedPosition()) {
                hairAdapter.setHairPosition(hairAdapter.getSelectedPosition())
            }
            hairAdapter.setSelectedPosition(position)
            hairAdapter.notifyItemChanged(hairAdapter.getHairPosition())
            hairAdapter.notifyItemChanged(hairAdapter.getSelectedPosition())
        }
        hairRecycler.adapter = this.hairAdapter
    }

    /**
     * Face shapes send an image and its mask in the first two slots; this list tracks no selection
     * here.
     */
    private fun setupFaceList(items: ArrayList<FaceCategory>) {
        val adapter = MainCategoryAdapter(
            this@EditAvatarActivity,
            items,
            (screenWidth / 5).toInt()
        )
        faceAdapter = adapter
        faceAdapter.setListener { position, faceModel ->
            avatarView!!.addOrUpdateSticker(
                faceModel.faceImagePath, faceModel.faceMaskPath, "",
                "", "", "", "", "", "",
                "", faceModel.category, faceModel.subCategory, faceModel.layerType, faceModel.colorType, faceModel.layerOrder, faceModel.layerTag, false)
        }
        faceRecycler.adapter = this.faceAdapter
    }


    /**
     * A stop failing with IOException is shown as a toast; any other exception is only printed.
     * Without an analyzer this does nothing.
     */
    private fun stopFaceAnalyzer() {
        try {
            if (this.faceAnalyzer != null) {
                try {
                    this.faceAnalyzer!!.stop()
                } catch (e: IOException) {
                    Toast.makeText(this@EditAvatarActivity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the io thread inside a Single; it only starts the analysis, and the result comes
     * through the listeners. The setting values are passed as given to the factory.
     */
    private fun analyzeFace(mPhotoBitmap: Bitmap?) {
        val faceAnalyzerSetting = MLFaceAnalyzerSetting.Factory().setKeyPointType(1)
            .setShapeType(2)
            .setTracingAllowed(false, 2)
            .setPerformanceType(2)
            .create()
        faceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(faceAnalyzerSetting)

        // If the frame cannot be built, the exception is printed and a null frame goes on to
        // asyncAnalyseFrame.
        val frame: MLFrame? = try {
            MLFrame.fromBitmap(mPhotoBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().runFinalization()
            null
        }
        // An exception from starting the analysis is rethrown so the enclosing Single reports it
        // through showErrorToast.
        try {
            faceAnalyzer!!.asyncAnalyseFrame(frame)
                .addOnSuccessListener { faces ->
                    handleAnalysisResult(mPhotoBitmap, faces)
                }
                .addOnFailureListener { e ->
                    onFaceAnalysisFailed(e)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().runFinalization()
            throw e
        } finally {
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().runFinalization()
        }
    }

    /**
     * Only the first face is used, and only its Z angle changes the image; the X and Y angles are
     * just logged.
     */
    private fun handleAnalysisResult(mPhotoBitmap: Bitmap?, faces: List<MLFace>) {
        // The count is kept across results and never reset here. The photo is analysed once, so the
        // exit below fires on the first result without a face.
        if (faces.size == 0) {
            ++this.noFaceCount
        }

        if (faces.size > 0) {
            val face = faces[0]
            val rotationX = face.rotationAngleX
            val rotationY = face.rotationAngleY
            val rotationZ = face.rotationAngleZ
            val mPaint = Paint()
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = 6.0f
            mPaint.color = Color.GREEN
            // The canvas keeps the photo's own size, so a rotated copy whose bounds grow is
            // clipped. For example, a 400×600 photo turned 90° becomes 600×400 and keeps only its
            // left 400 columns.
            val bitmap = Bitmap.createBitmap(mPhotoBitmap!!.width, mPhotoBitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawBitmap(rotateBitmap(mPhotoBitmap, rotationZ), 0.0F, 0.0F, null as Paint?)
            // Contour detection runs on the io thread. The true reaches hideProgressOnSuccess once
            // detection has started, so the bar hides before onFacesFound runs.
            Single.fromCallable { analyzeRotatedBitmap(bitmap) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { hideProgressOnSuccess(it) },
                    { showErrorToast(it) })
            Log.i("rotationNew", "$rotationX $rotationY $rotationZ")
        }

        // Stops the analyzer and warns, then opens the exit dialog instead of finishing, so the
        // user still confirms leaving.
        if (noFaceCount == 1) {
            stopFaceAnalyzer()
            Toast.makeText(this@EditAvatarActivity, "" + this.resources.getString(
                StringRes.no_face_found_warning), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }


    /**
     * Single wrapper for detectFaces; as with runFaceAnalysis, the true only means the request was
     * started.
     */
    private fun analyzeRotatedBitmap(rotatedBitmap1: Bitmap): Boolean {
        detectFaces(rotatedBitmap1)
        return true
    }

    private fun detectFaces(image: Bitmap) {
        // Rotation 0 because the bitmap was already turned upright by handleAnalysisResult.
        val inputImage = InputImage.fromBitmap(image, 0)
        // Contour mode ALL is required, since onFacesFound reads eleven contour types from the
        // result.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .enableTracking()
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .build()
        faceDetector = FaceDetection.getClient(options)
        faceDetector!!.process(inputImage)
            .addOnSuccessListener { faces ->
                onFacesFound(faces, image)
            }
            .addOnFailureListener { e ->
                logFailure(e)
            }
    }



    /**
     * Receives the rotated bitmap, so all contours, masks and the crop are in its coordinates, not
     * those of photoBitmap.
     */
    private fun onFacesFound(faces: List<Face>, mPhotoBitmap: Bitmap?) {
        // An empty result warns, closes the detector, hides the progress bar and opens the exit
        // dialog; no masks are built.
        if (faces.isEmpty()) {
            Toast.makeText(
                this, "" + resources.getString(
                    StringRes.no_face_found_warning
                ), Toast.LENGTH_SHORT
            ).show()
            faceDetector?.close()
            progressBar.visibility = View.GONE
            onBackPressed()
        }
        if (faces.isNotEmpty()) {
            val firstFace = faces[0]
            if (mPhotoBitmap != null) {
                // Each contour is asserted non-null, so a face missing any of these eleven
                // contours throws here.
                val faceOutline = firstFace.getContour(FaceContour.FACE)!!.points
                val leftEye = firstFace.getContour(FaceContour.LEFT_EYE)!!.points
                val rightEye = firstFace.getContour(FaceContour.RIGHT_EYE)!!.points
                val leftEyebrowTop = firstFace.getContour(FaceContour.LEFT_EYEBROW_TOP)!!.points
                val leftEyebrowBottom = firstFace.getContour(FaceContour.LEFT_EYEBROW_BOTTOM)!!.points
                val rightEyebrowTop = firstFace.getContour(FaceContour.RIGHT_EYEBROW_TOP)!!.points
                val rightEyebrowBottom = firstFace.getContour(FaceContour.RIGHT_EYEBROW_BOTTOM)!!.points
                val lowerLipBottom = firstFace.getContour(FaceContour.LOWER_LIP_BOTTOM)!!.points
                val upperLipTop = firstFace.getContour(FaceContour.UPPER_LIP_TOP)!!.points
                val noseBottom = firstFace.getContour(FaceContour.NOSE_BOTTOM)!!.points
                val noseBridge = firstFace.getContour(FaceContour.NOSE_BRIDGE)!!.points
                // Filling an open path closes it implicitly, so single-contour polylines work as
                // filled shapes for the outline, eyes and lips.
                val faceOutlinePath: Path = buildNosePathContour(faceOutline)
                val leftEyePath: Path = buildNosePathContour(leftEye)
                val rightEyePath: Path = buildNosePathContour(rightEye)
                // Each brow runs along its top contour, then back along its bottom contour,
                // forming one closed ring.
                val leftBrowPath: Path = buildContourWithReverse(leftEyebrowTop, leftEyebrowBottom)
                val rightBrowPath: Path = buildContourWithReverse(rightEyebrowTop, rightEyebrowBottom)
                // The lower-lip-bottom and upper-lip-top contours together bound the whole mouth,
                // used for the blurred lip mask and the outline mask.
                val mouthOuterPath: Path = buildTwoContourPath(lowerLipBottom, upperLipTop)
                val lowerLipPath: Path = buildNosePathContour(lowerLipBottom)
                val upperLipPath: Path = buildNosePathContour(upperLipTop)
                // Built from the bridge's first point and the full nose-bottom contour.
                val nosePath: Path = buildNosePath(noseBridge, noseBottom)

                // Eyes and brows get hard-edged masks. The mouth mask fills both lip shapes
                // sharply; the lip mask fills the whole mouth with a blur.
                this.eyeMask = createPathMaskBitmap(mPhotoBitmap, leftEyePath, rightEyePath)
                this.browMask = createPathMaskBitmap(mPhotoBitmap, leftBrowPath, rightBrowPath)
                this.lipMask = createLipMaskBitmap(mPhotoBitmap, mouthOuterPath)
                this.mouthMask = createPathMaskBitmap(mPhotoBitmap, lowerLipPath, upperLipPath)
                // Arguments in order: eyes, brows, nose, mouth outline; their paints are in
                // createFaceMaskBitmap.
                this.outlineMask = createFaceMaskBitmap(mPhotoBitmap, leftEyePath, rightEyePath, leftBrowPath,
                                    rightBrowPath, nosePath, mouthOuterPath)
                // Eyes and brows only; composeFaceLayers uses this mask to bring those photo
                // regions back over the tinted face.
                this.shadowMask = createShadowBitmap(mPhotoBitmap, leftEyePath, rightEyePath,
                    leftBrowPath, rightBrowPath)

                val faceRegion = Region()
                // The clip region is the whole bitmap, so the bounds never fall outside it. An
                // outline spanning x 120 to 380 and y 200 to 520 gives a 260×320 crop at (120,
                // 200).
                faceRegion.setPath(faceOutlinePath, Region(0, 0, mPhotoBitmap.width, mPhotoBitmap.height))
                val cropBounds = faceRegion.bounds
                // An empty outline gives empty bounds, and Bitmap.createBitmap rejects a zero
                // width or height.
                val croppedFace = Bitmap.createBitmap(
                    mPhotoBitmap, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                // Assigning faceBitmap here is what enables recomposition from the face color
                // list.
                this.faceBitmap = applyFeatherMask(croppedFace)
                // Every mask is cut with the same bounds as the face so all layers share its size
                // and origin.
                this.eyeMask = Bitmap.createBitmap(
                    this.eyeMask!!, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                this.browMask = Bitmap.createBitmap(
                    this.browMask!!, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                this.lipMask = Bitmap.createBitmap(
                    this.lipMask!!, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                this.mouthMask = Bitmap.createBitmap(
                    this.mouthMask!!, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                this.outlineMask = Bitmap.createBitmap(
                    this.outlineMask!!, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                this.shadowMask = Bitmap.createBitmap(
                    this.shadowMask!!, cropBounds.left, cropBounds.top,
                    cropBounds.width(), cropBounds.height()
                )
                // Composition and setUserImage run on the UI thread.
                this.runOnUiThread {
                  refreshAvatarOnUi()
                }
            }
        }
    }

    /**
     * Composes with the current faceColor and the fixed lip color, then hands the result to the
     * view; avatarView being null makes this a no-op.
     */
    private fun refreshAvatarOnUi() {
       val avatar = composeFaceLayers(Color.parseColor(faceColor), Color.parseColor("#EA9797"))

        avatarView?.setUserImage(avatar, imagePath, sourceOrigin, gender, "0-3", faceMode)
    }

    /**
     * Draws all of the first list, then the second list from index 1, skipping its first point.
     * Lists of 3 and 4 points give a path of 6. Either list empty gives an empty path.
     */
    private fun buildTwoContourPath(list1: List<PointF?>, list2: List<PointF?>): Path {
        val path = Path()
        if (list1.isEmpty() || list2.isEmpty()) return path
        path.moveTo(list1[0]!!.x, list1[0]!!.y)
        for (i in 1 until list1.size) {
            val p = list1[i]!!
            path.lineTo(p.x, p.y)
        }
        for (i in 1 until list2.size) {
            val p = list2[i]!!
            path.lineTo(p.x, p.y)
        }
        return path
    }

    /**
     * Only an empty first list gives an empty path; the second list is walked from last to first.
     * Top [A,B,C] with bottom [D,E,F] gives A B C F E D.
     */
    private fun buildContourWithReverse(
        contour: List<PointF?>,
        reverse: List<PointF?>
    ): Path {
        val path = Path()
        if (contour.isEmpty()) return path
        path.moveTo(contour[0]!!.x, contour[0]!!.y)
        for (i in 1 until contour.size) {
            val p = contour[i]!!
            path.lineTo(p.x, p.y)
        }
        for (i in reverse.lastIndex downTo 0) {
            val p = reverse[i]!!
            path.lineTo(p.x, p.y)
        }
        return path
    }

    /**
     * Plain open polyline through one contour in order; used for the face outline, eyes and lips
     * as well as the nose.
     */
    private fun buildNosePathContour(contour: List<PointF?>): Path {
        val path = Path()
        if (contour.isEmpty()) return path

        path.moveTo(contour[0]!!.x, contour[0]!!.y)
        for (i in 1 until contour.size) {
            val p = contour[i]!!
            path.lineTo(p.x, p.y)
        }
        return path
    }

    /**
     * Only the first point of leftSide is used. Bridge [P0,P1] with bottom [Q0,Q1,Q2] gives P0 Q0
     * Q1 Q2 P0.
     */
    private fun buildNosePath(leftSide: List<PointF?>, rightSide: List<PointF?>): Path {
        val path = Path()
        if (leftSide.isEmpty() || rightSide.isEmpty()) return path

        path.moveTo(leftSide[0]!!.x, leftSide[0]!!.y)
        path.lineTo(rightSide[0]!!.x, rightSide[0]!!.y)
        // rightSide[0] was drawn above, so continue from index 1.
        for (i in 1 until rightSide.size) {
            val p = rightSide[i]!!
            path.lineTo(p.x, p.y)
        }
        path.lineTo(leftSide[0]!!.x, leftSide[0]!!.y)
        return path
    }



    /**
     * Detector failures are only printed, so the screen stays open with no user face.
     */
    private fun logFailure(e: Exception) {
        e.printStackTrace()
    }

    /**
     * DST_IN scales each face pixel's alpha by the feather mask's alpha at the same spot, so edges
     * fade where the mask fades. The mask is stretched to the face's size.
     */
    private fun applyFeatherMask(bitmap: Bitmap): Bitmap {
        val feathered = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(feathered)
        val temp = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(temp)
        tempCanvas.drawBitmap(bitmap, 0f, 0f, Paint())
        val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        xferPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // The drawable is looked up by name and the decode is asserted non-null, so it must exist
        // under that name.
        val featherResId = resources.getIdentifier("feathermask_10", "drawable", packageName)
        val featherBitmap = BitmapFactory.decodeResource(resources, featherResId)!!
        val scaledFeather =
            Bitmap.createScaledBitmap(featherBitmap, bitmap.width, bitmap.height, true)
        tempCanvas.drawBitmap(scaledFeather, Matrix(), xferPaint)
        val paint = Paint()
        paint.isAntiAlias = true
        // Copies the feathered pixels into a second bitmap, which is what the method returns.
        canvas.drawBitmap(temp, 0f, 0f, paint)
        return feathered
    }

    /**
     * Everything is painted black; what matters is alpha and blur, because composeFaceLayers
     * punches this mask out with DST_OUT. The first two paths are stroked 30 px wide; the fifth is
     * filled at alpha 175 with a wide blur, so about 69% of the tint is removed there.
     */
    private fun createFaceMaskBitmap(
        bitmap: Bitmap,
        superoranio: Path,
        bottomContour: Path,
        sopracciglia: Path,
        sotto: Path,
        sotto1: Path,
        bocca: Path
    ): Bitmap {

        val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)

        val bialco = Paint()
        bialco.isAntiAlias = true
        bialco.style = Paint.Style.FILL
        bialco.color = Color.BLACK
        bialco.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)

        val kolory = Paint()
        kolory.isAntiAlias = true
        kolory.style = Paint.Style.FILL
        kolory.color = Color.BLACK
        kolory.alpha = 175
        kolory.maskFilter = BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL)

        val shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.style = Paint.Style.STROKE
        shadowPaint.strokeWidth = 30f
        shadowPaint.color = Color.BLACK
        shadowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)

        val innerPaint = Paint()
        innerPaint.isAntiAlias = true
        innerPaint.style = Paint.Style.FILL
        innerPaint.color = Color.BLACK
        innerPaint.maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)

        canvas.drawPath(superoranio, shadowPaint)
        canvas.drawPath(bottomContour, shadowPaint)
        canvas.drawPath(sopracciglia, innerPaint)
        canvas.drawPath(sotto, innerPaint)
        canvas.drawPath(sotto1, kolory)
        canvas.drawPath(bocca, bialco)
        return mask
    }

    /**
     * The default paint fills with hard edges; the two paths are unioned into one mask.
     */
    private fun createPathMaskBitmap(
        bitmap: Bitmap,
        outerPath: Path,
        innerPath: Path
    ): Bitmap {
        val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.BLACK
        }

        canvas.drawPath(outerPath, paint)
        canvas.drawPath(innerPath, paint)

        return mask
    }

    /**
     * One blurred fill of the given path, at full photo size.
     */
    private fun createLipMaskBitmap(bitmap: Bitmap, lipOnly: Path): Bitmap {
        val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        canvas.drawPath(lipOnly, paint)
        return mask
    }

    /**
     * The first two paths get a narrower blur than the last two; the result is used with DST_IN,
     * keeping the photo only inside these soft shapes.
     */
    private fun createShadowBitmap(
        bitmap: Bitmap,
        path1: Path,
        path2: Path,
        path3: Path,
        path4: Path
    ): Bitmap {
        val shadow = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shadow)
        val blurOuter = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        }
        val blurInner = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        }
        canvas.drawPath(path1, blurOuter)
        canvas.drawPath(path2, blurOuter)
        canvas.drawPath(path3, blurInner)
        canvas.drawPath(path4, blurInner)
        return shadow
    }

    // Builds ten skin-tinted feather layers of the face, blends them over the base color and adds the shadow mask.
    private fun composeFaceLayers(bgColor: Int, lipColor: Int): Bitmap {
        // Doubles as the blend target: only the index-10 iteration draws into it.
        val layer10WithShadow = Bitmap.createBitmap(
            faceBitmap!!.getWidth(), faceBitmap!!.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        // Each feather mask gives one layer, and a whole recomposition decodes and scales ten
        // drawables.
        for (index in 1..10) {
            val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            xferPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            val featherResName = "feathermask_" + index
            val featherResId = resources.getIdentifier(
                featherResName,
                "drawable",
                getPackageName()
            )
            val featherBitmap = BitmapFactory.decodeResource(resources, featherResId)!!
            val scaledFeather = Bitmap.createScaledBitmap(
                featherBitmap, faceBitmap!!.getWidth(), faceBitmap!!.getHeight(), true
            )
            val maskedFeather = Bitmap.createBitmap(
                scaledFeather.getWidth(), scaledFeather.getHeight(),
                Bitmap.Config.ARGB_8888
            )
            val maskedCanvas = Canvas(maskedFeather)
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskPaint.setAntiAlias(true)
            maskedCanvas.drawBitmap(scaledFeather, 0f, 0f, maskPaint)
            val holePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            holePaint.setAntiAlias(true)
            holePaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            val matrix = Matrix()
            // An identity matrix works because both masks were cropped to the face's size;
            // removing eyes and features leaves them to show through from the photo.
            maskedCanvas.drawBitmap(eyeMask!!, matrix, holePaint)
            maskedCanvas.drawBitmap(outlineMask!!, matrix, holePaint)
            val coloredFeather = Bitmap.createBitmap(
                scaledFeather.getWidth(),
                scaledFeather.getHeight(), Bitmap.Config.ARGB_8888
            )
            val colorCanvas = Canvas(coloredFeather)
            val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            colorPaint.setAntiAlias(true)
            // SRC_IN with a solid color keeps the masked feather's alpha but paints every pixel in
            // bgColor, giving a skin-colored soft shape.
            colorPaint.setColorFilter(PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN))
            colorCanvas.drawBitmap(maskedFeather, 0f, 0f, colorPaint)
            val finalFeather = Bitmap.createBitmap(
                scaledFeather.getWidth(),
                scaledFeather.getHeight(), Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(finalFeather)
            val finalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            finalPaint.setAntiAlias(true)
            finalCanvas.drawBitmap(coloredFeather, 0f, 0f, finalPaint)
            val transparencyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            transparencyPaint.setAntiAlias(true)
            // Integer division makes the photo fade with the index: 255, 127, 85, 63, 51 for 1 to
            // 5 and 25 for 10.
            transparencyPaint.setAlpha(255 / index)
            finalCanvas.drawBitmap(faceBitmap!!, 0f, 0f, transparencyPaint)
            // Only layer 8 carries the lip tint: the hard-edged mouth mask colored with lipColor,
            // drawn at alpha 150.
            if (index == 8) {
                val lipBitmap = Bitmap.createBitmap(
                    lipMask!!.getWidth(), lipMask!!.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val lipCanvas = Canvas(lipBitmap)
                val lipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                lipPaint.setAntiAlias(true)
                lipPaint.setColorFilter(PorterDuffColorFilter(lipColor, PorterDuff.Mode.SRC_IN))
                lipCanvas.drawBitmap(mouthMask!!, 0f, 0f, lipPaint)
                val lipOpacityPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                lipOpacityPaint.setAntiAlias(true)
                lipOpacityPaint.setAlpha(150)
                finalCanvas.drawBitmap(lipBitmap, matrix, lipOpacityPaint)
            }
            when (index) {
                1 -> featherLayer1 = finalFeather
                2 -> featherLayer2 = finalFeather
                3 -> featherLayer3 = finalFeather
                4 -> featherLayer4 = finalFeather
                5 -> featherLayer5 = finalFeather
                6 -> featherLayer6 = finalFeather
                7 -> featherLayer7 = finalFeather
                8 -> featherLayer8 = finalFeather
                9 -> featherLayer9 = finalFeather
                else -> featherLayer10 = finalFeather
            }
            // Once all ten layers exist: fill with the base color, draw layer 10 opaque, then
            // layers 9 down to 1 at falling alphas from 200 to 15.
            if (index == 10) {
                val glowLayers = Canvas(layer10WithShadow)
                glowLayers.drawColor(bgColor)
                val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                layerPaint.setAntiAlias(true)
                glowLayers.drawBitmap(featherLayer10!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(200)
                glowLayers.drawBitmap(featherLayer9!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(175)
                glowLayers.drawBitmap(featherLayer8!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(150)
                glowLayers.drawBitmap(featherLayer7!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(160)
                glowLayers.drawBitmap(featherLayer6!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(150)
                glowLayers.drawBitmap(featherLayer5!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(75)
                glowLayers.drawBitmap(featherLayer4!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(50)
                glowLayers.drawBitmap(featherLayer3!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(25)
                glowLayers.drawBitmap(featherLayer2!!, 0f, 0f, layerPaint)
                layerPaint.setAlpha(15)
                glowLayers.drawBitmap(featherLayer1!!, 0f, 0f, layerPaint)
                val shadowLayer = Bitmap.createBitmap(
                    layer10WithShadow.getWidth(), layer10WithShadow.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val shadowCanvas = Canvas(shadowLayer)
                // xferPaint here is the DST_IN paint from this last iteration, so the photo is
                // kept only inside the blurred eye and brow shadows.
                shadowCanvas.drawBitmap(faceBitmap!!, 0f, 0f, maskPaint)
                shadowCanvas.drawBitmap(shadowMask!!, matrix, xferPaint)
                val shadowedLayer = Bitmap.createBitmap(
                    layer10WithShadow.getWidth(), layer10WithShadow.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val shadowedCanvas = Canvas(shadowedLayer)
                val shadowOpacityPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                shadowOpacityPaint.setAntiAlias(true)
                shadowedCanvas.drawBitmap(layer10WithShadow, 0f, 0f, shadowOpacityPaint)
                shadowedCanvas.drawBitmap(shadowLayer, 0f, 0f, shadowOpacityPaint)
                // The loop always leaves from here at index 10, after a last pass that blends in
                // the feather frame.
                return composeColoredFace(bgColor, shadowedLayer)
            }
        }
        return layer10WithShadow
    }



    /**
     * The faceBitmap parameter is the shadowed layer, while the feather size comes from the field
     * of the same name; both have the face's size. Starting from a solid bgColor fill, DST_OUT
     * with the plain feather mask leaves a colored frame. Drawn over the face, that frame makes
     * its edges fade into flat skin color.
     */
    private fun composeColoredFace(bgColor: Int, faceBitmap: Bitmap): Bitmap {
        val coloredFeather = Bitmap.createBitmap(
            faceBitmap.getWidth(), faceBitmap.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        val colorCanvas = Canvas(coloredFeather)
        colorCanvas.drawColor(bgColor)
        val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        xferPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        val featherResId = resources.getIdentifier(
            "feathermask",
            "drawable", getPackageName()
        )
        val featherBitmap = BitmapFactory.decodeResource(resources, featherResId)!!
        val coloredFeather2 = Bitmap.createScaledBitmap(
            featherBitmap, this.faceBitmap!!.getWidth(),
            this.faceBitmap!!.getHeight(), true
        )!!
        colorCanvas.drawBitmap(coloredFeather2, 0f, 0f, xferPaint)
        val combined = Bitmap.createBitmap(
            faceBitmap.getWidth(), faceBitmap.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        val combinedCanvas = Canvas(combined)
        val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        glowPaint.setAntiAlias(true)
        combinedCanvas.drawBitmap(faceBitmap, 0f, 0f, glowPaint)
        combinedCanvas.drawBitmap(coloredFeather, 0f, 0f, glowPaint)
        return combined
    }


    /**
     * Sends only the item's category and layer fields, with every image path empty and the last
     * flag true, where sticker taps send false.
     */
    private fun applyCommonModel(commonModel: HairModel) {
        avatarView!!.addOrUpdateSticker("", "", "", "", "", "", "", "", "", "", commonModel.category, commonModel.subCategory, commonModel.layerType, commonModel.colorType, commonModel.layerOrder, commonModel.layerTag, true)
    }

    /**
     * Rotates about the origin. Bitmap.createBitmap with a matrix sizes the result to the rotated
     * bounds, so 90° swaps width and height. A null source throws.
     */
    fun rotateBitmap(source: Bitmap?, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source!!, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Always receives true from the wrappers above, so this always hides the bar.
     */
    private fun hideProgressOnSuccess(value: Boolean) {
        if (value)
            progressBar.visibility = View.GONE
    }

    /**
     * An analyzer failure is treated like finding no face: stop the analyzer, show the same
     * warning, open the exit dialog. The exception itself is not shown.
     */
    private fun onFaceAnalysisFailed(it: Exception) {
        stopFaceAnalyzer()
        Toast.makeText(
            this@EditAvatarActivity,
            "" + this.resources.getString(StringRes.no_face_found_warning),
            Toast.LENGTH_SHORT
        ).show()
        onBackPressed()
    }

    private fun showErrorToast(throwable: Throwable) {
        // String concatenation shows "null" when the throwable has no message; the bar is hidden
        // either way.
        Toast.makeText(this@EditAvatarActivity, "" + throwable.message, Toast.LENGTH_SHORT).show()
        progressBar.visibility = View.GONE
    }
}
