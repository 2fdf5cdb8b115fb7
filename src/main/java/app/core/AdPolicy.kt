package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.wallpaper.MediaUtils
import java.io.File
import java.io.InputStream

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

    /** Writes the bytes to Pictures/Characters/fileName in the app's files and returns the path. */
    fun saveImage(context: Context, bytes: ByteArray, fileName: String): String {
        val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Characters")
        directory.mkdirs()
        val file = File(directory, fileName)
        file.writeBytes(bytes)
        return file.path
    }
}
