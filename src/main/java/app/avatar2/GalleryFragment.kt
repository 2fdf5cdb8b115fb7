/*
 * Shows the image files from a fixed folder under the public DCIM directory as a two-column
 * staggered grid, with tap-to-share and a delete confirmation. onCreateView finds the views and
 * starts LoadImagesTask. Its background step fills the shared images list through fetchImages, and
 * its post step either builds a new GalleryAdapter or shows subLayout when nothing was found. The
 * adapter forwards taps through IntCallback: onPositionChanged opens ShareActivity and
 * onPositionSelected opens showDeleteDialog. A confirmed delete clears the list and starts a new
 * LoadImagesTask, so each change rebuilds the adapter from disk.
 */
package app.avatar2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.IntCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalvato.caricatureCartoonsToon.DrawableIds
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import com.zalvato.caricatureCartoonsToon.activity.ShareActivity
import app.util.DisplayUtil
import java.io.File
import java.io.IOException

class GalleryFragment : Fragment() {

    companion object

    private var recyclerView: RecyclerView? = null
    private var adapter: GalleryAdapter? = null
    private var images: ArrayList<Uri?>? = null

    private var subLayout: LinearLayout? = null
    private var loadTask: LoadImagesTask? = null
    private var progressBar: ProgressBar? = null
    private var dialog: AlertDialog? = null

    /**
     * These are matched case-sensitively against the end of the absolute path, so a name like
     * x.Jpg is skipped; no two of the six endings can match the same name, so each file is added
     * at most once.
     */
    private val imageExtensions =
            arrayOf(".jpg", ".JPG", ".jpeg", ".JPEG", ".png", ".PNG")


    /**
     * Collects file URIs grouped by last-modified time, then flattens the groups into one list.
     * Files that share a timestamp stay together in listing order, and the groups come out in the
     * HashMap's key iteration order, which is not sorted here.
     */
    private fun fetchImages(): ArrayList<Uri?> {
        val found = arrayListOf<Uri?>()
        // last-modified time -> image uris
        val imagesByTime = HashMap<Long, ArrayList<Uri>>()
        val extStore =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)


        val folder = File(extStore, "Caricature Cartoons Toon")


        if (folder.isDirectory) {
            val folderFiles = folder.listFiles()
            // listFiles returns null on an I/O error; that case and an empty folder both give an
            // empty result.
            if (folderFiles != null && folderFiles.size > 0) {
                for (file in folderFiles) {
                    if (!file.isDirectory) {
                        for (extension in imageExtensions) {
                            if (file.absolutePath.endsWith(extension)) {
                                val modified = file.lastModified()
                                val imageUri = Uri.fromFile(file)
                                imagesByTime.getOrPut(modified) { arrayListOf() }.add(imageUri)
                            }
                        }
                    }
                }
            }
        }

        val times = ArrayList(imagesByTime.keys)

