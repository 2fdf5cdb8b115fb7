/*
 * Shows a list of color strings as tinted swatches and passes taps to a ColorCallback given
 * through setListener. With showNone set, row 0 shows a "none" icon found by name.
 * setSelectedPosition only stores the index of the row that shows a check mark, so the caller must
 * ask for a rebind to move it. setListener must be called before the first tap.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res2.IdRes
import app.res2.LayoutRes

internal class ColorAdapter(private val context: Context, private var items: ArrayList<String>, private val showNone: Boolean) :
    RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * -1 matches no row, so no check mark shows until a position is set.
     */
    private var selectedPosition = -1

    private var listener: ColorCallback? = null


    fun setListener(listener: ColorCallback) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {


        // Without showNone, every entry goes through Color.parseColor. With it, row 0 shows the
        // "none" icon and its string is never parsed. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (!showNone) {
            holder.imageView.setColorFilter(Color.parseColor(items[position]))

        } else {
            if (position == 0) {
                val id = context.resources.getIdentifier("ic_none_black", "drawable", context.packageName)
                // Clears any tint left on a recycled holder so the "none" icon keeps its own
                // colors.
                holder.imageView.clearColorFilter()
                holder.imageView.setImageResource(id)
            } else {
                // Puts back the drawable saved when the holder was created, because a recycled
                // holder may still hold the "none" icon from row 0.
                holder.imageView.setImageDrawable(holder.defaultDrawable)
                holder.imageView.setColorFilter(Color.parseColor(items[position]))
            }
        }


        // The lambda keeps the position from this bind, not the holder's current adapter position.
        holder.container.setOnClickListener { view -> onItemClick(position, view) }
        holder.doneView.setColorFilter(Color.WHITE)
        // Row 0 never shows the check mark, whatever selectedPosition holds and whether or not
        // showNone is set.
        if (selectedPosition == position && position != 0) {
            holder.doneView.visibility = View.VISIBLE
        } else {
            holder.doneView.visibility = View.GONE
        }
    }

    private fun onItemClick(position: Int, view: View) {
        // With no listener set, `!!` throws NullPointerException on the first tap.
        listener!!.onColorSelected(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.row_color, parent, false)
        return ColorViewHolder(itemView)
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val rippleView: View = itemView.findViewById(IdRes.rippleView)
        val container: View = itemView.findViewById(IdRes.cont)
        val imageView: ImageView = itemView.findViewById(IdRes.ivImage)
        /**
         * Saved once from the inflated layout so that later binds can restore it.
         */
        val defaultDrawable = imageView.drawable
        val doneView: ImageView = itemView.findViewById(IdRes.ivDone)

    }
}
