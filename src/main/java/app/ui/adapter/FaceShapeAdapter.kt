/*
 * Fills a grid of face shapes, one cell per FaceShapeModel. The image URL for each cell comes from
 * JniUtils.decryptResourceJNI applied to the model's imageName. Glide loads it, and
 * FaceShapeLoadListener hides the cell's progress bar once the image is ready. The selected cell
 * gets a different background drawable, looked up by name. setSelectedPosition only stores the
 * index, so the owner must refresh the grid afterwards. Taps go to the callback passed to the
 * constructor.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.model.FaceShapeModel
import app.res2.ColorRes
import app.res2.IdRes
import app.res2.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fennotro.jnilibrary.JniUtils

internal class FaceShapeAdapter(
    private val context: Context,
    private var faceShapes: ArrayList<FaceShapeModel>,
    private val size: Int,
    private val callback: FaceShapeCallback
) : RecyclerView.Adapter<FaceShapeAdapter.FaceShapeViewHolder>() {

    /**
     * -1 matches no cell, so every cell gets the plain border until a selection is stored.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return faceShapes.size
    }

    override fun onBindViewHolder(holder: FaceShapeViewHolder, position: Int) {

        // Shown on every bind because a recycled holder may still have it hidden from an earlier
        // load; only the load listener hides it again.
        holder.progressBar.visibility = View.VISIBLE
        // The cell height is size minus 8 dp in pixels. For example, with size 200 and dpToPx
        // returning 16.0, the height is 184.
        holder.rippleView.layoutParams.height = (size - ImageUtils.dpToPx(context, 8)).toInt()

        val image = faceShapes[position].imageName
        val url = JniUtils.decryptResourceJNI(context, image)
        // DiskCacheStrategy.DATA caches the fetched source data on disk rather than the resized
        // result. centerInside scales the image down to fit the cell without cropping it.
        Glide.with(context).load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).centerInside().listener(FaceShapeLoadListener(holder)).into(holder.imageView)

        // Every face image is tinted the same faceColor, whatever colors the source image has.
        holder.imageView.setColorFilter(ContextCompat.getColor(context, ColorRes.faceColor))

        if (selectedPosition == position) {
            val id = context.resources.getIdentifier("squareborder_toggle", "drawable", context.packageName)
            holder.container.setBackgroundResource(id)
        } else {
            val id = context.resources.getIdentifier("squareborder", "drawable", context.packageName)
            holder.container.setBackgroundResource(id)
        }

        // The click keeps the position from this bind, and that position is also used to index
        // faceShapes when the cell is tapped.
        holder.container.setOnClickListener { view -> onItemClick(position, view) }

    }

    private fun onItemClick(position: Int, view: View) {
        callback.onFaceShapeSelected(position, faceShapes[position])
    }

    private class FaceShapeLoadListener(private val holder: FaceShapeViewHolder) : RequestListener<Drawable> {

        /**
         * On failure the progress bar stays visible. Returning false leaves the failure for
         * Glide's normal target handling.
         */
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

            holder.progressBar.visibility = View.VISIBLE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            // Returning false lets Glide still put the drawable into the ImageView.
            holder.progressBar.visibility = View.GONE
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceShapeViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes.row_hair, parent, false)
        return FaceShapeViewHolder(itemView)
    }

    inner class FaceShapeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rippleView: View = itemView.findViewById(IdRes.rippleView)
        val container: View = itemView.findViewById(IdRes.cont)
        val imageView: ImageView = itemView.findViewById(IdRes.ivImage)
        private val proVersionIcon: ImageView = itemView.findViewById(IdRes.img_proversion)
        val progressBar: ProgressBar = itemView.findViewById(IdRes.progressBar)

    }
}
