/*
 * Restores a template. It loads the background named in the template info, then, when a helper and
 * txtShapeList exist, adds each stored layer by its type. Finally it closes the helper, resets the
 * panels and hides the progress animation.
 */
package com.zalvato.caricatureCartoonsToon.activity

import android.view.View
import app.db.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import app.sticker.StickerCharacter as ShapeInfo
import app.sticker.StickerInfo
import app.sticker.StickerText as TextInfo

internal class LoadStickersCoroutine(
    private val activity: CaricaturePosterActivity,
    private val dbHelper: DatabaseHelper?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val templateInfo = CaricaturePosterActivity.getTemplateInfo(activity)
        // The template info must be non-null, or !! throws.
        activity.backgroundName = templateInfo!!.bG_PATH
        CaricaturePosterActivity.loadBackgroundFrom(activity, activity.backgroundName, false)
        if (dbHelper != null && activity.txtShapeList != null) {
            val keys = activity.txtShapeList!!.keys
            val size = keys.size
            for (i in 0 until size) {
                // Layers are added in the map's key order. Values that match none of the three
                // types are skipped.
                val item = activity.txtShapeList!![keys.elementAt(i)]!!
                if (item is TextInfo) {
                    CaricaturePosterActivity.addTextOrShape(activity, item, null)
                } else if (item is ShapeInfo) {
                    CaricaturePosterActivity.addTextOrShape(activity, null, item)
                } else if (item is StickerInfo) {
                    CaricaturePosterActivity.addCharacterSticker(activity, dbHelper, item)
                }
            }
            // The helper is closed only after the loop, because addCharacterSticker uses it for
            // each character.
            dbHelper.close()
            CaricaturePosterActivity.resetPanels(activity)
        } else {
            // The helper is closed even when there is no layer list.
            dbHelper?.close()
        }

        // Progress is hidden whether or not layers were added.
        activity.progressImage!!.visibility = View.GONE
        activity.progressAnimation!!.stop()
    }
}
