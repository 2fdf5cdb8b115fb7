/*
 * Shows the saved faces in a five-column grid and lets the user select one, then share, edit or
 * delete it, or start a new face from the camera. Selecting a face through the adapter callback
 * records its position and database id and opens the bottom action bar. The share action swaps
 * that bar for a panel of square sizes. Picking a size shows a progress HUD and launches a
 * coroutine that renders the face on a square background off the main thread, saves it, then
 * dismisses the HUD and hands the saved path to ShareHelper on the main thread. Grid data is
 * re-read from DatabaseHelper when the view is created, after a deletion, and one second after
 * each resume.
 */
package app.avatar2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FaceAdapter
import app.avatar.AvatarRenderer2
import app.core.ShareHelper
import app.db.DatabaseHelper
import app.face.FaceTemplate
import app.image.ImageUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.fennotro.avatarlibrary.activity.CameraActivity
import com.fennotro.avatarlibrary.activity.EditAvatarActivity
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

class AvatarFragment : Fragment(), CoroutineScope {
    // Members

    private val scope = MainScope()
    /**
     * Delegating to scope means a launch on the fragment itself joins the same job that onDestroy
     * cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var lay_main: ConstraintLayout
    lateinit var rvFace: RecyclerView
    lateinit var lay_NewFace: LinearLayout
    lateinit var mFaceAdapter: FaceAdapter
    /**
     * reloadFaces replaces this list, not just refills it; deleteFaceAt indexes it with
     * selectedPosition, so it must be the list the current adapter shows.
     */
    private var faceInfoList: ArrayList<FaceTemplate> = ArrayList()
    /**
     * Screen width in pixels minus 20 dp, set in onCreateView before the first grid setup; each
     * grid cell gets a fifth of it.
     */
    private var faceWidth: Float = 0.toFloat()
    private var shareHelper: ShareHelper? = null
    private var progressHud : KProgressHUD? = null

    private var param1: String? = null
    private var param2: String? = null

    // Bottom View
    lateinit var lay_BottomView: LinearLayout
    lateinit var lay_BottomViewSize: LinearLayout
    lateinit var lay_shareAvatar: LinearLayout
    lateinit var lay_editAvatar: LinearLayout
    lateinit var lay_deleteAvatar: LinearLayout

    // Logos
    lateinit var lay_Logo: LinearLayout
    lateinit var lay_googleLogo: LinearLayout
    lateinit var lay_facebookLogo: LinearLayout
    lateinit var lay_twitterLogo: LinearLayout
    lateinit var lay_linkedInLogo: LinearLayout
    lateinit var txt_logo: TextView
    lateinit var txt_googleLogo: TextView
    lateinit var txt_facebookLogo: TextView
    lateinit var txt_twitterLogo: TextView
    lateinit var txt_linkedInLogo: TextView

    /**
     * -1 means nothing is selected yet; onEditClick checks selectedFaceId against -1, and
     * deleteFaceAt acts only on ids above zero.
     */
    private var selectedPosition = -1
    private var selectedFaceId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Load UI
        val view = inflater.inflate(LayoutIdResources.fragment_avatar, container, false)

        // Views are bound before any listener is set below, because every handler reads these
        // lateinit fields.
        lay_BottomView = view.findViewById(ViewIdResources.lay_BottomView)
        lay_BottomViewSize = view.findViewById(ViewIdResources.lay_BottomViewSize)
        lay_shareAvatar = view.findViewById(ViewIdResources.lay_shareAvatar)
        lay_editAvatar = view.findViewById(ViewIdResources.lay_editAvatar)
        lay_deleteAvatar = view.findViewById(ViewIdResources.lay_deleteAvatar)

        lay_main = view.findViewById(ViewIdResources.lay_main)
        rvFace = view.findViewById(ViewIdResources.rvFace)
        lay_NewFace = view.findViewById(ViewIdResources.lay_NewAvatar)

        // Logos
        lay_Logo = view.findViewById(ViewIdResources.lay_Logo)
        lay_googleLogo = view.findViewById(ViewIdResources.lay_googleLogo)
        lay_facebookLogo = view.findViewById(ViewIdResources.lay_facebookLogo)
        lay_twitterLogo = view.findViewById(ViewIdResources.lay_twitterLogo)
        lay_linkedInLogo = view.findViewById(ViewIdResources.lay_linkedInLogo)
        txt_logo = view.findViewById(ViewIdResources.txt_logo)
        txt_googleLogo = view.findViewById(ViewIdResources.txt_googleLogo)
        txt_facebookLogo = view.findViewById(ViewIdResources.txt_facebookLogo)
        txt_twitterLogo = view.findViewById(ViewIdResources.txt_twitterLogo)
        txt_linkedInLogo = view.findViewById(ViewIdResources.txt_linkedInLogo)

