/*
 * Fills a grid of hair styles from HairModel items. Row 0 always shows a bundled "none" drawable.
 * Every other row loads a URL, decrypted from the item's imageName by JniUtils, through Glide, and
 * HairLoadListener hides the progress bar when the image is ready. Two indices are kept:
 * selectedPosition picks which cell gets the highlighted border, and hairPosition is only stored
 * and read back by its getter. Both setters just store the value, so the caller must refresh the
 * list afterwards. Taps go to the HairCallback given through setListener, which must be set before
 * the first tap.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.model.HairModel
import app.res2.DrawableRes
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

internal class HairAdapter(private val context: Context, private var items: ArrayList<HairModel>, private val size: Int) :
    RecyclerView.Adapter<HairAdapter.HairViewHolder>() {

    /**
     * -1 matches no cell, so every cell starts with the plain border.
     */
    private var selectedPosition = -1
    /**
     * Nothing inside this adapter reads hairPosition except getHairPosition.
     */
    private var hairPosition = -1

    private var listener: HairCallback? = null

    fun setListener(listener: HairCallback) {
        this.listener = listener
    }

    fun setHairPosition(position: Int) {
        this.hairPosition = position
    }


    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun getHairPosition(): Int {
        return hairPosition
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HairViewHolder, position: Int) {

        holder.progressBar.visibility = View.VISIBLE
        // Same sizing as the face grid. For example, with size 200 and an 8 dp value of 16.0 px,
        // the height is 184.
        holder.rippleView.layoutParams.height = (size - ImageUtils.dpToPx(context, 8)).toInt()
        if (position == 0) {
            // Row 0's load has no listener, so its progress bar is hidden at once instead of
            // waiting for a callback.
            holder.progressBar.visibility = View.GONE
            // items[0] is never used for the image. It still needs to exist, because a tap on row
            // 0 passes items[0] to the listener.
            Glide.with(context).load(DrawableRes.ic_none_black).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(holder.imageView)
        } else {
            val image = items[position].imageName
            val url = JniUtils.decryptResourceJNI(context, image)
            // Caches the fetched source data on disk and scales the image to fit inside the cell
            // without cropping.
            Glide.with(context).load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).centerInside().listener(HairLoadListener(holder)).into(holder.imageView)
        }

        // Only the single selected cell gets the toggle border. All other cells are reset to the
        // plain border, which also clears the border from recycled holders.
        if (selectedPosition == position) {
            val id = context.resources.getIdentifier("squareborder_toggle", "drawable", context.packageName)
            holder.container.setBackgroundResource(id)
        } else {
            val id = context.resources.getIdentifier("squareborder", "drawable", context.packageName)
            holder.container.setBackgroundResource(id)
        }

        holder.container.setOnClickListener { view -> onItemClick(position, view) }

    }

    private fun onItemClick(position: Int, view: View) {
        // Throws NullPointerException if setListener was never called. The position comes from
        // bind time.
        listener!!.onHairSelected(position, items[position])
    }

    private class HairLoadListener(private val holder: HairViewHolder) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

            // A failed load leaves the progress bar visible. Returning false keeps Glide's default
            // failure handling.
            holder.progressBar.visibility = View.VISIBLE
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

            // Returning false lets Glide still set the drawable into the ImageView.
            holder.progressBar.visibility = View.GONE
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HairViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.row_hair, parent, false)
        return HairViewHolder(itemView)
    }

    inner class HairViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rippleView: View = itemView.findViewById(IdRes.rippleView)
        val container: View = itemView.findViewById(IdRes.cont)
        val imageView: ImageView = itemView.findViewById(IdRes.ivImage)
        private val proVersionIcon: ImageView = itemView.findViewById(IdRes.img_proversion)
        val progressBar: ProgressBar = itemView.findViewById(IdRes.progressBar)

    }
}
