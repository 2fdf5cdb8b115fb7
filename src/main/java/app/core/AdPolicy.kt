package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import app.wallpaper.MediaUtils
import java.io.InputStream
import utils.ImageFileUtils

/**
 * Decides where ads run: a user who bought the one-time product or either subscription sees none.
 * Also holds the small helpers the character poster screen uses.
 */
object AdPolicy {

    val instance: AdPolicy
        get() = this

    @JvmStatic
    fun isAdFree(context: Context): Boolean = MediaUtils.hasSubscription(context)

    @JvmStatic
    fun isAdAllowed(context: Context): Boolean = !isAdFree(context)

    @JvmStatic
    fun isAdsDisabled(context: Context): Boolean = isAdFree(context)

    /** An excluded activity is never handed the app-open ad. */
    @JvmStatic
    fun isExcluded(activity: Activity): Boolean = isAdFree(activity)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = MediaUtils.dpToPx(context, dp)

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? = MediaUtils.scaleBitmap(bitmap, width, height)

    fun getCharacterList(): ArrayList<String> = AnimeStyles.getStyleNames()

    fun readBytes(inputStream: InputStream): ByteArray = MediaUtils.readBytes(inputStream)

    fun saveImage(activity: Activity, bytes: ByteArray, fileName: String): String = ImageFileUtils.saveImage(activity, bytes, fileName)

    /** Server templates are fetched only when the device is online; otherwise the seeded ones are used. */
    fun shouldLoadServerTemplates(context: Context?): Boolean = context != null && NetworkChecker.isConnected(context)
}