        // Set logo texts with their sizes
        txt_logo.text = requireActivity().resources.getString(StringIdResources.logo) + " (1080 * 1080)"
        txt_googleLogo.text = requireActivity().resources.getString(StringIdResources.google_logo) + " (250 * 250)"
        txt_facebookLogo.text = requireActivity().resources.getString(StringIdResources.facebook_logo) + " (200 * 200)"
        txt_twitterLogo.text = requireActivity().resources.getString(StringIdResources.twitter_logo) + " (400 * 400)"
        txt_linkedInLogo.text = requireActivity().resources.getString(StringIdResources.linkedin_logo) + " (300 * 300)"

        shareHelper = ShareHelper()
        // The HUD comes from the shared ShareHelper instance, while the share itself later goes
        // through the separate shareHelper created on the line above.
        progressHud = ShareHelper.getInstance().createProgressDialog(requireActivity())

        lay_NewFace.setOnClickListener { v ->

            onNewFaceClick(v)
        }

        // If dpToPx gives 60 on a 1080-pixel-wide screen, faceWidth is 1020 and setupFaceGrid
        // makes cells 204 pixels wide.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        faceWidth = (width - ImageUtils.dpToPx(context, 20)).toFloat()

        // Set face adapter
        reloadFaces()

        lay_shareAvatar.setOnClickListener { v -> onShareClick(v) }
        lay_editAvatar.setOnClickListener { v -> onEditClick(v) }
        lay_deleteAvatar.setOnClickListener { v -> onDeleteClick(v) }
        // Both touch listeners return false, so the touch still reaches the view's own handling,
        // such as grid scrolling and item clicks; they only close the two bottom panels.
        lay_main.setOnTouchListener { v, event -> onBottomTouch() }
        rvFace.setOnTouchListener { v, event -> onGridTouch() }

        lay_Logo.setOnClickListener { v -> onLogoClick(v) }
        lay_googleLogo.setOnClickListener { v -> onGoogleLogoClick(v) }
        lay_facebookLogo.setOnClickListener { v -> onFacebookLogoClick(v) }
        lay_twitterLogo.setOnClickListener { v -> onTwitterLogoClick(v) }
        lay_linkedInLogo.setOnClickListener { v -> onLinkedInLogoClick(v) }

