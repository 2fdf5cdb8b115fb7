/*
 * Shows each FaceWithStickers template in a DynamicFaceView whose row height is half the screen
 * width. Drawing is posted so that it runs after the bind has set the new heights. Each position
 * is its own view type, so a holder is only reused for the same position. A tap sends the position
 * and the template's face to the FaceListener, but only if three seconds have passed since the
 * last accepted tap; long presses are not limited this way. When a handler throws, the exception
 * is printed and the whole list is refreshed.
 */
package app.ui.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.facetemplate.FaceListener
import app.res2.IdRes
import app.res2.LayoutRes
import app.template.FaceWithStickers
import com.fennotro.avatarlibrary.canvas.DynamicFaceView

class TemplateAdapter(
    context: Activity,
    private var templates: ArrayList<FaceWithStickers>,
    private val finalBitmap: Bitmap
) :
    RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    /**
     * Used for screen metrics and passed to each face view in renderTemplate.
     */
    private var activity: Activity = context
    private var listener: FaceListener? = null
    /**
     * Starting at 0 lets the first tap through whenever the device clock has run for at least
     * three seconds.
     */
    private var lastClickTime = 0L

    companion object {

        @JvmField
        var clickEnabled = false

    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an id names a slot in the list rather than a particular
        // template.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Because every position has its own type, RecyclerView never rebinds a holder to a
        // different position. onCreateViewHolder also uses this value as the row view's id.
        return position
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = templates[position]
        val displayWidth: Int = getScreenWidth(activity)
        // For example, a 1080 px wide screen gives rows 540 px high.
        val rowHeight = displayWidth / 2
        holder.layImage.layoutParams.height = rowHeight
        holder.faceView.layoutParams.height = rowHeight
        // post runs the rendering after this bind returns, once the new layout heights can take
        // effect.
        holder.faceView.post { renderTemplate(holder, this, displayWidth, template) }
        holder.container.tag = position
    }

    override fun onViewAttachedToWindow(holder: TemplateViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: TemplateViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Each time a row leaves the window, the face view's own detach handling is called as
        // well.
        holder.faceView.onDetachedFromWindow()
    }

    fun setListener(listener: FaceListener) {
        this.listener = listener
    }

    inner class TemplateViewHolder(val container: View) :
        RecyclerView.ViewHolder(container) {
        val layImage: RelativeLayout = container.findViewById(IdRes.lay_image)
        val faceView: DynamicFaceView = container.findViewById(IdRes.iv_complete_Image)

        init {
            faceView.setOnClickListener { view -> onItemClick(this@TemplateAdapter, this@TemplateViewHolder, view) }
            faceView.setOnLongClickListener { view -> onItemLongClick(this@TemplateAdapter, this@TemplateViewHolder, view) }
        }

        private fun onItemClick(
            templateAdapter: TemplateAdapter,
            templateViewHolder: TemplateViewHolder,
            view: View
        ) {
            // A rejected tap does nothing, and it does not restart the three-second window.
            if (!templateAdapter.isClickAllowed()) {
                return
            }
            try {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is being
                // removed. Indexing templates with it throws, and the catch below handles that.
                templateAdapter.listener?.onItemClick(
                    templateViewHolder.adapterPosition,
                    templateAdapter.templates[templateViewHolder.adapterPosition].getFace()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the tap handler refreshes the whole list.
                templateAdapter.notifyDataSetChanged()
            }

        }

        private fun onItemLongClick(
            templateAdapter: TemplateAdapter,
            templateViewHolder: TemplateViewHolder,
            view: View
        ): Boolean {
            try {
                // Long presses skip isClickAllowed, so they are never throttled. Like taps, they
                // can fail on NO_POSITION.
                templateAdapter.listener?.onItemLongClick(
                    templateViewHolder.adapterPosition,
                    templateAdapter.templates[templateViewHolder.adapterPosition].getFace()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                templateAdapter.notifyDataSetChanged()
            }

            // Returning true consumes the long press, so Android performs no click on release.
            return true
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes.designer_adapter_item, parent, false)
        val templateViewHolder =
            TemplateViewHolder(itemView)
        // The row view's id is set to its view type, which is its position.
        itemView.setId(viewType)
        // Every time a holder is created, the RecyclerView itself is set so it cannot take focus.
        parent.isFocusable = false
        parent.isFocusableInTouchMode = false
        return templateViewHolder
    }

    fun getScreenWidth(mContext: Activity): Int {
        val metrics = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(metrics)
        // The width of the current display in pixels, which sets both the row height and the
        // render size.
        return metrics.widthPixels
    }

    // Ignores clicks that come within three seconds of the last accepted one
    private fun isClickAllowed(): Boolean {
        // For example, if the last accepted tap was at 10000 ms, a tap at 12500 ms is rejected
        // (2500 < 3000) and one at 13000 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    private fun renderTemplate(
        viewHolder: TemplateViewHolder,
        adapter: TemplateAdapter,
        width: Int,
        completeTemplateListInfo: FaceWithStickers
    ) {
        // Same value as rowHeight in onBindViewHolder. The face view is given a square of this
        // size.
        val height: Int = width / 2
        viewHolder.faceView.setParams(adapter.activity, height, height, completeTemplateListInfo, adapter.finalBitmap)
        // setParams has to come first so that loading starts with this template and the shared
        // finalBitmap.
        viewHolder.faceView.startLoading()
    }

    fun getTemplates(): ArrayList<FaceWithStickers> {
        // Returns the adapter's own list, so changes made through it show up after the next
        // notify.
        return templates
    }

}
