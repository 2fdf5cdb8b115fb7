/*
 * Shows a list of style entries as thumbnails and reports taps through a StringCallback. When the
 * type is "LOCAL", each thumbnail is a drawable name resolved at bind time. For any other type,
 * the thumbnail is a file name appended to the API base URL under "Preview/", and a progress bar
 * shows while Glide fetches it. A tap passes the entry's id, its thumbnail and the adapter's type
 * to the callback, which must be set with setItemClickFilter before any row is tapped.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.StringCallback
import app.core.StyleEntry
import app.facetemplate.ApiUrls
import com.bumptech.glide.Glide
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class CharacterListAdapter(
    private val context: Context,
    private val characterList: ArrayList<StyleEntry>,
    private val enabled: Boolean,
    private val type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickFilter: StringCallback? = null
    private var lastPosition = -1

    /**
     * The !! means a tap before setItemClickFilter throws a NullPointerException. The callback
     * gets the id and thumbnail as strings, plus this adapter's type.
     */
    private fun onItemClicked(adapter: CharacterListAdapter, position: Int, view: View?) {
        adapter.itemClickFilter!!.onResult(
            adapter.characterList[position].id.toString()
                , adapter.characterList[position].thumbnail.toString(),
            adapter.type
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIdResources.row_character,
            parent, false
        )

        val viewHolder = ItemViewHolder(view)
        view.id = viewType
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return viewHolder
    }

    fun setItemClickFilter(onItemClickFilter: StringCallback) {
        this.itemClickFilter = onItemClickFilter
    }

    override fun getItemCount(): Int {
        return characterList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same row.
     * onCreateViewHolder copies this value into the view id.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    fun bindItem(viewHolder: ItemViewHolder, position: Int) {
        // Both badges are hidden on every bind, whatever the entry holds.
        viewHolder.proVersionImage.visibility = View.GONE
        viewHolder.downloadImage.visibility = View.GONE

        // Only an exact, case-sensitive match of "LOCAL" reads from packaged drawables. Every
        // other value takes the network branch.
        if (type == "LOCAL") {
            viewHolder.progressBar.visibility = View.GONE
            val item = characterList[position]
            val drawableResourceface = context.resources.getIdentifier(
                item.thumbnail,
                "drawable", context.packageName
            )
            Glide.with(context).load(drawableResourceface)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(viewHolder.image)
        } else {
            viewHolder.progressBar.visibility = View.VISIBLE
            // Nothing is inserted between the base URL and "Preview/". With a thumbnail of
            // "a.png", the result is the base URL followed directly by "Preview/a.png".
            val url: String =
                ApiUrls.instance.baseUrl + "Preview/" + characterList[position].thumbnail
            // DiskCacheStrategy.DATA keeps the downloaded bytes on disk. Rebinding the same row
            // can then skip the network fetch while the cache still holds them.
            Glide.with(context)
                .load(url)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .centerInside()
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to put the drawable into the ImageView.
                        // The listener itself only hides the spinner.
                        viewHolder.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the spinner stays visible, so a failed thumbnail looks the
                        // same as one that is still loading.
                        viewHolder.progressBar.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(viewHolder.image)
        }

        // The click goes to the image, not the whole row. The position is captured when the row is
        // bound, and a tap reports the entry at that index in characterList.
        viewHolder.image.setOnClickListener { view -> onItemClicked(this, position, view) }
    }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rippleView: View = itemView.findViewById(ViewIdResources.rippleView)
        val image: ImageView = itemView.findViewById(ViewIdResources.ivImage)
        val proVersionImage: ImageView = itemView.findViewById(ViewIdResources.img_proversion)
        val downloadImage: ImageView = itemView.findViewById(ViewIdResources.ivDownloadd)
        val progressBar: ProgressBar = itemView.findViewById(ViewIdResources.progressBar)
        private val downloadProgressBar: ProgressBar = itemView.findViewById(ViewIdResources.progressBarDownload)
        private val stickerLayout: RelativeLayout = itemView.findViewById(ViewIdResources.ll_sticker)
    }
}