        for (i in times.indices) {
            found.addAll(imagesByTime[times[i]]!!)
        }
        return found
    }

    private fun setupAdapter(uris: ArrayList<Uri?>?) {
        // The layout has two vertical columns; the adapter gets the full screen width and sizes
        // each cell to half of it.
        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.setHasFixedSize(true)
        val width = DisplayUtil().getScreenWidth(context as Activity?)
        adapter = GalleryAdapter(requireActivity(), uris, width)
        recyclerView!!.adapter = adapter

        // Positions index the uris list handed to the adapter, which is the fragment's images
        // list.
        adapter!!.setItemClickListener(object : IntCallback {
            override fun onPositionChanged(position: Int) {
                try {
                    val intent = Intent(activity!!, ShareActivity::class.java)
                    // ShareActivity receives the file-system path of the tapped image under the
                    // extra key path.
                    intent.putExtra("path", uris!![position]!!.path)
                    context!!.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPositionSelected(position: Int) {
                showDeleteDialog(position)
            }
        })

    }

    /**
     * Tries a plain delete, then the canonical path. Returns false if the file still exists
     * afterwards, or if the uri or its path is null.
     */
    private fun deleteImage(uri: Uri?): Boolean {
        var fdelete = false
        try {
            val file = File(uri!!.path)
            fdelete = file.delete()
            if (file.exists()) {
                try {
                    // canonicalFile resolves the path to its canonical form, so this second
                    // attempt deletes through that resolved path.
                    fdelete = file.canonicalFile.delete()
                } catch (iex: IOException) {
                    iex.printStackTrace()
                }

                if (file.exists()) {
                    fdelete = false
                }
            }
        } catch (e: Exception) {
            // Any exception shows the something_went_wrong toast and leaves the result false.
            Toast.makeText(
                activity,
                resources.getString(
                    StringIdResources.something_went_wrong
                ),
                Toast.LENGTH_SHORT
            )
                .show()

        }

        return fdelete
    }

    /**
     * Runs fetchImages off the main thread and then switches the grid or the empty-state layout on
     * the main thread. The fragment's images field carries the result between the two steps, and
     * the returned string is never read.
     */
    inner class LoadImagesTask : AsyncTask<String, Void, String>() {
        override fun onPreExecute() {
            progressBar?.visibility = View.VISIBLE

        }

        override fun doInBackground(vararg params: String): String {
            try {
                images = fetchImages()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return "yes"
        }

        override fun onPostExecute(result: String) {
            try {
                progressBar?.visibility = View.GONE
                // A non-empty list builds a fresh adapter and shows the grid; an empty list hides
                // the grid and shows subLayout.
                if (images!!.size > 0) {
                    setupAdapter(images)
                    getRecyclerView()!!.visibility = View.VISIBLE
                    getSubLayout()!!.visibility = View.GONE
                } else {
                    getRecyclerView()!!.visibility = View.GONE
                    getSubLayout()!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Builds a non-cancelable confirmation dialog from the dialog_delete layout. dialog is
     * assigned before show, so both click handlers dismiss the dialog that is currently displayed.
     */
    fun showDeleteDialog(position: Int) {
        val builder: AlertDialog.Builder?
        builder = if (activity != null) AlertDialog.Builder(activity!!) else null
        builder?.setCancelable(false)
        val viewlayout = View.inflate(context, LayoutIdResources.dialog_delete, null)
        builder?.setView(viewlayout)
        val yes = viewlayout.findViewById<View>(ViewIdResources.yes) as CardView
        val cancel = viewlayout.findViewById<View>(ViewIdResources.cancel) as CardView
        val heading = viewlayout.findViewById<View>(ViewIdResources.tvBackDilaogTitle) as TextView
        heading.text = resources.getString(
            StringIdResources.do_you_want_to_delete
        )

        yes.setOnClickListener {
            dialog!!.dismiss()
            // The list is cleared and reloaded only after a successful delete.
            // notifyDataSetChanged first empties the current grid, then the new task rereads the
            // folder and replaces the adapter.
            if (deleteImage(images!![position])) {
                images!!.clear()
                adapter?.notifyDataSetChanged()
                loadTask = LoadImagesTask()
                loadTask!!.execute("")
            }
        }

        cancel.setOnClickListener {
            dialog!!.dismiss()
        }
        dialog = builder?.create()
        dialog!!.show()
    }

    /**
     * Binds image URIs to cards whose height follows each image's aspect ratio; columnWidth is the
     * screen width and is halved for each cell.
     */
    class GalleryAdapter(
        private val context: Context,
        private var items: ArrayList<Uri?>?,
        private val columnWidth: Int
    ) : RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>() {

        private var itemClickListener: IntCallback? = null

        override fun getItemCount(): Int {
            return items!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {


            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIdResources.inflate, parent, false)
            val vh_ = ImageViewHolder(view)

            // Focusability is cleared on the parent RecyclerView each time a holder is created.
            parent.isFocusable = false
            parent.isFocusableInTouchMode = false


            return vh_
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // inJustDecodeBounds reads only the image dimensions and allocates no pixels. Example:
            // a columnWidth of 1080 gives a cell width of 540, and a 1000x1500 image then gets
            // height 540 / 1000 * 1500 = 810.
            val options_ = BitmapFactory.Options()
            options_.inJustDecodeBounds = true
            val path = items!![position]!!.path
            BitmapFactory.decodeFile(File(path).absolutePath, options_)
            val imageHeight = options_.outHeight
            val imageWidth = options_.outWidth
            val width = (columnWidth / 2).toFloat()


            holder.stickerLayout.layoutParams.width = width.toInt()
            holder.stickerLayout.layoutParams.height = (width / imageWidth * imageHeight).toInt()

            // The listeners capture the position at bind time and reach the fragment through
            // itemClickListener, which setupAdapter sets right after it creates the adapter.
            holder.stickerLayout.setOnClickListener { onItemClick(position, it) }
            holder.deleteButton.setOnClickListener { onDeleteClick(position, it) }


            // DATA caches the original source bytes on disk; the same drawable serves as both the
            // placeholder and the error image.
            Glide.with(context)
                .load(items!![position].toString())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(DrawableIds.ic_loaderror)
                .centerCrop()
                .error(DrawableIds.ic_loaderror)
                .into(holder.imageView)


        }

        private fun onDeleteClick(i: Int, view: View) {
            itemClickListener!!.onPositionSelected(i)
        }


        private fun onItemClick(i: Int, view: View) {
            itemClickListener!!.onPositionChanged(i)

        }


        fun setItemClickListener(onItemClickFilter: IntCallback) {
            itemClickListener = onItemClickFilter
        }


        class ImageViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
            val stickerLayout: LinearLayout = rootView.findViewById<View>(ViewIdResources.ll_sticker) as LinearLayout
            val imageView: ImageView = rootView.findViewById<View>(ViewIdResources.iv_sticker) as ImageView
            val deleteButton: ImageView = rootView.findViewById<View>(ViewIdResources.delete) as ImageView
        }
    }


    /**
     * Requests a garbage collection and a finalization pass before the normal destroy; System.gc
     * is only a request that the runtime may defer.
     */
    override fun onDestroy() {
        System.gc()
        Runtime.getRuntime().runFinalization()
        System.runFinalization()

        super.onDestroy()

    }

    /**
     * JvmName exposes this accessor to Java as recyclerViewOrNull; LoadImagesTask uses it and
     * getSubLayout to switch visibility.
     */
    @JvmName("recyclerViewOrNull")
    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun getSubLayout(): LinearLayout? {
        return subLayout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(LayoutIdResources.fragment_gallery, container, false)

        recyclerView = root.findViewById<View>(ViewIdResources.mRecycleView) as RecyclerView
        subLayout = root.findViewById<View>(ViewIdResources.subLayout) as LinearLayout
        progressBar = root.findViewById<View>(ViewIdResources.progress_bar) as ProgressBar

        // The progress bar starts hidden; LoadImagesTask.onPreExecute shows it when loading begins
        // and onPostExecute hides it again.
        progressBar!!.visibility = View.GONE


        loadTask = LoadImagesTask()
        loadTask!!.execute("")

        return root

    }
}
