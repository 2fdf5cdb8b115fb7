/*
 * Single-method listener reporting a picked color string and its list position.
 */
package app.ui.adapter

fun interface ColorCallback {
    fun onColorSelected(position: Int, color: String)
}
