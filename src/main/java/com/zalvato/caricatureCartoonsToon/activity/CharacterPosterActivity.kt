/*
 * Builds a character poster: the user picks a body from a horizontal character list and places
 * faces on it as draggable bitmap stickers. Picking a character composes three layered bitmaps
 * from drawables named after it, scales the main one to the screen minus a 150dp band, and sizes
 * the setup container to match. When opened for a saved character, the saved record and its face
 * stickers are loaded off the main thread, then the body is rebuilt and the stickers are restored
 * in their stored order. Saving draws the container to a bitmap, stores it, then writes one
 * character row plus one row per visible face sticker.
 */
package com.zalvato.caricatureCartoonsToon.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.CharacterImageAdapter
import app.adapter.FaceAdapter
import app.avatar.AvatarRenderer2
import app.core.AdPolicy
import app.db.DatabaseHelper
import app.image.ImageUtils
import app.sticker.BitmapSticker
import app.sticker.StickerBase
import app.sticker.StickerData
import app.sticker.StickerInfo

import com.fennotro.sticker.StickerView
import com.zalvato.caricatureCartoonsToon.DimenIds
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources

import app.face.FaceTemplate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import util.PosterHelper

/**
 * Coroutines started with launch run in MainScope, so they resume on the main thread, and
 * onDestroy cancels them.
 */
class CharacterPosterActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    private lateinit var setUpView: RelativeLayout
    private lateinit var layCharacter: RelativeLayout
    private lateinit var layHide: RelativeLayout
    private lateinit var layFace: RelativeLayout
    lateinit var stickerView: StickerView
        private set
    private lateinit var characterRecycler: RecyclerView
    private lateinit var faceRecycler: RecyclerView

    private lateinit var characterAdapter: CharacterImageAdapter
    private lateinit var faceAdapter: FaceAdapter

    /**
     * Tinted body layer, replaced by its scaled copy once laid out. Its size sets the container
     * size and the capture size. It stays null until a character is picked, and while it is null,
     * face clicks and saves do nothing.
     */
    private var characterBitmap: Bitmap? = null
    /**
     * Back layer at low opacity with the front drawn over it; it is shown unscaled in
     * bodyFrontImage.
     */
    private var frontBitmap: Bitmap? = null
    /**
     * Back and front layers at full opacity; layHide toggles whether it is visible.
     */
    private var frontBitmap2: Bitmap? = null

    /**
     * screenHeight is reduced by 150dp in onCreate, so the scaled body leaves room for the
     * controls.
     */
    private var screenWidth = 0f
    private var screenHeight = 0f

    lateinit var imageUtils: AdPolicy
    private lateinit var midView: RelativeLayout
    private lateinit var laySave: RelativeLayout

    lateinit var characterName: String
    private var characterType: String = ""
    /**
     * Stays -1 when the intent carries no extras.
     */
    private var characterId: Int = -1

    private var helper: PosterHelper = PosterHelper()
    private var faceList: ArrayList<FaceTemplate> = ArrayList()
    private var selectedCharacterIndex = -1
    private var characterInfo: StickerInfo? = null

    /**
     * Saved face stickers keyed by their stored order value (the alpha field), filled by
     * loadFaceMap and read by selectCharacter.
     */
    var faceMap: HashMap<Int, StickerData>? = null

    private lateinit var bodyBackImage: ImageView
    private lateinit var bodyFrontImage: ImageView
    private lateinit var bodyFrontImage2: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIdResources.activity_character_save)

        imageUtils = AdPolicy
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels.toFloat()
        // For example, a 1920px-high display at density 3 gives 1920 - 450 = 1470px of usable
        // height.
        screenHeight = displayMetrics.heightPixels.toFloat() - imageUtils.dpToPx(this, 150f)

        layCharacter = findViewById(ViewIdResources.lay_Character)
        layFace = findViewById(ViewIdResources.lay_Face)
        setUpView = findViewById(ViewIdResources.mSetUpView)
        stickerView = findViewById(ViewIdResources.sticker_view)
        characterRecycler = findViewById(ViewIdResources.mRecycleViewCharacter)
        faceRecycler = findViewById(ViewIdResources.mRecycleViewFace)
        bodyBackImage = findViewById(ViewIdResources.body_backImage)
        bodyFrontImage = findViewById(ViewIdResources.body_frontImage)
        bodyFrontImage2 = findViewById(ViewIdResources.body_frontImage2)
        layHide = findViewById(ViewIdResources.layHide)
        laySave = findViewById(ViewIdResources.laySave)
        midView = findViewById(ViewIdResources.mMidView)

        // Any touch on the middle area deselects the current sticker; returning false leaves the
        // touch unconsumed.
        midView.setOnTouchListener { _, _ ->
            clearCurrentSticker()
            false
        }

        layCharacter.setOnClickListener {
            characterRecycler.visibility = View.VISIBLE
            faceRecycler.visibility = View.GONE
        }

        layFace.setOnClickListener {
            characterRecycler.visibility = View.GONE
            faceRecycler.visibility = View.VISIBLE
        }

        laySave.setOnClickListener {
            clearCurrentSticker()
            saveCharacter()
        }

        layHide.setOnClickListener {
            if (bodyFrontImage2.visibility == View.VISIBLE) bodyFrontImage2.visibility = View.GONE
            else bodyFrontImage2.visibility = View.VISIBLE
        }

        setupStickerListener()
        setupCharacterRecycler()
        loadFaceList()

        // Bundle.getInt returns 0 when the key is absent. A missing type string becomes the text
        // "null" through toString().
        val bundle = intent.extras
        if (bundle != null) {
            characterId = bundle.getInt("CharacterId")
            characterType = bundle.getString("Character_Type").toString()
        }
        // The load runs when an id was passed or the type is anything other than "SCRATCH". With
        // no extras, the id stays -1 and the type stays "", so the second test is still true.
        if (characterId != -1 || characterType != "SCRATCH") launch{loadAndShow(characterId)}
    }

    private fun setupStickerListener() {
        // Only drag finishes (recorded with false) and selections (recorded with true) write to
        // the sticker view's history; every other callback is empty.
        stickerView.setOnStickerOperationListener(object : StickerView.StickerViewListener {
            override fun onTouchedOutside() {
                stickerView.isLocked  = false
                stickerView.isLocked = true
            }

            override fun onStickerAdded(sticker: StickerBase) {}

            override fun onStickerDragFinished(sticker: StickerBase) {
                stickerView.recordHistory(sticker, false)
            }

            override fun onStickerClicked(sticker: StickerBase) {}

            override fun onStickerDeleted(sticker: StickerBase) {}

            override fun onStickerZoomFinished(sticker: StickerBase) {}

            override fun onStickerRotateFinished(sticker: StickerBase) {}

            override fun onStickerSelected(sticker: StickerBase) {
                stickerView.recordHistory(sticker, true)
            }

            override fun onStickerTouchedUp(sticker: StickerBase) {}

            override fun onStickerMoving(sticker: StickerBase) {}

            override fun onStickerFlipped(sticker: StickerBase) {}

            override fun onStickerDoubleTapped(sticker: StickerBase) {}

            override fun onHistoryAvailable(enable: Boolean) {}
        })
    }

    // Loads the saved character and its face stickers, keyed by their layer order
    private suspend fun loadFaceMap(id: Int): Boolean = withContext(Dispatchers.Default) {
        // Runs on Dispatchers.Default and assigns characterInfo and faceMap from that thread.
        // loadAndShow reads them on the main thread only after this returns, and the result is
        // always true.
        val db = DatabaseHelper.getInstance(this@CharacterPosterActivity)
        characterInfo = db.getCharacter(id)

        val list = db.getCharacterFaces(id)
        db.close()

        faceMap = HashMap()
        // Faces that share an order value collapse to the last one read.
        for (s in list) faceMap!![s.alpha] = s
        return@withContext true
    }

    private suspend fun loadAndShow(id: Int) {
        val ok = loadFaceMap(id)
        withContext(Dispatchers.Main) {
            // Rebuilds the saved body by name with no tint, and passes false so the saved face
            // stickers are restored.
            if (ok) selectCharacter(characterInfo!!.characteR_PATH, false, "")
        }
    }

    /**
     * Adds a new face at a fixed dimension size, centred on the body. For example, a 1080x1470
     * body with a 300x300 sticker gives a position of (390, 585). It needs characterBitmap to be
     * non-null and renderFace to return a bitmap.
     */
    private fun addFaceSticker(index: Int) {
        val width = resources.getDimension(DimenIds.sticker_width).toInt()
        val height = resources.getDimension(DimenIds.sticker_height).toInt()

        val stickerData = StickerData()
        stickerData.layerIndex = index
        stickerData.posX = (characterBitmap!!.width.toFloat() - width) / 2f
        stickerData.posY = (characterBitmap!!.height.toFloat() - height) / 2f
        stickerData.width = width
        stickerData.height = height
        stickerData.rotationAngle = 0.0f
        stickerData.lockMode = ""
        stickerData.assetPath = ""
        stickerData.colorHex = ""
        stickerData.stickerType = ""
        stickerData.stickerPath = ""

        val position = PointF()
        position.x = stickerData.posX
        position.y = stickerData.posY

        val sticker = BitmapSticker(this, stickerData)
        val bitmap = AvatarRenderer2(this).renderFace(index, null, false, true, false)
        sticker.setBitmap(bitmap!!)
        stickerView.addStickerWhenReady(sticker, position, stickerData.width, stickerData.height, stickerData.rotationAngle)
    }

    /**
     * Restores a face with its stored position, size and rotation, re-rendering the image from its
     * layer index rather than from a stored file.
     */
    private fun addSavedSticker(stickerData: StickerData) {
        val position = PointF()
        position.x = stickerData.posX
        position.y = stickerData.posY

        val sticker = BitmapSticker(this, stickerData)
        val bitmap = AvatarRenderer2(this).renderFace(stickerData.layerIndex, null, false, true, false)
        sticker.setBitmap(bitmap!!)
        stickerView.addStickerWhenReady(sticker, position, stickerData.width, stickerData.height, stickerData.rotationAngle)
    }

    /**
     * Looks up the drawables named character+"a" (back) and character+"b" (front), so "c1" uses
     * c1a and c1b. The output takes the front layer's size. SRC_IN keeps the back layer's alpha
     * but fills it with the given colour, and an empty colour leaves it untinted.
     */
    private fun buildCharacterBitmap(character: String, color: String): Bitmap {
        val backRes = resources.getIdentifier(character + "a", "drawable", packageName)
        val backBitmap = BitmapFactory.decodeResource(resources, backRes)

        val frontRes = resources.getIdentifier(character + "b", "drawable", packageName)
        val frontBitmap = BitmapFactory.decodeResource(resources, frontRes)

        val resultBitmap = Bitmap.createBitmap(frontBitmap.width, frontBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isAntiAlias = true

        val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backPaint.isAntiAlias = true

        if (color != "") backPaint.setColorFilter(PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(backBitmap, 0f, 0f, backPaint)
        canvas.drawBitmap(frontBitmap, 0f, 0f, paint)

        return resultBitmap
    }

    /**
     * Uses the character+"a_" back layer drawn at alpha 50 of 255 (about 20% opacity), with the
     * front layer on top.
     */
    private fun buildShadowBitmap(character: String): Bitmap {
        val backRes = resources.getIdentifier(character + "a_", "drawable", packageName)
        val backBitmap = BitmapFactory.decodeResource(resources, backRes)

        val frontRes = resources.getIdentifier(character + "b", "drawable", packageName)
        val frontBitmap = BitmapFactory.decodeResource(resources, frontRes)

        val resultBitmap = Bitmap.createBitmap(frontBitmap.width, frontBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backPaint.isAntiAlias = true
        backPaint.alpha = 50
        canvas.drawBitmap(backBitmap, 0f, 0f, backPaint)
        canvas.drawBitmap(frontBitmap, 0f, 0f, paint)

        return resultBitmap
    }

    /**
     * Draws the same "a_" back and "b" front pair as buildShadowBitmap, but at full opacity.
     */
    private fun buildBodyBitmap(character: String): Bitmap {
        val backRes = resources.getIdentifier(character + "a_", "drawable", packageName)
        val backBitmap = BitmapFactory.decodeResource(resources, backRes)

        val frontRes = resources.getIdentifier(character + "b", "drawable", packageName)
        val frontBitmap = BitmapFactory.decodeResource(resources, frontRes)

        val resultBitmap = Bitmap.createBitmap(frontBitmap.width, frontBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas.drawBitmap(backBitmap, 0f, 0f, paint)
        canvas.drawBitmap(frontBitmap, 0f, 0f, paint)

        return resultBitmap
    }

    private fun clearCurrentSticker() {
        stickerView.setCurrentSticker(null)
    }

    /**
     * Sized from characterBitmap because selectCharacter sets the container's layout size to that
     * bitmap. The layout draws into it at the origin.
     */
    private fun captureLayout(layout: RelativeLayout): Bitmap {
        val resultBitmap = Bitmap.createBitmap(characterBitmap!!.width, characterBitmap!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        layout.draw(canvas)
        return resultBitmap
    }

    /**
     * Takes the free and user faces from the database. When the list is empty, the face recycler
     * is never given an adapter.
     */
    private fun loadFaceList() {
        faceList.clear()

        val db = DatabaseHelper(this)
        faceList = db.freeAndMyFaces
        db.close()
        if (faceList.size > 0) {
            setupFaceRecycler(faceList)
        }
    }

    private fun setupFaceRecycler(list: ArrayList<FaceTemplate>) {
        val faceSize = AdPolicy.dpToPx(this, 50f).toInt()
        // Callback arguments are the list position and the face index. The click adds the face
        // sticker, then rebuilds the body tinted with that face's colour and rescales it, so the
        // body colour follows the last face picked.
        faceAdapter = FaceAdapter(this, list, faceSize, false) { position: Int, faceIndex: Int ->
            if (characterBitmap == null) return@FaceAdapter
            addFaceSticker(faceIndex)

            characterBitmap = buildCharacterBitmap(characterName, list[position].color)
            characterBitmap = AdPolicy.scaleBitmap(characterBitmap, screenWidth.toInt(), screenHeight.toInt())
            bodyBackImage.setImageBitmap(characterBitmap!!)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        faceRecycler.layoutManager = layoutManager
        faceRecycler.adapter = faceAdapter
    }

    /**
     * Each stored face's alpha is set to its index in the sticker view. Skipped stickers leave
     * gaps in the sequence, but ascending sort in selectCharacter still reproduces the original
     * order.
     */
    private fun saveFaceStickers(stickerId: Long, db: DatabaseHelper) {
        for (i in 0 until stickerView.getStickerCount()) {
            val sticker = stickerView.getStickerAt(i)

            if (sticker is BitmapSticker && sticker.isVisible) {
                val e = sticker.toStickerData()
                e.stickerId = stickerId.toInt()
                e.alpha = i
                db.insertCharacterFace(e)
            }
        }
    }

    /**
     * Captures whatever is currently drawn in setUpView; the save listener clears the sticker
     * selection before calling this.
     */
    private fun saveCharacter() {
        if (characterBitmap == null) return
        val resultBitmap = captureLayout(setUpView)
        // The stored image is scaled by AdPolicy.scaleBitmap with a 540x540 target.
        val resizedBitmap = AdPolicy.scaleBitmap(resultBitmap, 540, 540)

        val imagePath = ImageUtils.saveCharacterImage(this, resizedBitmap)
        // A null or empty path means the image was not saved, and no database rows are written.
        if (!imagePath.isNullOrEmpty()) {
            val db = DatabaseHelper.getInstance(applicationContext)
            try {
                // The row reuses generic fields. The body's scaled width and height go into
                // maxSize, frameCount, duration and speed. The sticker count is stored as text in
                // name, and the character name goes into characteR_PATH, which loadAndShow later
                // passes to selectCharacter.
                val pack = StickerInfo()
                pack.packId = -1
                pack.iconPath = imagePath
                pack.imagePath = "IMAGE"
                pack.characteR_PATH = characterName
                pack.scaleX = 0f
                pack.scaleY = 0f
                pack.maxSize = characterBitmap!!.width
                pack.frameCount = characterBitmap!!.height
                pack.duration = characterBitmap!!.width
                pack.speed = characterBitmap!!.height
                pack.enabled = false
                pack.opacity = 0f
                pack.priority = 0
                pack.name = stickerView.getStickerCount().toString()
                pack.category = ""
                pack.subtitle = ""
                pack.thumbnailPath = ""
                pack.previewPath = ""

                // The returned row id links each face row through its stickerId.
                val packId = db!!.insertCharacter(pack)
                saveFaceStickers(packId, db)
                Toast.makeText(this, resources.getString(StringIdResources.create_successfully), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            } finally {
                db?.close()
            }
        }
    }

    /**
     * Builds all three layers at once. The scaling, container resize and image updates are posted
     * to setUpView's UI queue, so they run after the current pass. Only characterBitmap is scaled;
     * the other two layers are shown at drawable size.
     */
    private fun selectCharacter(character: String, isCreate: Boolean, color: String) {
        characterName = character
        characterBitmap = buildCharacterBitmap(characterName, color)
        frontBitmap = buildShadowBitmap(characterName)
        frontBitmap2 = buildBodyBitmap(characterName)

        if (characterBitmap != null) {
            setUpView.post {
                characterBitmap = AdPolicy.scaleBitmap(characterBitmap, screenWidth.toInt(), screenHeight.toInt())
                setUpView.layoutParams.width = characterBitmap!!.width
                setUpView.layoutParams.height = characterBitmap!!.height
                setUpView.postInvalidate()
                setUpView.requestLayout()

                bodyBackImage.setImageBitmap(characterBitmap!!)
                bodyFrontImage.setImageBitmap(frontBitmap!!)
                bodyFrontImage2.setImageBitmap(frontBitmap2!!)

                // A reopened character gets its saved face stickers back in layer order
                if (!isCreate) {
                    // Keys sorted ascending re-add the faces in the order they held in the sticker
                    // view when saved.
                    val sortedFaceMap = faceMap!!.keys.sorted()
                    for (i in sortedFaceMap.indices) {
                        val key = sortedFaceMap[i]
                        val data = faceMap!![key]
                        if (data is StickerData) addSavedSticker(data)
                    }

                    // Deselects the last restored sticker so that none appears selected after
                    // loading.
                    clearCurrentSticker()
                }
            }
        }
    }

    /**
     * Each item's view tag is its index into getCharacterList(). A pick rebuilds the body untinted
     * with isCreate true, so stickers already on the view are left as they are.
     */
    private fun setupCharacterRecycler() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        characterRecycler.layoutManager = layoutManager
        characterAdapter = CharacterImageAdapter(this, imageUtils.getCharacterList(), true)
        characterAdapter.setItemClickListener { view: View ->
            selectedCharacterIndex = view.tag as Int
            val newCharacter = imageUtils.getCharacterList()[selectedCharacterIndex]
            selectCharacter(newCharacter, true, "")
        }
        characterRecycler.adapter = characterAdapter
    }

    /**
     * Cancelling the scope stops a pending loadAndShow before it can touch views of the destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
