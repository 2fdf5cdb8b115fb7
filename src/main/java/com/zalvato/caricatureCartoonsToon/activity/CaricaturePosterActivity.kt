/*
 * Runs a poster editor: a background bitmap fitted to the screen, with character, text and picture
 * stickers layered on a StickerView above it. Once the touch area is laid out, a template is read
 * from the local database or from the server. loadBackgroundFrom then sets canvasBitmap and
 * ratioX, which every load and save uses to turn stored template pixels into canvas pixels and
 * back. Selecting a sticker opens the text or drawable panel, whose listeners edit the current
 * sticker through textStyle, rotate, resize, align, duplicate and pickColor. Saving renders a PNG
 * and stores the layers as a "My Design" template; sharing renders the PNG and opens
 * ShareActivity.
 */
package com.zalvato.caricatureCartoonsToon.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CharacterListAdapter
import app.adapter.FaceAdapter
import app.adapter.StickerAdapter
import app.bitmap.BitmapUtils
import app.core.StringCallback
import app.core.StyleEntry
import app.db.DatabaseHelper
import app.face.FaceTemplate
import app.facetemplate.ApiUrls
import app.render.BitmapComposer
import app.resources2.TextStylePresenter
import app.resources2.TextStyleView
import app.resources4.StickerActions
import app.resources4.StickerPresenter
import app.sticker.ColorStickerItem
import app.sticker.ImageStickerItem
import app.sticker.StickerBase
import app.sticker.StickerCharacter
import app.sticker.StickerInfo
import app.sticker.StickerText
import app.sticker.TextStickerItem
import app.template.BackgroundTemplate
import com.fennotro.backgroundGallery.activity.BackgroundGalleryActivity
import com.fennotro.backgroundGallery.activity.ChangeOnlyRatioActivity
import com.fennotro.sticker.StickerView
import com.google.gson.Gson
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity
import com.woxthebox.draglistview.DragListView
import com.zalvato.caricatureCartoonsToon.CaricatureCartoonsToon
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.R
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.TreeMap

/**
 * The caricature editor: a template's background with its characters, texts and stickers as
 * layers. Saves the picture to the DCIM folder with a "My Design" draft, and shares it.
 */
class CaricaturePosterActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * Root of the drawn poster; loadBackgroundFrom sizes it to canvasBitmap, and posterPixel
     * renders it at its current size.
     */
    var canvasLayout: ViewGroup? = null
    /**
     * The background after cropping and fitting to the screen. Its size is the canvas size in
     * screen pixels, the divisor in ratioX and the size of a saved PNG.
     */
    var canvasBitmap: Bitmap? = null
    var bgImage: ImageView? = null
    var stickerView: StickerView? = null
    /**
     * Set back to 0 whenever a server character's images are requested.
     */
    var faceIndex = 0
    /**
     * The full "name:x:y:w:h" string last passed to loadBackgroundFrom, crop included; it is
     * stored with a draft.
     */
    var backgroundName: String? = null
    /**
     * Template layers keyed by priority or order, so iteration runs in ascending drawing order.
     */
    var txtShapeList: TreeMap<Int, Any>? = null
    var progressImage: View? = null
    /**
     * Started in onCreate as soon as the view is found.
     */
    var progressAnimation: AnimationDrawable? = null

    /**
     * Stays -1 when the intent carries no TemplateId; it is replaced by the new row id after each
     * draft save.
     */
    private var templateId = -1
    /**
     * "MY_DESIGN" makes the next save delete this template before inserting its replacement.
     */
    private var templateType = ""
    /**
     * "SERVER" loads the template from the server; any other value reads the local database.
     */
    private var type = ""
    private var templateInfo: BackgroundTemplate? = null
    /**
     * Faces offered for characters, read once in onCreate and handed out by getFaceList.
     */
    private var faceList = ArrayList<FaceTemplate>()
    /**
     * Aspect label passed to the background and ratio pickers; it is replaced by whatever Ratio
     * they return.
     */
    private var ratio = ""
    /** Template pixels per canvas pixel. */
    private var ratioX = 1f
    /**
     * Area between the bars; its laid-out size bounds the fitted canvas.
     */
    private lateinit var touchLayout: ViewGroup
    private lateinit var dragListView: DragListView
    private lateinit var noLayersText: TextView
    private lateinit var faceListLayout: View
    private lateinit var faceRecycler: RecyclerView
    private lateinit var characterRecycler: RecyclerView
    private lateinit var panelLayout: FrameLayout
    private lateinit var textEditLayout: View
    private lateinit var editText: EditText
    private val layers = PanelController()
    // The panels hold their presenters and listeners weakly, so both are kept here.
    private var textPresenter: TextStylePresenter? = null
    private var stickerPresenter: StickerPresenter? = null
    private val textListener = TextListener()
    private val stickerListener = DrawableListener()
    /**
     * The text sticker the input is editing; null when the input makes a new text.
     */
    private var editingText: TextStickerItem? = null
    /** Each text's STICKER_TEXT_INFO row: its style (saved with the draft). */
    private val textRows = HashMap<TextStickerItem, StickerText>()

    /**
     * Exposes the one PanelController this activity owns.
     */
    fun getPanelController(): PanelController = layers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIdResources.activity_caricature_save)
        // The !! makes a missing view fail here, during setup, rather than on first use.
        canvasLayout = findViewById(R.id.lay_Canvas)!!
        touchLayout = findViewById(ViewIdResources.touch_rel)!!
        bgImage = findViewById(ViewIdResources.bg_Image)!!
        stickerView = findViewById(ViewIdResources.sticker_view)!!
        progressImage = findViewById(ViewIdResources.progressImg)!!
        // The progress view's drawable must be an AnimationDrawable, or this cast throws.
        progressAnimation = (progressImage as ImageView).drawable as AnimationDrawable
        progressAnimation!!.start()
        dragListView = findViewById(ViewIdResources.drag_list_view)!!
        noLayersText = findViewById(ViewIdResources.txt_Nolayers)!!
        faceListLayout = findViewById(ViewIdResources.lay_Face_List1)!!
        faceRecycler = findViewById(ViewIdResources.mRecycleViewFace)!!
        characterRecycler = findViewById(ViewIdResources.mRecycleViewCharacter)!!
        panelLayout = findViewById(ViewIdResources.mDrawableEditLayout)!!
        textEditLayout = findViewById(ViewIdResources.mTextEditLayout)!!
        editText = findViewById(ViewIdResources.mEditText)!!
        // Drag positions in the list are mapped onto StickerView order by moveLayer.
        dragListView.setLayoutManager(LinearLayoutManager(this))
        dragListView.setDragListListener(object : DragListView.DragListListenerAdapter() {
            override fun onItemDragEnded(fromPosition: Int, toPosition: Int) = layers.moveLayer(fromPosition, toPosition)
        })
        // Sticker view events keep the layer list in step: selecting a sticker opens the panel for
        // its kind, and a touch outside closes every panel.
        stickerView!!.setOnStickerOperationListener(object : StickerView.StickerViewListener {
            override fun onTouchedOutside() = resetPanels(this@CaricaturePosterActivity)
            override fun onStickerDeleted(sticker: StickerBase) = layers.refreshLayers(false)
            override fun onStickerDoubleTapped(sticker: StickerBase) {}
            override fun onStickerSelected(sticker: StickerBase) = openPanelFor(sticker)
            override fun onStickerTouchedUp(sticker: StickerBase) {}
            override fun onStickerClicked(sticker: StickerBase) {}
            override fun onStickerDragFinished(sticker: StickerBase) {}
            override fun onStickerZoomFinished(sticker: StickerBase) {}
            override fun onStickerRotateFinished(sticker: StickerBase) {}
            override fun onStickerMoving(sticker: StickerBase) {}
            override fun onHistoryAvailable(enable: Boolean) {}
            override fun onStickerAdded(sticker: StickerBase) = layers.refreshLayers(false)
            override fun onStickerFlipped(sticker: StickerBase) {}
        })
        // Back closes the editor without saving.
        findViewById<View>(ViewIdResources.img_back)!!.setOnClickListener { finish() }
        // Save and share run on the activity's MainScope, so the cancel in onDestroy stops them as
        // well.
        findViewById<View>(ViewIdResources.laySave)!!.setOnClickListener { launch(block = StepTwoCoroutine(this)) }
        findViewById<View>(ViewIdResources.share)!!.setOnClickListener { launch(block = StepOneCoroutine(this)) }
        findViewById<View>(ViewIdResources.lay_Face1)!!.setOnClickListener {
            faceListLayout.visibility = if (faceListLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<View>(ViewIdResources.lay_Character)!!.setOnClickListener {
            characterRecycler.visibility = if (characterRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // The catalogue is requested only while the strip has no adapter. A failed request
            // leaves it without one, so the next tap asks again.
            if (characterRecycler.adapter == null) showServerCharacters()
        }
        findViewById<View>(ViewIdResources.btn_layControls)!!.setOnClickListener {
            // Toggle: open is computed before the list is hidden, and refreshLayers(true) shows it
            // again only when it was closed.
            val open = dragListView.visibility != View.VISIBLE
            dragListView.visibility = View.GONE
            layers.refreshLayers(open)
        }
        // A new text starts with an empty field and no sticker to edit.
        findViewById<View>(ViewIdResources.lay_Text)!!.setOnClickListener { editText(null) }
        // The cross closes the input without applying it.
        findViewById<View>(ViewIdResources.mCross)!!.setOnClickListener { textEditLayout.visibility = View.GONE }
        findViewById<View>(ViewIdResources.mDone)!!.setOnClickListener { applyText() }
        findViewById<View>(ViewIdResources.lay_Bg)!!.setOnClickListener {
            // Request codes 1931, 1932 and 1933 are told apart in onActivityResult.
            startActivityForResult(Intent(this, BackgroundGalleryActivity::class.java).putExtra("Ratio", ratio), 1931)
        }
        findViewById<View>(ViewIdResources.lay_Ratio)!!.setOnClickListener {
            // Only the name before the first colon is sent, without the crop fractions.
            // backgroundName must already be set, so this button needs a loaded background.
            startActivityForResult(Intent(this, ChangeOnlyRatioActivity::class.java)
                .putExtra("BackgroundName", backgroundName!!.split(":")[0]).putExtra("Ratio", ratio), 1932)
        }
        findViewById<View>(ViewIdResources.lay_Sticker)!!.setOnClickListener {
            startActivityForResult(Intent(this, StickersStickerGalleryActivity::class.java), 1933)
        }
        // A tap on the bare area clears the selection and closes every panel.
        touchLayout.setOnClickListener { stickerView!!.setCurrentSticker(null); resetPanels(this) }

        // Missing extras fall back to -1 and empty strings.
        templateId = intent.getIntExtra("TemplateId", -1)
        templateType = intent.getStringExtra("Template_Type") ?: ""
        type = intent.getStringExtra("type") ?: ""
        faceList = DatabaseHelper.getInstance(this).freeAndMyFaces
        launch(block = LastCharacterCoroutine(true, this, false))
        // The canvas is fitted to the area left between the bars, so loading waits for its layout.
        touchLayout.post { if (type == "SERVER") openServerTemplate() else openLocalTemplate() }
    }

    private fun openLocalTemplate() {
        val db = DatabaseHelper.getInstance(this)
        templateInfo = db.getTemplate(templateId)
        // One TreeMap gathers the three tables so that layers come back in drawing order whatever
        // their kind. Keys are each row's priority or order, and an equal key keeps only the last
        // row put, in the order characters, stickers, texts. For example, a character with
        // priority 0, a sticker with 1 and a text with 2 are iterated in that order.
        val list = TreeMap<Int, Any>()
        for (character in db.getImageCharacters(templateId)) list[character.priority] = character
        for (sticker in db.getStickerCharacters(templateId)) list[sticker.priority] = sticker
        for (text in db.getStickerTexts(templateId)) list[text.order] = text
        txtShapeList = list
        launch(block = LoadStickersCoroutine(this, db))
    }

    /** Reads the template record from the server, then places its characters on the background. */
    private fun openServerTemplate() {
        // The failure action is ::finish, so any failure closes the editor. WIDTH and HEIGHT
        // arrive as strings and are parsed, and a missing field throws, which fetch turns into a
        // toast and then finish.
        postJson(ApiUrls.instance.templateFromIdUrl, templateId.toString(), ::finish) { data ->
            templateInfo = BackgroundTemplate(data.getString("THUMB_PATH"), "", data.getString("WIDTH").toInt(),
                data.getString("HEIGHT").toInt(), "DEFAULT", data.getString("BG_PATH"))
            launch(block = LoadStickersCoroutine(this, null))
            // after the background has set ratioX
            touchLayout.post { CharacterInfoRunnable(this, data, ratioX, ratioX).run() }
        }
    }

    /**
     * Posts {"id": id} as JSON and passes on only the reply's "Data" object. Parsing runs inside
     * the UI-thread try in fetch, so a reply without Data counts as a failure and calls onFail.
     */
    private fun postJson(url: String, id: String, onFail: () -> Unit = {}, onData: (JSONObject) -> Unit) {
        val body = RequestBody.create(CaricatureCartoonsToon.JSON_MEDIA_TYPE, JSONObject(mapOf("id" to id)).toString())
        fetch(Request.Builder().url(url).post(body).build(), onFail) { onData(JSONObject(it).getJSONObject("Data")) }
    }

    /** Hands the reply's text to onData on the UI thread; a failed call or an unreadable reply shows a toast, then onFail. */
    private fun fetch(request: Request, onFail: () -> Unit, onData: (String) -> Unit) {
        // A new client is built for each call; the callback methods run on OkHttp's background
        // thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read on the background thread, and only the string crosses to the UI
                // thread. OkHttp also reaches onResponse for error status codes, so those fail
                // only when onData cannot parse the body.
                val text = response.body!!.string()
                runOnUiThread {
                    try {
                        onData(text)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this@CaricaturePosterActivity, StringIdResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                        onFail()
                    }
                }
            }

            // Network errors, such as no connection, arrive here.
            override fun onFailure(call: Call, e: IOException) = runOnUiThread {
                Toast.makeText(this@CaricaturePosterActivity, StringIdResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                onFail()
            }
        })
    }

    /** Shows the server's character catalogue in the strip; a tap on one fetches it onto the canvas. */
    private fun showServerCharacters() = fetch(Request.Builder().url(ApiUrls.instance.characterUrl).build(), {}) { text ->
        val data = JSONObject(text).getJSONArray("Data")
        // Each entry takes CHARACTER_ID parsed to an int and THUMB_PATH, with an empty name; a
        // non-numeric id throws, and fetch reports it.
        val list = ArrayList<StyleEntry>()
        for (i in 0 until data.length()) data.getJSONObject(i).let { list.add(StyleEntry(it.getString("CHARACTER_ID").toInt(), "", it.getString("THUMB_PATH"))) }
        val adapter = CharacterListAdapter(this, list, true, "SERVER")
        adapter.setItemClickFilter(object : StringCallback {
            // The first string the adapter reports is used as the character id.
            override fun onResult(first: String, second: String, third: String) = downloadCharacter(first)
        })
        // The catalogue is shown as a three-column grid.
        characterRecycler.layoutManager = GridLayoutManager(this, 3)
        characterRecycler.adapter = adapter
    }

    /** Saves the character's three images as CaricatureFragment saves a template's ("7" → 7a, 7a_, 7b); the third saved places it. */
    private fun downloadCharacter(id: String) {
        // Reset before this character's downloads start.
        faceIndex = 0
        // The three requests run at once and may finish in any order; each URL is name.png under
        // Character_Assets_Encript on the base URL.
        for (name in listOf(id + "a", id + "a_", id + "b")) {
            val url = ApiUrls.instance.baseUrl + "Character_Assets_Encript/" + name + ".png"
            OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(ImageDownloadCallback(url, name, this, id))
        }
    }

    /**
     * Marks only the given sticker as selected, then shows the panel for its kind. Text stickers
     * get the text panel and colour stickers the drawable panel; other kinds, such as characters,
     * get no panel.
     */
    private fun openPanelFor(sticker: StickerBase) {
        for (i in 0 until stickerView!!.stickerCount) stickerView!!.getStickerAt(i).isSelected = false
        sticker.isSelected = true
        panelLayout.removeAllViews()
        if (sticker is TextStickerItem) {
            // Each presenter is built once and reused; setupPickers runs only at that first build.
            if (textPresenter == null) {
                textPresenter = TextStylePresenter.builder(this, textListener).build()
                textPresenter!!.setupPickers()
            }
            panelLayout.addView(textPresenter!!.view)
        } else if (sticker is ColorStickerItem) {
            if (stickerPresenter == null) stickerPresenter = StickerPresenter.create(this, stickerListener).build()
            panelLayout.addView(stickerPresenter!!.view)
        }
        // With no panel added, as for a character, the frame is hidden.
        panelLayout.visibility = if (panelLayout.childCount > 0) View.VISIBLE else View.GONE
        layers.refreshLayers(false)
    }

    /** Opens the text input, for a new text (null) or to edit the given one. */
    private fun editText(sticker: TextStickerItem?) {
        editingText = sticker
        // A null sticker starts with an empty field.
        editText.setText(sticker?.text ?: "")
        textEditLayout.visibility = View.VISIBLE
    }

    private fun applyText() {
        val text = editText.text.toString()
        textEditLayout.visibility = View.GONE
        // Empty input closes the editor and changes nothing, even for an existing text.
        if (text.isEmpty()) return
        val old = editingText
        if (old != null) {
            // textStyle acts on the current sticker, so the edited one is selected first. It is
            // rebuilt (true) because a TextStickerItem's text is fixed when it is made.
            stickerView!!.setCurrentSticker(old)
            textStyle(true) { this.text = text }
        } else {
            val info = StickerText()
            info.stickerType = "TEXT"
            info.text = text
            info.textColor = Color.BLACK
            info.textOpacity = 255
            info.textBgOpacity = 255
            // Size and place are in template pixels, since addTextOrShape divides by ratioX.
            // Example: a 540 by 960 canvas at ratioX 2 gives width 540, height 180, x 270 and y
            // 870. On screen that is 270 by 90 at (135, 435), centred.
            info.width = (canvasBitmap!!.width * ratioX / 2).toInt()
            info.height = info.width / 3
            info.x = (canvasBitmap!!.width * ratioX - info.width) / 2f
            info.y = (canvasBitmap!!.height * ratioX - info.height) / 2f
            addTextOrShape(this, info, null)
        }
    }

    /** Puts the new sticker in the old one's place, box and layer. */
    private fun replaceSticker(old: StickerBase, new: StickerBase) {
        // The old sticker is made current before replaceSticker and the new one afterwards, so
        // current() returns the new sticker for later panel actions.
        stickerView!!.setCurrentSticker(old)
        new.x = old.x
        new.y = old.y
        // Sizes are truncated to whole pixels.
        new.setWidth(old.width.toInt())
        new.setHeight(old.height.toInt())
        new.angle = old.angle
        stickerView!!.replaceSticker(new)
        stickerView!!.setCurrentSticker(new)
    }

    private fun current(): StickerBase? = stickerView!!.currentSticker

    /** The text sticker drawn from its row: text, font, style, colour at its opacity, and the rest of its look. */
    private fun textSticker(row: StickerText): TextStickerItem {
        // An empty fontName means the system default; otherwise it is an asset path, and a missing
        // asset throws.
        val font = if (row.fontName.isEmpty()) Typeface.DEFAULT else Typeface.createFromAsset(assets, row.fontName)
        // The FontStyle's ordinal is passed as the Typeface style, so its order must match
        // Typeface's NORMAL, BOLD, ITALIC, BOLD_ITALIC. valueOf throws on an unknown name.
        val style = if (row.textStyle.isEmpty()) Typeface.NORMAL else TextStylePresenter.FontStyle.valueOf(row.textStyle).ordinal
        // The opacity becomes the colour's alpha: 255 is opaque, 128 about half.
        val item = TextStickerItem(row.text, Typeface.create(font, style), ColorUtils.setAlphaComponent(row.textColor, row.textOpacity))
        item.setStyle(row, texture(row.textTexture), texture(row.textBgTexture))
        // Only text stickers registered here can be found by textStyle, duplicate and saveDraft.
        textRows[item] = row
        return item
    }

    /** A texture the panel names by drawable id ("-1" or none: no texture). */
    private fun texture(id: String): Bitmap? = id.toIntOrNull()?.takeIf { it > 0 }?.let { BitmapFactory.decodeResource(resources, it) }

    /** Changes the selected text's row and shows it: a new sticker for a new text, font or colour, else restyled. */
    private fun textStyle(redraw: Boolean, change: StickerText.() -> Unit) = (current() as? TextStickerItem)?.let {
        // The row must be in textRows, or the !! throws. The whole call yields null when the
        // current sticker is not a text.
        val row = textRows[it]!!
        row.change()
        // Redraw is for what a TextStickerItem fixes at construction: text, font, style, colour
        // and opacity. Everything else is applied in place through setStyle.
        if (redraw) {
            // The old key is removed so the map keeps only live stickers; the same row object
            // passes to the new sticker.
            textRows.remove(it)
            replaceSticker(it, textSticker(row))
        } else {
            it.setStyle(row, texture(row.textTexture), texture(row.textBgTexture))
            stickerView!!.invalidate()
        }
    }

    /**
     * Adds degrees to the current angle; the panels pass plus or minus 10 per press.
     */
    private fun rotate(by: Float) = current()?.let { it.angle = it.angle + by; stickerView!!.invalidate() }

    private fun resize(by: Float) = current()?.let {
        // The offsets use the old size, so the sticker grows or shrinks about its centre. Example:
        // 200 by 100 at (50, 50) times 1.1 becomes 220 by 110 at (40, 45). One press of each
        // button returns close to the old size, less up to a pixel lost to truncation.
        val w = it.width * by
        val h = it.height * by
        it.x = it.x + (it.width - w) / 2
        it.y = it.y + (it.height - h) / 2
        it.setWidth(w.toInt())
        it.setHeight(h.toInt())
        // Text stickers also get refreshLayout after the size change.
        if (it is TextStickerItem) it.refreshLayout()
        stickerView!!.invalidate()
    }

    /**
     * The copy is placed 20 pixels right and down from the original, keeping its size and angle. A
     * text's row is deep-copied through a Gson round trip, so the copy gets a style row of its
     * own. A colour sticker keeps its colour and alpha, and other kinds, such as characters, are
     * not copied.
     */
    private fun duplicate() = current()?.let {
        val copy: StickerBase = when (it) {
            is TextStickerItem -> textSticker(Gson().fromJson(Gson().toJson(textRows[it]), StickerText::class.java))
            is ColorStickerItem -> ColorStickerItem(it.bitmap, it.properties).also { c -> c.color = it.color; c.alpha = it.alpha }
            else -> return@let
        }
        stickerView!!.addStickerWhenReady(copy, PointF(it.x + 20, it.y + 20), it.width.toInt(), it.height.toInt(), it.angle)
    }

    /** Moves the current sticker one step, or to the centre of the canvas. */
    private fun align(edge: String) = current()?.let {
        // One step is a twentieth of the canvas width on both axes: on a 540-wide canvas, each
        // press moves 27 pixels. Any name other than the four edges centres the sticker, so a
        // 100-wide sticker on that canvas goes to x 220.
        val step = canvasBitmap!!.width / 20f
        when (edge) {
            "TOP" -> it.y = it.y - step
            "BOTTOM" -> it.y = it.y + step
            "LEFT" -> it.x = it.x - step
            "RIGHT" -> it.x = it.x + step
            else -> { it.x = (canvasBitmap!!.width - it.width) / 2; it.y = (canvasBitmap!!.height - it.height) / 2 }
        }
        stickerView!!.invalidate()
    }

    /** The next touch on the poster hands the colour drawn under the finger to apply, and moves no sticker. */
    private fun pickColor(apply: (Int) -> Unit) = stickerView!!.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) apply(posterPixel(event.x.toInt(), event.y.toInt()))
        // Returning true keeps the touch from moving or selecting a sticker. The listener is
        // dropped on release, so later touches reach the stickers again.
        if (event.action == MotionEvent.ACTION_UP) stickerView!!.setOnTouchListener(null)
        true
    }

    /** The poster's colour at (x, y): the background and the layers as drawn, without the selection frame. */
    private fun posterPixel(x: Int, y: Int): Int {
        // A fresh bitmap is rendered on every pick, so changes to the layers are always included;
        // x and y must lie within canvasLayout's size, or getPixel throws.
        val bitmap = Bitmap.createBitmap(canvasLayout!!.width, canvasLayout!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        bgImage!!.draw(canvas)
        drawLayers(canvas)
        return bitmap.getPixel(x, y)
    }

    private fun drawLayers(canvas: Canvas) {
        // Index order is drawing order, so later stickers land on top; hidden ones are skipped.
        // posterPixel and saveImage both draw through this method.
        for (i in 0 until stickerView!!.stickerCount) stickerView!!.getStickerAt(i).let { if (it.isVisible) it.draw(canvas) }
    }

    /**
     * The text panel's listener. Most names do not tell what the panel calls them for: each method does what the
     * control named beside it (the id the panel calls it from) is for.
     */
    inner class TextListener : TextStyleView.TextStyleListener {
        /**
         * Choosing a plain background colour clears any background texture.
         */
        override fun onBgColorChanged(textBgColor: Int) { textStyle(false) { this.textBgColor = textBgColor; textBgTexture = "" } } // textBgColorPicker, colorPicker_bgText, cancel_Bg_Color, cancel_bg_texture
        /**
         * A shadow value of 1 or less would barely show, so a new colour lifts it to 10.
         */
        override fun onShadowColorChanged(color: Int) { textStyle(false) { shadowColor = color; if (shadowValue <= 1) shadowValue = 10 } } // textShadowColorPicker, colorPicker_textShadow; as the panel lifts its slider
        override fun onShadowCleared() { textStyle(false) { shadowColor = 0; shadowValue = 0 } } // cancel4
        override fun onResetRequested() { (current() as? TextStickerItem)?.let { editText(it) } } // iv_edit
        /**
         * The alignment's name is stored as textGravity and applied in place.
         */
        override fun onAlignmentChanged(alignment: TextStylePresenter.TextAlignment) { textStyle(false) { textGravity = alignment.name } } // left_, center_, right_
        /**
         * The picked pixel goes through onBgColorChanged, so it also clears the background
         * texture.
         */
        override fun onBoldClicked() { pickColor(::onBgColorChanged) } // colorPicker_text_bg_image
        override fun onItalicClicked() { rotate(10f) } // btn_right_rotate
        override fun onClearRequested() {} // a move button's release: each press moves one step
        override fun onUnderlineClicked() { resize(1.1f) } // btn_inc_size
        override fun onTextureChanged(texture: String) { textStyle(false) { textTexture = texture } } // rvTextures, cancel3
        /**
         * Colour is fixed at construction, so the text is rebuilt.
         */
        override fun onTextColorChanged(color: Int) { textStyle(true) { textColor = color } } // textColorPicker, colorPicker_text, cancel1
        override fun onTextureClicked() { pickColor(::onShadowColorChanged) } // colorPicker_text_shadow_image
        /**
         * The style name is saved in the row, and the sticker is rebuilt with the new typeface
         * style.
         */
        override fun onFontStyleChanged(style: TextStylePresenter.FontStyle) { textStyle(true) { textStyle = style.name } } // iv_regular, iv_bold, iv_italic
        override fun onTextureOpacityChanged(opacity: Int) { textStyle(false) { shadowValue = opacity } } // sb_text_shadow
        override fun onTextureScaleChanged(scale: Float) { textStyle(false) { yRotate = scale.toInt() } } // sb_sticker_vertical
        override fun onAlignClicked() { duplicate() } // iv_duplicate
        override fun onTextSizeChanged(size: Float) { textStyle(false) { xRotate = size.toInt() } } // sb_sticker_horizontal
        /**
         * The slider value becomes textOpacity, the alpha of the text colour; 128 gives half.
         */
        override fun onLetterSpacingChanged(letterSpacing: Double) { textStyle(true) { textOpacity = letterSpacing.toInt() } } // sb_text_opacity
        override fun onUndoClicked() { pickColor(::onTextColorChanged) } // colorPicker_text_image
        override fun onFontChanged(data: String) { textStyle(false) { textBgTexture = data } } // rv_Bg_Textures
        override fun onFontClicked() { rotate(-10f) } // btn_left_rotate
        override fun onStrikeClicked() { resize(1 / 1.1f) } // btn_dec_size
        /**
         * A new font rebuilds the sticker, since the typeface is set at construction.
         */
        override fun onPatternSelected(name: String) { textStyle(true) { fontName = name } } // rv_font
        /**
         * The slider value becomes textBgOpacity, applied in place.
         */
        override fun onLineSpacingChanged(spacing: Double) { textStyle(false) { textBgOpacity = spacing.toInt() } } // sb_text_bg_opacity
        override fun onGravityChanged(gravity: TextStylePresenter.Gravity) { align(gravity.name) } // btnMoveUp/Left/Right/Down, btnCenter
    }

    /** StickerActions.Listener of the drawable-sticker panel; a method named beside a control does what that control is for. */
    inner class DrawableListener : StickerActions.Listener {
        private fun sticker(): ColorStickerItem? = current() as? ColorStickerItem
        /**
         * The slider value is truncated to an int alpha.
         */
        override fun onOpacityChanged(progress: Double) { sticker()?.let { it.alpha = progress.toInt(); stickerView!!.invalidate() } }
        /**
         * Sets the angle of any current sticker, not only colour stickers.
         */
        override fun onRotationChanged(rotation: Float) { current()?.let { it.angle = rotation; stickerView!!.invalidate() } }
        override fun onPaletteRequested() { pickColor(::onColorChanged) } // colorPicker_image
        /**
         * A new colour resets filterValue, so the hue shift starts again from zero.
         */
        override fun onColorChanged(color: Int) { sticker()?.let { it.color = color; it.filterValue = 0; stickerView!!.invalidate() } }
        override fun onHueChanged(progress: Double) { sticker()?.let { it.filterValue = progress.toInt(); stickerView!!.invalidate() } }
        override fun onHorizontalChanged(progress: Float) { sticker()?.let { it.setRotateX(progress.toInt()); stickerView!!.invalidate() } } // sb_sticker_horizontal: the X turn, as on a text
        override fun onAlignChanged(alignment: StickerPresenter.Alignment) { align(alignment.name) }
        override fun onAlignClicked() { duplicate() } // btn_duplicate
        override fun onFontClicked() { rotate(-10f) } // btn_left_rotate
        override fun onUnderlineClicked() { resize(1.1f) } // btn_inc_size
        override fun onStrikeClicked() { resize(1 / 1.1f) } // btn_dec_size
        override fun onItalicClicked() { rotate(10f) } // btn_right_rotate
        override fun onVerticalChanged(progress: Float) { sticker()?.let { it.setRotateY(progress.toInt()); stickerView!!.invalidate() } } // sb_sticker_vertical: the Y turn, as on a text
    }

    /** The layer list: one row per visible layer, front first. */
    inner class PanelController {
        /**
         * Replaced on every refresh.
         */
        private var adapter: StickerAdapter? = null

        /**
         * Builds a fresh adapter on each call, with one placeholder row per entry of
         * stickerListWithoutShape. Only the ids (0 upward) are set and the values are null, so the
         * adapter reads the stickers from the view. show=true opens the list; false leaves its
         * visibility as it is.
         */
        fun refreshLayers(show: Boolean) {
            if (show) dragListView.visibility = View.VISIBLE
            val rows = ArrayList<Pair<Long, Any>>()
            for (i in stickerView!!.stickerListWithoutShape.indices) rows.add(Pair(i.toLong(), null))
            adapter = StickerAdapter(this@CaricaturePosterActivity, stickerView!!, rows, R.layout.row_layer, ViewIdResources.image1, true)
            adapter!!.setListener(object : StickerAdapter.StickerActionListener {
                override fun onDelete(position: Int) {
                    // Positions index StickerAdapter.stickerList, the list kept on the adapter's
                    // class, not stickerView's own order.
                    stickerView!!.removeSticker(StickerAdapter.stickerList[position] as StickerBase)
                }

                override fun onSelect(position: Int) {
                    stickerView!!.setCurrentSticker(StickerAdapter.stickerList[position] as StickerBase)
                }
            })
            dragListView.setAdapter(adapter!!, false)
            // The empty note shows only while the list is open and has no rows.
            noLayersText.visibility = if (dragListView.visibility == View.VISIBLE && rows.isEmpty()) View.VISIBLE else View.GONE
        }

        /** Rows run front to back; the moved layer goes just behind or in front of the one it passed. */
        fun moveLayer(from: Int, to: Int) {
            // Both stickers are looked up by identity in stickerView, and the move uses those
            // indices; a sticker not found counts as index 0. Example: stickers at 0, 1 and 2 are
            // listed 2, 1, 0, so dragging row 0 to row 2 moves index 2 to index 0, behind the
            // rest.
            if (from == to) return
            val moved = StickerAdapter.stickerList[from]
            val passed = StickerAdapter.stickerList[to]
            var fromIndex = 0
            var toIndex = 0
            for (i in 0 until stickerView!!.stickerCount) {
                if (stickerView!!.getStickerAt(i) === moved) fromIndex = i
                if (stickerView!!.getStickerAt(i) === passed) toIndex = i
            }
            stickerView!!.moveSticker(fromIndex, toIndex)
            // Rebuilds the rows to match the new order.
            refreshLayers(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or a result with no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            1931 -> {
                // A result without Ratio keeps the current one; rescale keeps the existing layers
                // in place on the new canvas size.
                ratio = data.getStringExtra("Ratio") ?: ratio
                loadBackgroundFrom(this, data.getStringExtra("BackgroundName"), true)
            }
            1932 -> {
                ratio = data.getStringExtra("Ratio") ?: ratio
                val path = data.getStringExtra("Image_Path")
                // A missing or empty path leaves the background as it is.
                if (!path.isNullOrEmpty()) loadBackgroundFrom(this, path, true)
            }
            1933 -> {
                val sticker = StickerCharacter()
                sticker.characterType = "STICKER"
                sticker.characterPath = data.getStringExtra("StickerPath")
                // The new sticker is a centred square, a third of the canvas width, in template
                // pixels. Example: a 540 by 960 canvas at ratioX 2 gives 360 square at (360, 780).
                // On screen that is 180 square at (180, 390).
                sticker.width = (canvasBitmap!!.width * ratioX / 3).toInt()
                sticker.height = sticker.width
                sticker.x = (canvasBitmap!!.width * ratioX - sticker.width) / 2f
                sticker.y = (canvasBitmap!!.height * ratioX - sticker.height) / 2f
                addTextOrShape(this, null, sticker)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels MainScope, which stops any coroutine launched from this activity.
        cancel()
    }

    /**
     * Draws the whole poster, the background at its full size and the layers, without the selection frame, into a
     * PNG in the DCIM folder; open panels may leave less of the canvas on screen.
     */
    private fun saveImage(): String? {
        stickerView!!.setCurrentSticker(null)
        // The PNG has canvasBitmap's size, in screen pixels rather than template size, and the
        // layers are drawn at their canvas positions.
        val bitmap = Bitmap.createBitmap(canvasBitmap!!.width, canvasBitmap!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(canvasBitmap!!, 0f, 0f, null)
        drawLayers(canvas)
        // A subfolder of the public DCIM directory; mkdirs leaves an existing folder as it is.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Caricature Cartoons Toon")
        folder.mkdirs()
        // A millisecond timestamp keeps file names apart between saves.
        val file = File(folder, "Caricature_" + System.currentTimeMillis() + ".png")
        return try {
            // PNG ignores the quality value, and use closes the stream even when writing throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The media scanner broadcast makes the new file appear in galleries.
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(file)))
            file.path
        } catch (e: IOException) {
            e.printStackTrace()
            // Null tells callers that the save failed.
            null
        }
    }

    /** Stores the layers, in template pixels and in their drawing order, as a "My Design" template. */
    private fun saveDraft(imagePath: String) {
        // Deleting first makes a repeat save replace this draft rather than add another. A
        // template of any other type is never deleted, only copied to a new draft.
        val db = DatabaseHelper.getInstance(this)
        if (templateType == "MY_DESIGN") db.deleteTemplate(templateId)
        // Sizes return to template pixels: a 540 by 960 canvas at ratioX 2 stores 1080 by 1920.
        // The saved PNG's path is the draft's thumbnail.
        val draft = BackgroundTemplate(imagePath, "My Design", (canvasBitmap!!.width * ratioX).toInt(),
            (canvasBitmap!!.height * ratioX).toInt(), "DEFAULT", backgroundName)
        // With the new id and type, the next save replaces this draft.
        templateId = db.insertTemplate(draft).toInt()
        templateType = "MY_DESIGN"
        // The StickerView index i becomes each layer's priority or order, so reloading through the
        // TreeMap keeps the stacking. Hidden layers are skipped, which leaves gaps in the numbers.
        for (i in 0 until stickerView!!.stickerCount) {
            val sticker = stickerView!!.getStickerAt(i)
            if (!sticker.isVisible) continue
            when (sticker) {
                is ImageStickerItem -> {
                    val info = sticker.info
                    placeInfo(info, sticker, i)
                    val characterId = db.insertCharacter(info).toInt()
                    // Each face row is pointed at the newly inserted character.
                    for (face in sticker.faces) {
                        face.characterId = characterId
                        db.insertCharacterFace(face)
                    }
                }
                is ColorStickerItem -> {
                    val info = StickerCharacter()
                    info.characterType = "STICKER"
                    info.characterPath = sticker.properties.text
                    // Colour and alpha are stored as strings in field1 and field2; addTextOrShape
                    // parses them back.
                    info.field1 = sticker.color.toString()
                    info.field2 = sticker.alpha.toString()
                    placeInfo(info, sticker, i)
                    db.insertSticker(info)
                }
                is TextStickerItem -> {
                    // The registered row is updated in place and saved, so the style set in the
                    // panels is kept.
                    val text = textRows[sticker]!!
                    text.templateId = templateId
                    text.x = sticker.x * ratioX
                    text.y = sticker.y * ratioX
                    text.width = (sticker.width * ratioX).toInt()
                    text.height = (sticker.height * ratioX).toInt()
                    text.rotation = sticker.angle
                    text.order = i
                    db.insertStickerText(text)
                }
            }
        }
    }

    /**
     * Converts position and size from canvas to template pixels, as the text branch does, and
     * records flip and drawing order.
     */
    private fun placeInfo(info: StickerInfo, sticker: StickerBase, order: Int) {
        info.templateId = templateId
        info.x = sticker.x * ratioX
        info.y = sticker.y * ratioX
        info.width = (sticker.width * ratioX).toInt()
        info.height = (sticker.height * ratioX).toInt()
        info.rotation = sticker.angle
        info.flip = sticker.isFlippedHorizontally
        info.priority = order
    }

    companion object {
        /**
         * Closes the style panel, text input and layer list, and drops the touch listener of any
         * pending colour pick.
         */
        @JvmStatic
        fun resetPanels(a: CaricaturePosterActivity) {
            a.panelLayout.visibility = View.GONE
            a.textEditLayout.visibility = View.GONE
            a.dragListView.visibility = View.GONE
            a.stickerView!!.setOnTouchListener(null)
            a.layers.refreshLayers(false)
        }

        /** Fetches a character's record from the server and places it on the canvas. */
        @JvmStatic
        @Throws(IOException::class)
        fun loadCharacterFromServer(a: CaricaturePosterActivity, characterId: String) {
            // Both scale arguments are ratioX, so width and height convert alike. With the default
            // failure action, a failure shows only the toast.
            a.postJson(ApiUrls.instance.characterFromIdUrl, characterId) { data ->
                CharacterInfoRunnable(a, data, a.ratioX, a.ratioX).run()
            }
        }

        /**
         * Returns the face list read in onCreate.
         */
        @JvmStatic
        fun getFaceList(a: CaricaturePosterActivity): List<FaceTemplate> = a.faceList

        @JvmStatic
        fun showFaces(a: CaricaturePosterActivity, list: List<FaceTemplate>) {
            // Horizontal strip sized by the caricature_face_size dimension; each tap passes the
            // face id to applyFaceAt.
            a.faceRecycler.layoutManager = LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false)
            a.faceRecycler.adapter = FaceAdapter(a, ArrayList(list), a.resources.getDimensionPixelSize(R.dimen.caricature_face_size), false) { _, faceId ->
                applyFaceAt(a, faceId)
            }
        }

        /** Puts the face on the selected character, or on the front one when none is selected. */
        @JvmStatic
        fun applyFaceAt(a: CaricaturePosterActivity, faceId: Int) {
            // With no character selected, the first character in stickerListWithoutShape is taken;
            // with no character at all, nothing happens.
            val character = a.current() as? ImageStickerItem
                ?: a.stickerView!!.stickerListWithoutShape.firstOrNull { it is ImageStickerItem } as? ImageStickerItem
                ?: return
            // Every face slot of the character gets the same face id, and the bitmap is rendered
            // again; a null render keeps the old bitmap.
            for (face in character.faces) face.faceId = faceId
            BitmapComposer(a).render(character.info, character.faces)?.let { character.bitmap = it }
            a.stickerView!!.invalidate()
            a.layers.refreshLayers(false)
        }

        /**
         * The template record, null until a template has been read.
         */
        @JvmStatic
        fun getTemplateInfo(a: CaricaturePosterActivity): BackgroundTemplate? = a.templateInfo

        /**
         * Loads "name:x:y:w:h" (the crop as fractions of the picture; a bundled name or a file
         * path) fitted to the free area. With rescale, the layers keep their place on the new size.
         */
        @JvmStatic
        fun loadBackgroundFrom(a: CaricaturePosterActivity, path: String?, rescale: Boolean) {
            // path must be non-null. A name containing "animebg" is loaded through
            // loadDecryptedBitmap, any other through loadEncodedBitmap; without four fractions,
            // the whole picture is used.
            val parts = path!!.split(":")
            val source = if (parts[0].contains("animebg")) BitmapUtils.loadDecryptedBitmap(a, parts[0])
                else BitmapUtils.loadEncodedBitmap(parts[0])
            var x = 0f; var y = 0f; var w = 1f; var h = 1f
            if (parts.size == 5) { x = parts[1].toFloat(); y = parts[2].toFloat(); w = parts[3].toFloat(); h = parts[4].toFloat() }
            // Example: "bg:0.1:0:0.8:1" on a 1000 by 500 picture crops 800 by 500 from (100, 0).
            // Width and height are capped at the picture's size.
            val crop = Bitmap.createBitmap(source, (x * source.width).toInt(), (y * source.height).toInt(),
                (w * source.width).toInt().coerceAtMost(source.width), (h * source.height).toInt().coerceAtMost(source.height))
            // Fits inside the touch area and keeps the aspect: in 1080 by 1500, 800 by 500 scales
            // by min(1.35, 3.0) = 1.35 to 1080 by 675. touchLayout must already be laid out, hence
            // the post in onCreate.
            val scale = Math.min(a.touchLayout.width.toFloat() / crop.width, a.touchLayout.height.toFloat() / crop.height)
            // Null on the first load, which then takes the else branch.
            val oldWidth = a.canvasBitmap?.width
            a.canvasBitmap = Bitmap.createScaledBitmap(crop, (crop.width * scale).toInt(), (crop.height * scale).toInt(), true)
            a.backgroundName = path
            a.bgImage!!.setImageBitmap(a.canvasBitmap)
            // The canvas layout takes the bitmap's exact size, so sticker and background
            // coordinates agree.
            a.canvasLayout!!.layoutParams.width = a.canvasBitmap!!.width
            a.canvasLayout!!.layoutParams.height = a.canvasBitmap!!.height
            a.canvasLayout!!.requestLayout()
            if (rescale && oldWidth != null) {
                // Layers scale by the change in width, and ratioX divides by the same factor, so
                // template sizes stay the same. For example, 540 to 1080 gives f 2, and ratioX 2
                // becomes 1.
                val f = a.canvasBitmap!!.width.toFloat() / oldWidth
                for (i in 0 until a.stickerView!!.stickerCount) {
                    val s = a.stickerView!!.getStickerAt(i)
                    s.x = s.x * f; s.y = s.y * f
                    s.setWidth((s.width * f).toInt()); s.setHeight((s.height * f).toInt())
                }
                a.ratioX = a.ratioX / f
            } else {
                // First load: template width over canvas width, so 1080 over 540 gives 2; without
                // a template the ratio is 1.
                a.ratioX = (a.templateInfo?.width ?: a.canvasBitmap!!.width).toFloat() / a.canvasBitmap!!.width
            }
        }

        /** Adds a text (text) or a picture sticker (shape), given in template pixels. */
        @JvmStatic
        fun addTextOrShape(a: CaricaturePosterActivity, text: StickerText?, shape: StickerCharacter?) {
            // When text is null, shape must be set, or the !! throws.
            val sticker: StickerBase
            val point: PointF
            val w: Int
            val h: Int
            val angle: Float
            if (text != null) {
                sticker = a.textSticker(text)
                // Template pixels become canvas pixels: at ratioX 2, a text at (270, 870) sized
                // 540 by 180 appears at (135, 435), 270 by 90.
                point = PointF(text.x / a.ratioX, text.y / a.ratioX)
                w = text.width; h = text.height; angle = text.rotation
            } else {
                val properties = StickerText()
                properties.stickerType = "STICKER"
                properties.text = shape!!.characterPath
                // The picture path is kept as the properties' text, which saveDraft stores as
                // characterPath.
                sticker = ColorStickerItem(BitmapUtils.loadEncodedBitmap(shape.characterPath), properties)
                // Colour and alpha come back from the strings saveDraft wrote; a missing or
                // non-numeric value keeps the sticker's default.
                shape.field1?.toIntOrNull()?.let { sticker.color = it }
                shape.field2?.toIntOrNull()?.let { sticker.alpha = it }
                point = PointF(shape.x / a.ratioX, shape.y / a.ratioX)
                w = shape.width; h = shape.height; angle = shape.rotation
            }
            a.stickerView!!.addStickerWhenReady(sticker, point, (w / a.ratioX).toInt(), (h / a.ratioX).toInt(), angle)
        }

        /** Adds a character with its faces, rendered by BitmapComposer. */
        @JvmStatic
        fun addCharacterSticker(a: CaricaturePosterActivity, db: DatabaseHelper, info: StickerInfo) {
            // Faces are read by the info's order. Position and size are divided by ratioX, as for
            // the other layers.
            val faces = db.getCharacterFaces(info.order)
            val item = ImageStickerItem(a, info, faces)
            item.bitmap = BitmapComposer(a).render(info, faces)
            item.source = "LOCAL"
            a.stickerView!!.addStickerWhenReady(item, PointF(info.x / a.ratioX, info.y / a.ratioX),
                (info.width / a.ratioX).toInt(), (info.height / a.ratioX).toInt(), info.rotation)
        }

        /** Saves the picture and hands it to the share screen. */
        @JvmStatic
        suspend fun shareDesignAsync(a: CaricaturePosterActivity) {
            // A failed save returns without any message.
            val path = a.saveImage() ?: return
            a.startActivity(Intent(a, ShareActivity::class.java).putExtra("path", path))
        }

        /** Saves the picture and the draft, then offers to share it. */
        @JvmStatic
        suspend fun saveDesignAsync(a: CaricaturePosterActivity) {
            // The draft is stored only after the PNG exists, because the draft keeps its path.
            val path = a.saveImage()
            if (path == null) {
                Toast.makeText(a, StringIdResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                return
            }
            a.saveDraft(path)
            val view = View.inflate(a, LayoutIdResources.save_dialog, null)
            val dialog = AlertDialog.Builder(a).setView(view).create()
            // The dialog's share button opens the same share screen as shareDesignAsync.
            view.findViewById<View>(ViewIdResources.share)!!.setOnClickListener {
                dialog.dismiss()
                a.startActivity(Intent(a, ShareActivity::class.java).putExtra("path", path))
            }
            view.findViewById<View>(ViewIdResources.cancel)!!.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
