/*
 * Single-method listener reporting a chosen hair model and its list position.
 */
package app.ui.adapter

import app.model.HairModel

fun interface HairCallback {
    fun onHairSelected(position: Int, hairModel: HairModel)
}
