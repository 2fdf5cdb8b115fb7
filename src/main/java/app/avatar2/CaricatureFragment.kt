/*
 * Shows a two-column grid of caricature templates, loaded from a server list or from local
 * database rows, and opens the poster screen for the one tapped. A local item opens at once. A
 * server item first posts its id, reads the CHARACTER_INFO array and downloads three images per
 * character, counting replies in loadedCount under a lock until all are in. One KProgressHUD
 * covers each network step and is dismissed on failure or at launch. An exit dialog, built once
 * and reused, shows a native ad that is destroyed when the dialog closes or a new ad arrives.
 */
package app.avatar2

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.TemplateAdapter
import app.core.AdPolicy
import app.core.AnimeStyles
import app.core.IntStringCallback
import app.core.ShareHelper
import app.core.TemplateItem
import app.db.DatabaseHelper
import app.facetemplate.ApiUrls
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.kaopiz.kprogresshud.KProgressHUD
import com.zalvato.caricatureCartoonsToon.CaricatureCartoonsToon
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivity
import com.zalvato.caricatureCartoonsToon.activity.MainActivity
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Views are looked up in onCreateView, so every method that uses recyclerView, subLayout,
 * progressHud or privacyOptionText must run after it; network callbacks reach the fragment through
 * requireActivity and the shared fields.
 */
class CaricatureFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var subLayout: LinearLayout? = null
    /**
     * One HUD serves both the template list load and the character download; each path that ends a
     * network step dismisses it only while it is showing.
     */
    private var progressHud: KProgressHUD? = null

    /** Hides the HUD on the main thread; does nothing once the fragment has left its activity. */
    private fun dismissProgress() {
        activity?.runOnUiThread {
            // The isShowing check lets several failing downloads call this in turn; only the first
            // one actually dismisses.
            if (progressHud!!.isShowing) {
                progressHud!!.dismiss()
            }
        }
    }

    private fun launchPosterActivity() {
        // Reset on the calling thread, before the UI post, so the next server template counts from
        // zero.
        this.loadedCount = 0
        requireActivity().runOnUiThread {
            // Passes the tapped id with type SERVER, unlike the LOCAL launch in setupTemplateList,
            // which passes the item's own type.
            val intent = Intent(activity, CaricaturePosterActivity::class.java)
            intent.putExtra("TemplateId", this.selectedTemplateId)
            intent.putExtra("Template_Type", "CARICATURE")
            intent.putExtra("type", "SERVER")
            startActivity(intent)
            if (this.progressHud!!.isShowing) {
                progressHud!!.dismiss()
            }
        }
    }


    private fun fetchCharacterInfo(studioId: String) {
        // Posts {"id": studioId} as JSON to templateFromIdUrl; each call builds its own client
        // with 10 s connect and write timeouts and a 30 s read timeout.
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build().newCall(
                Request.Builder().url(ApiUrls.instance.templateFromIdUrl)
                    .post(
                        RequestBody.create(CaricatureCartoonsToon.JSON_MEDIA_TYPE, JSONObject(HashMap<String, String>().apply {
                            this["id"] = studioId
                        } as Map<*, *>).toString())
                    ).build()
            ).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val responseBody = response.body!!.string()
                    try {
                        val jsonObject =
                            JSONObject(responseBody)
                        // The body is parsed before the status is checked, so a reply that is not
                        // JSON lands in the JSONException branch, which also dismisses the HUD.
                        if (response.code == 200) {
                            val jsonArrayImageInfo = jsonObject.getJSONObject("Data")
                                .getJSONArray("CHARACTER_INFO")

                            // Zeroed before any download starts, so the count for this template
                            // begins fresh.
                            loadedCount = 0
                            // With an empty CHARACTER_INFO array, no download starts, so the
                            // poster screen opens here.
                            if (jsonArrayImageInfo.length() == 0) launchPosterActivity()
                            for (i in 0 until jsonArrayImageInfo.length()) {
                                val characterId = jsonArrayImageInfo.getJSONObject(i)
                                    .getString("CHARACTER_PATH")

                                // Three files per character, named characterId plus "a", "a_" and
                                // "b", all from the same asset folder; n characters mean 3n
                                // expected replies. For example, two characters start six
                                // downloads, and the poster opens when the sixth counted reply
                                // brings loadedCount to 6.
                                downloadCharacterImage(
                                    ApiUrls.instance.baseUrl + "Character_Assets_Encript/" + characterId + "a" + ".png",
                                    characterId + "a",
                                    jsonArrayImageInfo.length(),
                                    characterId
                                )
                                downloadCharacterImage(
                                    ApiUrls.instance.baseUrl + "Character_Assets_Encript/" + characterId + "a" + "_.png",
                                    characterId + "a" + "_",
                                    jsonArrayImageInfo.length(),
                                    characterId
                                )
                                downloadCharacterImage(
                                    ApiUrls.instance.baseUrl + "Character_Assets_Encript/" + characterId + "b" + ".png",
                                    characterId + "b",
                                    jsonArrayImageInfo.length(),
                                    characterId
                                )
                            }
                        } else {
                            // Any status other than 200 ends the flow with only the HUD dismissed;
                            // no download starts and no poster opens.
                            requireActivity().runOnUiThread {
                                if (progressHud!!.isShowing) {
                                    progressHud!!.dismiss()
                                }
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                        requireActivity().runOnUiThread {
                            if (progressHud!!.isShowing) {
                                progressHud!!.dismiss()
                            }
                        }
                    } catch (error: Error) {
                        error.printStackTrace()
                    } finally {
                        // Runs on every path, including after a JSONException.
                        response.body!!.close()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Connection and timeout errors end here; the HUD is dismissed and no retry is
                    // made.
                    call.cancel()
                    dismissProgress()
                }
            })
    }

    private fun downloadCharacterImage(
        imageUrl: String,
        characterName: String,
        loopLength: Int,
        characterId: String
    ) {
        // A plain GET of one asset URL; only a 200 reply is counted, so the poster opens only
        // after every expected reply came back with 200.
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build().newCall(Request.Builder().url(imageUrl).build()).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    try {
                        // One reply at a time: the downloads run on their own threads, and a count lost between
                        // them would keep the poster from opening.
                        if (response.code == 200) synchronized(this@CaricatureFragment) {
                            // A characterId equal to a name from AnimeStyles.getStyleNames() is
                            // counted without looking for or saving any file.
                            if (!containsCharacter(characterId)) {
                                // An empty string means no matching file is in the Characters
                                // folder, so the image is fetched and saved.
                                val isSaved = findLocalCharacterPath(characterName)
                                if (isSaved != "") {
                                    ++loadedCount
                                    // Equality, not greater-or-equal, so exactly one reply, the
                                    // last one counted, opens the poster.
                                    if (loadedCount == loopLength * 3) launchPosterActivity()
                                } else {
                                    // The bytes come from a fresh stream on imageUrl, not from
                                    // this response's body, and are written as characterName.png;
                                    // this runs inside the lock, so saves happen one at a time.
                                    AdPolicy.instance.saveImage(
                                        requireActivity(),
                                        AdPolicy.instance.readBytes(URL(imageUrl).openStream()),
                                        "$characterName.png"
                                    )
                                    ++loadedCount
                                    if (loadedCount == loopLength * 3) launchPosterActivity()
                                }
                            } else {
                                ++loadedCount
                                if (loadedCount == loopLength * 3) launchPosterActivity()
                            }
                        }
                    } catch (e: Exception) {
                        // A failed read or save is not counted, and the HUD is dismissed.
                        e.printStackTrace()
                        dismissProgress()
                    } catch (error: Error) {
                        error.printStackTrace()
                    } finally {
                        response.body!!.close()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    call.cancel()
                    dismissProgress()
                }
            })
    }

    /**
     * Exact string match against every style name; false when the list is empty.
     */
    private fun containsCharacter(name: String?): Boolean {
        return AnimeStyles.getStyleNames().any { it == name }
    }

    /**
     * Returns the path of the first file in the Characters folder under the app's external
     * Pictures dir whose name before ".png" equals name, or "" when none does. A missing folder is
     * created and yields "" at once. For example, "c7a" matches "c7a.png" but not "c7a_.png",
     * whose prefix is "c7a_".
     */
    private fun findLocalCharacterPath(name: String?): String {
        val saveDirectory = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "Characters"
        )
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs()
        } else {
            val files: Array<File> = saveDirectory.listFiles()
            if (files.isNotEmpty()) {
                for (file in files) {
                    if (name == file.name.split(".png")[0]) {
                        return file.path
                    }
                }
            }
        }
        return ""
    }


    /**
     * GETs templateUrl; TemplateFetchCallback fills items from the reply and dismisses the HUD
     * shown in onCreateView.
     */
    private fun fetchServerTemplates() {
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build().newCall(
                Request.Builder().url(ApiUrls.instance.templateUrl).get().build()
            )
            .enqueue(TemplateFetchCallback(this))
    }

    private fun setupTemplateList(type: String) {
        // The layout manager and adapter are replaced on each call, which happens once per list
        // load.
        recyclerView!!.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.setHasFixedSize(true)
        // items must already be filled, since the adapter is built from it.
        adapter = TemplateAdapter(activity, items, type)
        adapter!!.setListener(object : IntStringCallback {
            override fun onResult(backgroundId: Int, templateId: String, itemType: String) {
                // Template ids must be numeric strings, because toInt throws otherwise; the id is
                // kept for launchPosterActivity.
                selectedTemplateId = templateId.toInt()
                // LOCAL items need no download and open the poster at once.
                if (itemType == "LOCAL") {
                    val intent = Intent(activity, CaricaturePosterActivity::class.java)
                    intent.putExtra("TemplateId", selectedTemplateId)
                    intent.putExtra("Template_Type", "CARICATURE")
                    intent.putExtra("type", itemType)
                    startActivity(intent)
                } else {
                    openServerTemplate(templateId.toInt())
                }
            }
        })
        recyclerView!!.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIdResources.fragment_caricature, container, false)
        recyclerView = view.findViewById<View>(ViewIdResources.mRecycleView) as RecyclerView
        subLayout = view.findViewById<View>(ViewIdResources.subLayout) as LinearLayout
        progressHud = ShareHelper.getInstance().createProgressDialog(requireActivity())
        privacyOptionText = view.findViewById<View>(ViewIdResources.tvPrivacyOption) as TextView
        // isPrivacyOptionShown gives a nullable flag, and only true shows the text;
        // showPrivacyOption can show it later.
        if (MainActivity.isPrivacyOptionShown() == true) {
            privacyOptionText!!.visibility = TextView.VISIBLE
        }

        try {
            // Server path: the empty-state layout is hidden, and the HUD stays up until
            // TemplateFetchCallback finishes.
            if (AdPolicy.instance.shouldLoadServerTemplates(activity)) {
                subLayout!!.visibility = LinearLayout.GONE
                progressHud!!.show()
                fetchServerTemplates()
            } else {
                // The helper is closed right after its one query.
                val databaseHelper = DatabaseHelper(activity)
                var localTemplates = databaseHelper.getBlankCategoryTemplates()
                databaseHelper.close()
                // Local rows become TemplateItem with the id turned into a string, matching the
                // shape of server items.
                if (localTemplates.isNotEmpty()) {
                    items.clear()
                    for (template in localTemplates) {
                        val templateId = template.templateId.toString()
                        items.add(
                            TemplateItem(
                                templateId,
                                template.thumbnail,
                                template.width,
                                template.height
                            )
                        )
                    }

                    setupTemplateList("LOCAL")
                } else {
                    // With no local templates, subLayout is shown in place of the grid.
                    subLayout!!.visibility = LinearLayout.VISIBLE
                }
            }
        } catch (e: Exception) {
            // A failure while loading still returns the inflated view, with the grid left unset.
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        // While the fragment is detached, activity is null and the consent request is skipped.
        privacyOptionText!!.setOnClickListener {
            (activity as MainActivity?)?.requestConsentForm()
        }
        return view
    }

    /**
     * Replies counted for the current server template, compared with three times the
     * CHARACTER_INFO length.
     */
    private var loadedCount: Int = 0
    /**
     * Stays -1 until a grid item is tapped.
     */
    private var selectedTemplateId: Int = -1
    private var exitDialog: AlertDialog? = null
    private var adContainer: RelativeLayout? = null
    private var nativeAdsLayout: LinearLayout? = null
    private var adLoadingText: TextView? = null
    private var adapter: TemplateAdapter? = null
    private var privacyOptionText: TextView? = null
    /**
     * The ad currently in the exit dialog; it is destroyed before a replacement is kept and
     * whenever a dialog button is pressed.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Shared by onCreateView, TemplateFetchCallback and the adapter; each load clears it before
     * refilling.
     */
    private val items = ArrayList<TemplateItem>()


    private fun populateNativeAd(
        nativeAd: NativeAd,
        nativeAdView: NativeAdView
    ) {
        val mediaView = nativeAdView.findViewById(ViewIdResources.ad_media) as MediaView
        val imageView = nativeAdView.findViewById(ViewIdResources.ad_image) as ImageView

        // Video ads use the MediaView and hide the image; other ads show their first image, if
        // any, and hide the MediaView.
        if (nativeAd.mediaContent!!.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView)
            imageView.visibility = View.GONE
        } else {
            nativeAdView.setImageView(imageView)
            mediaView.visibility = View.GONE
            if (nativeAd.images.isNotEmpty()) {
                imageView.setImageDrawable(nativeAd.images[0].drawable)
            }
        }
        // Asset views are registered before setNativeAd at the end, which binds the ad to them.
        nativeAdView.headlineView = nativeAdView.findViewById(ViewIdResources.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(ViewIdResources.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(ViewIdResources.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(ViewIdResources.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(ViewIdResources.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(ViewIdResources.ad_stars)
        nativeAdView.storeView = nativeAdView.findViewById(ViewIdResources.ad_store)
        nativeAdView.advertiserView = nativeAdView.findViewById(ViewIdResources.ad_advertiser)
        (nativeAdView.headlineView as TextView).text = nativeAd.headline
        (nativeAdView.bodyView as TextView).text = nativeAd.body
        (nativeAdView.callToActionView as AppCompatButton).text = nativeAd.callToAction
        // A missing icon is GONE and frees its space; a missing price, store, rating or advertiser
        // is INVISIBLE, which keeps the layout fixed.
        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            nativeAdView.priceView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.priceView!!.visibility = View.VISIBLE
            (nativeAdView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            nativeAdView.storeView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.storeView!!.visibility = View.VISIBLE
            (nativeAdView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            nativeAdView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (nativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            nativeAdView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            nativeAdView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
            nativeAdView.advertiserView!!.visibility = View.VISIBLE
        }
        nativeAdView.setNativeAd(nativeAd)
    }

    private fun loadNativeAd() {
        val builder = AdLoader.Builder(requireActivity(), getString(StringIdResources.nativeadd))
        // Runs for each loaded ad. The previous ad is destroyed first so only one is held, then
        // the new view replaces the container's content and the loading text is hidden.
        builder.forNativeAd { ad: NativeAd ->
            val adView =
                layoutInflater.inflate(LayoutIdResources.ad_unified, null) as NativeAdView
            if (nativeAd != null) {
                nativeAd!!.destroy()
                nativeAd = null
            }
            nativeAd = ad
            populateNativeAd(ad, adView)
            adContainer!!.removeAllViews()
            adContainer!!.addView(adView)
            adLoadingText!!.visibility = View.GONE
        }
        Bundle().putString("max_ad_content_rating", "G")
        // Video starts with sound on.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()
        videoOptions.startMuted
        videoOptions.customControlsRequested
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)
        // CaricatureAdListener overrides nothing, so a failed load changes no view.
        val adLoader = builder.withAdListener(CaricatureAdListener()).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun buildExitDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        // Not cancelable, so only the two buttons close it, and each destroys the ad.
        builder.setCancelable(false)
        val dialogView = View.inflate(requireActivity(), LayoutIdResources.dialogexit, null)
        builder.setView(dialogView)
        val yesButton = dialogView.findViewById<View>(ViewIdResources.yes) as CardView
        val cancelbutton = dialogView.findViewById<View>(ViewIdResources.cancel) as CardView
        adContainer = dialogView.findViewById<View>(ViewIdResources.adlayout) as RelativeLayout
        nativeAdsLayout =
            dialogView.findViewById<View>(ViewIdResources.lay_NativeAds) as LinearLayout
        adLoadingText = dialogView.findViewById<View>(ViewIdResources.txt_AdLoading) as TextView
        // The first ad load happens here; later openings reload from showExitDialog.
        if (!AdPolicy.isAdsDisabled(requireActivity())) {
            adLoadingText!!.visibility = View.VISIBLE
            loadNativeAd()
        } else {
            nativeAdsLayout!!.visibility = View.GONE
        }
        yesButton.setOnClickListener {
            if (nativeAd != null) {
                nativeAd!!.destroy()
                nativeAd = null
            }
            adContainer!!.removeAllViews()
            exitDialog!!.dismiss()
            // The activity finishes 200 ms after the dismiss, posted to the looper of the thread
            // running the click, which is the main thread.
            Handler().postDelayed({
                requireActivity().finish()
            }, 200)
        }
        cancelbutton.setOnClickListener {
            if (nativeAd != null) {
                nativeAd!!.destroy()
                nativeAd = null
            }
            adContainer!!.removeAllViews()
            exitDialog!!.dismiss()
        }
        // Assigned after the listeners are set; they read exitDialog only when clicked, by which
        // time it exists.
        exitDialog = builder.create()
    }

    /**
     * Needs onCreateView to have run, since privacyOptionText is set there.
     */
    fun showPrivacyOption() {
        privacyOptionText!!.visibility = TextView.VISIBLE
    }

    fun openServerTemplate(s: Int) {
        // Shown before the request; fetchCharacterInfo's failure paths or launchPosterActivity
        // dismiss it.
        progressHud!!.show()
        try {
            fetchCharacterInfo(s.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun showExitDialog() {
        // Three cases: an existing hidden dialog gets a fresh ad load and is shown; a missing one
        // is built, which loads its own ad, and then shown; a dialog already showing is left
        // alone.
        if (exitDialog != null && !exitDialog!!.isShowing) {
            if (!AdPolicy.isAdsDisabled(requireActivity())) {
                adLoadingText!!.visibility = View.VISIBLE
                loadNativeAd()
            } else {
                nativeAdsLayout!!.visibility = View.GONE
            }
            exitDialog!!.show()
            return
        }
        if (exitDialog == null) {
            buildExitDialog()
            exitDialog!!.show()
        }
    }

    /**
     * Reads the getTemplate.php reply, {"Data":[{"TEMPLATE_ID","THUMB_PATH","WIDTH","HEIGHT"}]},
     * into the SERVER template list, then dismisses the HUD, whatever the outcome.
     */
    class TemplateFetchCallback(private val fragment: CaricatureFragment) : Callback {
        override fun onResponse(call: Call, response: Response) {
            try {
                // Only Data is read. Bad JSON, a missing key or a non-numeric WIDTH or HEIGHT
                // throws into the catch, and the grid is not set up.
                val templates = JSONObject(response.body!!.string()).getJSONArray("Data")
                fragment.items.clear()
                for (i in 0 until templates.length()) {
                    val template = templates.getJSONObject(i)
                    fragment.items.add(
                        TemplateItem(
                            template.getString("TEMPLATE_ID"),
                            template.getString("THUMB_PATH"),
                            template.getString("WIDTH").toInt(),
                            template.getString("HEIGHT").toInt()
                        )
                    )
                }
                // Adapter setup touches views, so it is posted to the UI thread.
                fragment.requireActivity().runOnUiThread { fragment.setupTemplateList("SERVER") }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the response whether parsing worked or not.
                response.close()
            }
            // Placed after the finally, so the HUD goes away both on success and after a caught
            // exception.
            fragment.dismissProgress()
        }

        /**
         * A network failure leaves items as they were and only dismisses the HUD.
         */
        override fun onFailure(call: Call, e: IOException) = fragment.dismissProgress()
    }
}
