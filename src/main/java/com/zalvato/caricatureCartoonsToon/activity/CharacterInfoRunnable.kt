/*
 * Rebuilds characters on the canvas from a JSON description. It first sizes the canvas layout to
 * the background bitmap and shows that bitmap. Then, for each entry of CHARACTER_INFO, it builds a
 * StickerInfo and a list of StickerData for the entry's faces, renders them into one bitmap
 * through BitmapComposer, and adds the result to the sticker view. canvasLayout, canvasBitmap,
 * bgImage and stickerView must all be set before run is called, or the !! operators throw. Because
 * run changes views, it has to run on the UI thread.
 */
package com.zalvato.caricatureCartoonsToon.activity

import android.graphics.PointF
import app.render.BitmapComposer
import app.db.DatabaseHelper
import org.json.JSONObject
import app.sticker.ImageStickerItem
import app.sticker.StickerData
import app.sticker.StickerInfo

class CharacterInfoRunnable internal constructor(
    private val activity: CaricaturePosterActivity,
    private val characterInfo: JSONObject,
    private val ratioX: Float,
    private val ratioY: Float
) : Runnable {

    override fun run() {
        // The layout takes the bitmap's pixel size, width first and then height, on the same
        // params object.
        var layoutParams = activity.canvasLayout!!.layoutParams
        layoutParams.width = activity.canvasBitmap!!.width
        layoutParams = activity.canvasLayout!!.layoutParams
        layoutParams.height = activity.canvasBitmap!!.height
        // Both calls are needed so that the new size is laid out and redrawn.
        activity.canvasLayout!!.postInvalidate()
        activity.canvasLayout!!.requestLayout()
        activity.bgImage!!.setImageBitmap(activity.canvasBitmap!!)
        // A missing key throws JSONException, so nothing is added at all.
        val characters = characterInfo.getJSONArray("CHARACTER_INFO")

        for (i in 0 until characters.length()) {
            val characterDoc = characters.getJSONObject(i)
            val mainDraggable = StickerInfo()
            mainDraggable.thumbPath = characterDoc.getString("THUMB_PATH")
            mainDraggable.characterType = characterDoc.getString("CHARACTER_TYPE")
            mainDraggable.characterPath = characterDoc.getString("CHARACTER_PATH")
            // Stored coordinates are divided by the ratios, so with X "300" and ratioX 1.5 the
            // sticker sits at 200.
            mainDraggable.x = characterDoc.getString("X").toFloat() / ratioX
            mainDraggable.y = characterDoc.getString("Y").toFloat() / ratioY
            // Int divided by Float gives a Float, which is then truncated: 301 / 1.5 = 200.67
            // becomes 200.
            mainDraggable.width = (characterDoc.getString("WIDTH").toInt() / ratioX).toInt()
            mainDraggable.height = (characterDoc.getString("HEIGHT").toInt() / ratioY).toInt()
            // The original size and the rotation are kept as stored, without scaling.
            mainDraggable.originalWidth = characterDoc.getString("ORIGINAL_WIDTH").toInt()
            mainDraggable.originalHeight = characterDoc.getString("ORIGINAL_HEIGHT").toInt()
            // Only the exact text "1" counts as flipped.
            mainDraggable.flip = characterDoc.getString("FLIP") == "1"
            mainDraggable.rotation = characterDoc.getString("ROTATION").toFloat()
            mainDraggable.priority = characterDoc.getString("ORDER1").toInt()
            // Every value is read as a string and parsed. Non-numeric text throws, ending the
            // loop, and characters added before it stay on the canvas.
            mainDraggable.field1 = characterDoc.getString("FIELD_1")
            mainDraggable.field2 = characterDoc.getString("FIELD_2")
            mainDraggable.field3 = characterDoc.getString("FIELD_3")
            mainDraggable.field4 = characterDoc.getString("FIELD_4")
            mainDraggable.field5 = characterDoc.getString("FIELD_5")
            val faces = characterDoc.getJSONArray("FACE_INFO")
            val list = ArrayList<StickerData>()
            // A helper is opened for each character and closed right after one read, so all faces
            // of a character share one faceId.
            val dbHelper = DatabaseHelper(activity)
            val faceId = dbHelper.randomFaceId
            dbHelper.close()

            for (j in 0 until faces.length()) {
                val face = faces.getJSONObject(j)
                val stickerData = StickerData()
                stickerData.faceId = faceId
                // Face values are not divided by the ratios, unlike the character's own position
                // and size.
                stickerData.x = face.getString("X").toFloat()
                stickerData.y = face.getString("Y").toFloat()
                stickerData.width = face.getString("WIDTH").toInt()
                stickerData.height = face.getString("HEIGHT").toInt()
                stickerData.rotation = face.getString("ROTATION").toFloat()
                stickerData.order = face.getString("ORDER1").toInt()
                stickerData.field1 = face.getString("FIELD_1")
                stickerData.field2 = face.getString("FIELD_2")
                stickerData.field3 = face.getString("FIELD_3")
                stickerData.field4 = face.getString("FIELD_4")
                stickerData.field5 = face.getString("FIELD_5")
                list.add(stickerData)
            }

            // The point passes the already scaled position to the sticker view.
            val point = PointF()
            point.x = mainDraggable.x
            point.y = mainDraggable.y
            val item = ImageStickerItem(activity, mainDraggable, list)
            val saveImageCanvas = BitmapComposer(activity)
            val bitmap = saveImageCanvas.render(mainDraggable, list)
            item.bitmap = bitmap
            // Each item built here is tagged with the source "SERVER".
            item.source = "SERVER"
            activity.stickerView!!.addStickerWhenReady(item, point, mainDraggable.width, mainDraggable.height, mainDraggable.rotation)
            // The panels are reset after each character, not once after the loop.
            CaricaturePosterActivity.resetPanels(activity)
        }
    }
}
