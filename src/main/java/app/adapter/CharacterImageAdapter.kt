/*
 * Displays each name in the list as drawable images inside a RecyclerView row. onCreateViewHolder
 * inflates one row per position, and onBindViewHolder turns the name into drawable resource ids
 * that Glide loads into the holder's ImageViews. One click listener, set through
 * setItemClickListener, is attached to every row. In dual mode each row gets two images built from
 * the name; otherwise only the cloth image is filled.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CharacterImageAdapter(
    private val context: Context,
    private val characterList: ArrayList<String>,
    private val dualImage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * All rows share this listener, and it is attached while a row is bound. A listener set after
     * rows are bound reaches them only when they are bound again, and null leaves rows with no
     * click handler.
     */
    private var clickListener: View.OnClickListener? = null

    private var lastPosition = -1

    override fun getItemCount(): Int {
        return characterList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only hands a
     * holder back to the same position. With 10 names there are 10 view types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCharacter(holder as ImageViewHolder, position)
    }

    fun bindCharacter(viewHolder: ImageViewHolder, position: Int) {
        if (dualImage) {
            // Body and cloth drawables share the item's name, suffixed with "a" and "b"
            val drawableResourceHair = context.resources
                .getIdentifier(
                    characterList[position] + "a",
                    "drawable",
                    context.packageName
                )
            // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache, so
            // each bind decodes the resource again unless Glide's memory cache still holds it.
            Glide.with(context).load(drawableResourceHair)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(viewHolder.bodyImage)

            // For a name such as "x", "xa" goes into bodyImage above and "xb" goes into clothImage
            // here.
            val drawableResourcetopwear = context.resources
                .getIdentifier(
                    characterList[position] + "b",
                    "drawable",
                    context.packageName
                )
            Glide.with(context).load(drawableResourcetopwear).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            )
                .into(viewHolder.clothImage)
        } else {
            // Single mode uses the name unchanged and never touches bodyImage, so that view keeps
            // whatever the layout gives it.
            val drawableResourcetopwear = context.resources
                .getIdentifier(characterList[position], "drawable", context.packageName)
            Glide.with(context).load(drawableResourcetopwear).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            )
                .into(viewHolder.clothImage)
        }

        // The tag carries the position so the shared listener can tell which row was tapped from
        // the clicked view alone.
        viewHolder.rootView.tag = position
        viewHolder.rootView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIdResources.adapter_character,
            parent, false
        )

        val viewHolder = ImageViewHolder(view)
        // The view id equals the view type, which getItemViewType sets to the row position.
        view.id = viewType
        // With both focus flags cleared, the row takes focus neither through key navigation nor on
        // touch.
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return viewHolder
    }

    fun setItemClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    class ImageViewHolder(val rootView:View) : RecyclerView.ViewHolder(rootView) {
        val bodyImage:ImageView = rootView.findViewById<ImageView>(ViewIdResources.iv_body)
        val clothImage:ImageView = rootView.findViewById(ViewIdResources.iv_cloth)
        private val stickerLayout: RelativeLayout = rootView.findViewById(ViewIdResources.ll_sticker)
        private val okImage: ImageView = rootView.findViewById(ViewIdResources.iv_ok)
    }
}
