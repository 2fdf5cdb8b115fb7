/*
 * Shows hair styles by category: each outer row binds a FaceGroup's title and a nested five-column
 * grid whose StyleAdapter lists that group's faces as HairStyle cells. The nested adapters share
 * the outer state: selectedStyle picks the cell with the toggled border, size sets the cell
 * height, and the listener from setListener receives every tap. The two row positions are only
 * stored here and returned through their getters.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.facemodel.HairStyle
import app.facetemplate.FaceGroup
import app.image.ImageUtils
import app.res2.IdRes
import app.res2.LayoutRes
import com.bumptech.glide.Glide
import com.fennotro.jnilibrary.JniUtils

/**
 * One row per hair group, each a grid of five styles. A tap reports the group's row and the style;
 * selectedPosition and hairPosition are group rows, so notifyItemChanged redraws the old and the
 * new highlight.
 */
class HairStyleAdapter(private val context: Context, private val groups: ArrayList<FaceGroup>, private val size: Int) :
    RecyclerView.Adapter<HairStyleAdapter.GroupViewHolder>() {

    private var selectedPosition = -1
    private var hairPosition = -1
    private var selectedStyle: HairStyle? = null
    /**
     * Must be set before the first tap, because the cell's click handler calls it with !! and
     * throws NullPointerException while it is null.
     */
    private var listener: ((Int, HairStyle) -> Unit)? = null

    fun setListener(listener: (Int, HairStyle) -> Unit) {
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
        return groups.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.title.text = groups[position].category
        // The layout manager and the inner adapter are rebuilt on each bind, so a recycled row
        // shows only its current group.
        holder.recyclerView.layoutManager = GridLayoutManager(context, 5)
        // Unchecked cast: the faces list is not checked here, so an element that is not a
        // HairStyle fails only when StyleAdapter reads it.
        @Suppress("UNCHECKED_CAST")
        holder.recyclerView.adapter = StyleAdapter(groups[position].faces as ArrayList<HairStyle>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.row_hair_main_category, parent, false))
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(IdRes.tvColorifyCatTitle)
        val recyclerView: RecyclerView = itemView.findViewById(IdRes.rvColorifyCat)
    }

    private inner class StyleAdapter(private val styles: ArrayList<HairStyle>, private val groupPosition: Int) :
        RecyclerView.Adapter<StyleViewHolder>() {

        override fun getItemCount(): Int {
            return styles.size
        }

        override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
            val style = styles[position]
            holder.progressBar.visibility = View.GONE
            // The cell height is size less ImageUtils.dpToPx(context, 8), cut to an Int; with size
            // 200 and a conversion of 16, the cell is 184 high.
            holder.rippleView.layoutParams.height = (size - ImageUtils.dpToPx(context, 8)).toInt()
            Glide.with(context).load(JniUtils.decryptResourceJNI(context, style.imageName)).into(holder.imageView)
            // Identity, not equality: only the very HairStyle object last tapped gets the toggled
            // border, and a copy with the same data does not.
            val border = if (style === selectedStyle) "squareborder_toggle" else "squareborder"
            holder.container.setBackgroundResource(context.resources.getIdentifier(border, "drawable", context.packageName))
            holder.container.setOnClickListener {
                // Set before the listener runs, so anything the listener redraws sees the new
                // choice; groupPosition is the outer row this StyleAdapter was built for.
                selectedStyle = style
                listener!!(groupPosition, style)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
            return StyleViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.row_hair, parent, false))
        }
    }

    private class StyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rippleView: View = itemView.findViewById(IdRes.rippleView)
        val container: View = itemView.findViewById(IdRes.cont)
        val imageView: ImageView = itemView.findViewById(IdRes.ivImage)
        val progressBar: ProgressBar = itemView.findViewById(IdRes.progressBar)
    }
}