        return view
    }

    override fun onDestroy() {
        // Cancelling stops any render or share coroutine still running, so it cannot touch the
        // activity after destruction.
        scope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Back from the camera or the editor: the new or edited face shows in the grid.
        scheduleRefresh(false)
    }

    // Face adapter - START
    private fun setupFaceGrid(faces: ArrayList<FaceTemplate>) {
        // One fifth of faceWidth per cell, matching the five spans of the GridLayoutManager below.
        val width = (faceWidth / 5).toInt()
        // A new adapter is built on every reload; its callback passes the list position and the
        // database face id of the tapped item.
        mFaceAdapter = FaceAdapter(context, faces, width, false) { position, faceId -> onFaceItemSelected(position, faceId) }
        val layoutManager = GridLayoutManager(context, 5)
        rvFace.layoutManager = layoutManager
        rvFace.adapter = mFaceAdapter
    }

    /**
     * Records the selection and shows the action bar, then hides the delete button for faces the
     * database reports as "FREE FACE". If the lookup throws, the delete button keeps its previous
     * visibility; the helper is closed in every case.
     */
    private fun onFaceItemSelected(position: Int, faceId : Int) {
        // Set selected face id.
        this@AvatarFragment.selectedPosition= position
        this@AvatarFragment.selectedFaceId = faceId

        // Show View
        this@AvatarFragment.lay_BottomView.visibility = View.VISIBLE

        // Free faces can't be deleted
        var databaseHelper: DatabaseHelper? = null
        try {
            databaseHelper = DatabaseHelper.getInstance(context)
            val faceType = databaseHelper.getFaceType(faceId)
            if(faceType.equals("FREE FACE")){
                this@AvatarFragment.lay_deleteAvatar.visibility = View.GONE
            }
            else{
                this@AvatarFragment.lay_deleteAvatar.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            databaseHelper?.close()
        }
    }
    // Face adapter - END

    private fun onNewFaceClick(v : View) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.putExtra("fromActivity", "Avatar")
        // The new face reaches the grid through the delayed reload that onResume schedules.
        startActivityForResult(intent, 1927)
    }

    private fun onShareClick(v: View) {
        // Sharing replaces the action bar with the size panel; a size button then closes that
        // panel too.
        if (lay_BottomView.visibility == View.VISIBLE) {
            lay_BottomView.visibility = View.GONE
        }
        if (lay_BottomViewSize.visibility != View.VISIBLE) {
            lay_BottomViewSize.visibility = View.VISIBLE
        }
    }

    private fun onEditClick(v: View) {
        // With no selection no editor opens, but the action bar still closes below.
        if(selectedFaceId != -1){
            val intent = Intent(context, EditAvatarActivity::class.java)
            intent.putExtra("FaceId", selectedFaceId)
            intent.putExtra("EditFace", true)
            intent.putExtra("path", "")
            intent.putExtra("isFrom", "")
            intent.putExtra("Gender", "")
            startActivity(intent)
        }
        if(lay_BottomView!!.visibility == View.VISIBLE){
            lay_BottomView!!.visibility = View.GONE
        }
    }

    private fun onDeleteClick(v: View) {
        // Delete
        deleteSelectedFace(selectedFaceId)

        if(lay_BottomView!!.visibility == View.VISIBLE){
            lay_BottomView!!.visibility = View.GONE
        }
    }

    private fun onBottomTouch(): Boolean {
        if(lay_BottomView!!.visibility == View.VISIBLE){
            lay_BottomView!!.visibility = View.GONE
        }
        if(lay_BottomViewSize!!.visibility == View.VISIBLE){
            lay_BottomViewSize!!.visibility = View.GONE
        }
        return false
    }

    private fun onGridTouch(): Boolean {
        if(lay_BottomView!!.visibility == View.VISIBLE){
            lay_BottomView!!.visibility = View.GONE
        }
        if(lay_BottomViewSize!!.visibility == View.VISIBLE){
            lay_BottomViewSize!!.visibility = View.GONE
        }
        return false
    }

    // Save logo functions - START
    private fun onLogoClick(v: View) {
        // The HUD is shown before the coroutine starts and is dismissed in shareAvatar on the main
        // thread once the image is saved; the other four size handlers follow the same order.
        progressHud!!.show()
        if (lay_BottomViewSize!!.visibility == View.VISIBLE)
            lay_BottomViewSize!!.visibility = View.GONE
        scope.launch {
            shareAvatar(1080)
        }
    }

    private fun onGoogleLogoClick(v: View) {
        progressHud!!.show()
        if (lay_BottomViewSize!!.visibility == View.VISIBLE)
            lay_BottomViewSize!!.visibility = View.GONE
        scope.launch {
            shareAvatar(250)
        }
    }

    private fun onFacebookLogoClick(v: View) {
        progressHud!!.show()
        if (lay_BottomViewSize!!.visibility == View.VISIBLE)
            lay_BottomViewSize!!.visibility = View.GONE
        scope.launch {
            shareAvatar(200)
        }
    }

    private fun onTwitterLogoClick(v: View) {
        progressHud!!.show()
        if (lay_BottomViewSize!!.visibility == View.VISIBLE)
            lay_BottomViewSize!!.visibility = View.GONE
        scope.launch {
            shareAvatar(400)
        }
    }

    private fun onLinkedInLogoClick(v: View) {
        progressHud!!.show()
        if (lay_BottomViewSize!!.visibility == View.VISIBLE)
            lay_BottomViewSize!!.visibility = View.GONE
        scope.launch {
            shareAvatar(300)
        }
    }
    // Save logo functions - END

    // Reload Faces functions - START
    fun scheduleRefresh(isProgress: Boolean) {
        // Handler() posts to the looper of the calling thread, the main thread when called from
        // onResume; each call schedules its own reload, so repeated resumes queue several.
        Handler().postDelayed({
            reloadFaces()
        }, 1000)
    }

    /**
     * Uses the shared helper instance and closes it afterwards; exceptions and errors are printed
     * and not rethrown, so a failed delete leaves the grid unchanged.
     */
    private fun deleteSelectedFace(faceId: Int) {
        var databaseHelper: DatabaseHelper? = null
        try {
            databaseHelper = DatabaseHelper.getInstance(context)
            deleteFaceAt(databaseHelper, faceId)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            databaseHelper?.close()
        }
    }

    /**
     * Tries up to three ways to remove the file: a direct delete, a delete through the canonical
     * path, then Context.deleteFile by name, which only reaches the app's private files directory.
     * The result is from the last attempt made, and the media scanner is told about the path
     * either way. Any exception returns the result so far.
     */
    private fun deleteFile4(uri: Uri): Boolean {
        var isDelete = false
        try {
            val file = File(uri.path)
            isDelete = file.delete()
            if (file.exists()) {
                try {
                    isDelete = file.canonicalFile.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (file.exists()) {
                   isDelete = requireActivity().applicationContext.deleteFile(file.name)
                }
            }
            requireActivity().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        } catch (e: Exception) {

        }
        return isDelete;
    }

    private fun deleteFaceAt(databaseHelper: DatabaseHelper, faceId: Int) {
        // Short-circuit order: the database row is deleted only for ids above zero, and the toast,
        // file delete and reload happen only when the database reports success.
        if (faceId > 0 && databaseHelper.deleteFaceMaster(faceId)) {
            Toast.makeText(context, requireActivity().resources.getString(StringIdResources.deleted), Toast.LENGTH_SHORT).show()
            // selectedPosition must still point at the deleted face in faceInfoList; its thumbnail
            // path is parsed as a URI, and deleteFile4 uses only the path part.
            val uri : Uri = Uri.parse(faceInfoList[selectedPosition].thumB_PATH)
            deleteFile4(uri)
            reloadFaces()
        }
    }

    /**
     * Opens its own DatabaseHelper instead of the shared instance and closes it in finally. The
     * clear empties the list object the current adapter was built with before the database result
     * replaces it; when no faces come back, the grid is not rebuilt.
     */
    private fun reloadFaces() {
        try {
            // Clear face collection
            faceInfoList.clear()

            val databaseHelper = DatabaseHelper(context)
            try {
                val faces = databaseHelper.freeAndMyFaces

                faceInfoList = faces
                if (faceInfoList.size > 0) {
                    setupFaceGrid(faceInfoList)
                }
            } finally {
                databaseHelper.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from scope.launch on the main thread: rendering and saving run on Default inside
     * createFaceBitmap, and the HUD and share calls switch back to Main because they touch the UI.
     */
    private suspend fun shareAvatar(imageWidth: Int) {
        // Create face bitmap
        val imagePath = createFaceBitmap(imageWidth)

        // Back to UI
        withContext(Dispatchers.Main) {
            if(progressHud!!.isShowing) {
                progressHud!!.dismiss()
            }
            shareHelper!!.shareImage(requireActivity(), imagePath)
        }
    }

    /**
     * Renders the face selected when the coroutine runs, scales it into an imageWidth square, and
     * draws it over the bg_squre drawable scaled to the same size. It then saves the result
     * through ImageUtils.saveAvatarTemp and returns the path that function gives.
     */
    private suspend fun createFaceBitmap(imageWidth: Int): String {
        return withContext(Dispatchers.Default) {
            val avatarRenderer = AvatarRenderer2(requireActivity())
            val renderer = avatarRenderer.renderFace(selectedFaceId, null, true, true, false)

            val bmpMask = ImageUtils.scaleBitmap(renderer, imageWidth, imageWidth)

            val resultBitmap = Bitmap.createBitmap(imageWidth, imageWidth, Bitmap.Config.ARGB_8888)

            val mutableBitmap = Bitmap.createScaledBitmap(resultBitmap, imageWidth, imageWidth, false)

            val canvas = Canvas(mutableBitmap)
            // The background is looked up by name at runtime, so the drawable must exist under
            // exactly this name in the app package.
            val bg = resources.getIdentifier("bg_squre",  "drawable", requireActivity().packageName)
            val decodeResourceBg = BitmapFactory.decodeResource(getResources(), bg)
            val bgMask = Bitmap.createScaledBitmap(decodeResourceBg, imageWidth, imageWidth,true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.setAntiAlias(true)
            canvas.drawBitmap(bgMask, 0f, 0f, paint)

            // Center the face on the square background
            if (mutableBitmap.width > bmpMask.width) {
                val left = (mutableBitmap.width - bmpMask.width) / 2
                canvas.drawBitmap(bmpMask, left.toFloat(), 0f, paint)
            } else if (mutableBitmap.height > bmpMask.height) {
                val top = (mutableBitmap.height - bmpMask.height) / 2
                canvas.drawBitmap(bmpMask, 0f, top.toFloat(), paint)
            } else {
                canvas.drawBitmap(bmpMask, 0f, 0f, paint)
            }

            ImageUtils.saveAvatarTemp(requireActivity(), mutableBitmap)
        }
    }

    companion object
}
