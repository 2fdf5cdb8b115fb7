/*
 * Single-method listener reporting a chosen face-shape model and its list position.
 */
package app.ui.adapter

import app.model.FaceShapeModel

fun interface FaceShapeCallback {
    fun onFaceShapeSelected(position: Int, faceShapeModel: FaceShapeModel)
}
