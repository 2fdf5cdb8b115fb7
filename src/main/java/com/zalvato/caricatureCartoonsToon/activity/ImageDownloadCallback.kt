/*
 * Handles the reply to one of several image downloads. On status 200 it reads the image bytes
 * through a new stream opened on url, not from the reply body. It saves them as baseName.png and
 * adds one to activity.faceIndex. The third save resets that count and loads the character on the
 * UI thread.
 */
package com.zalvato.caricatureCartoonsToon.activity

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import utils.ImageFileUtils
import java.io.IOException
import java.net.URL

class ImageDownloadCallback internal constructor(
    private val url: String,
    private val baseName: String,
    private val activity: CaricaturePosterActivity,
    private val characterId: String
) : Callback {

    private fun loadCharacter(activity: CaricaturePosterActivity, characterId: String) {
        try {
            // An IOException while loading is only printed.
            CaricaturePosterActivity.loadCharacterFromServer(activity, characterId)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failed download does not add to faceIndex, so the character cannot load in this round.
        call.cancel()
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // One reply at a time, so that the three downloads' threads lose no count of faceIndex.
            if (response.code == 200) synchronized(activity) {
                val buffer = URL(url).openStream().use { input -> ImageFileUtils.readStream(input) }
                val fileName = "$baseName.png"
                // If saveImage returns an empty string, the save is not counted.
                if (ImageFileUtils.saveImage(activity, buffer, fileName) != "") {
                    activity.faceIndex = activity.faceIndex + 1
                    // Once three images are saved, load the character on the UI thread
                    if (activity.faceIndex == 3) {
                        activity.faceIndex = 0
                        activity.runOnUiThread { loadCharacter(activity, characterId) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            // The body is closed on every path. A null body throws here.
            response.body!!.close()
        }
    }
}
