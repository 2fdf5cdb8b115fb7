/*
 * Lists face categories, and each row holds a title and a nested five-column grid driven by a new
 * FaceShapeAdapter. When a cell is tapped, the grid's callback points faceAdapter at that row's
 * adapter. onFaceSelected then marks the cell, refreshes only that grid, and passes the choice to
 * the outer FaceShapeCallback. Grids in other rows keep their own selection, and any row that is
 * rebound starts with a new adapter and no selection.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.facetemplate.FaceCategory
import app.model.FaceShapeModel
import app.res2.IdRes
import app.res2.LayoutRes

internal class MainCategoryAdapter(
    private val context: Context,
    private var categories: ArrayList<FaceCategory>,
    private val size: Int
) :
    RecyclerView.Adapter<MainCategoryAdapter.MainCategoryViewHolder>() {

    private var listener: FaceShapeCallback? = null

    /**
     * Holds the grid adapter created by the latest bind, or the tapped row's after a tap.
     */
    private var faceAdapter: FaceShapeAdapter? = null

    fun setListener(listener: FaceShapeCallback) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: MainCategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.title.text = category.getCategory()
        // A new adapter on every bind means a row that scrolls away and back loses its selection
        // mark.
        faceAdapter = FaceShapeAdapter(context, category.getFaces(), size) { facePosition, faceShapeModel ->
            faceAdapter = holder.recyclerView.adapter as FaceShapeAdapter
            // This runs after faceAdapter has been pointed at the tapped row's grid, so the mark
            // goes to the grid that was tapped and not to the row bound most recently.
            onFaceSelected(facePosition, faceShapeModel)
        }
        holder.recyclerView.layoutManager = GridLayoutManager(context, 5)
        holder.recyclerView.adapter = faceAdapter
    }

    private fun onFaceSelected(position: Int, faceShapeModel: FaceShapeModel) {
        faceAdapter!!.setSelectedPosition(position)
        // Refreshes only the tapped row's grid.
        faceAdapter!!.notifyDataSetChanged()
        // Throws NullPointerException if setListener was never called.
        listener!!.onFaceShapeSelected(position, faceShapeModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.row_hair_main_category, parent, false)
        return MainCategoryViewHolder(itemView)
    }

    inner class MainCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon: ImageView = itemView.findViewById(IdRes.ivColorifyCatIcon)
        val title: TextView = itemView.findViewById(IdRes.tvColorifyCatTitle)
        val recyclerView: RecyclerView = itemView.findViewById(IdRes.rvColorifyCat)

    }
}
