package com.zalvato.caricatureCartoonsToon.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.avatar2.AvatarFragment
import app.avatar2.CaricatureFragment
import app.avatar2.DiscoverFragment
import app.avatar2.GalleryFragment
import app.avatar2.PremiumFragment
import app.core.AdPolicy
import app.core.NetworkChecker
import app.template.ui.MyDesignFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.FormError
import com.zalvato.caricatureCartoonsToon.ColorIds
import com.zalvato.caricatureCartoonsToon.ConsentManager
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources
import billing.InterstitialAdBuilder
import billing.InterstitialAdHolder
import locale.LocaleHelper
import template.TemplateCategoryFragment
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BaseActivity(), InterstitialAdHolder.Listener, BaseActivity.TabListener {
    private val tag = "MyActivity"

    // Use an atomic boolean to ensure that we only initialize the Mobile Ads SDK once.
    private val mobileAdsInitStarted = AtomicBoolean(false)

    // Track whether the Activity's layout is ready so we can load the banner ad.
    private val layoutReady = AtomicBoolean(false)

    private var consentManager: ConsentManager? = null

    private var avatarLayout: LinearLayout? = null
    private var caricatureLayout: LinearLayout? = null
    private var discoverLayout: LinearLayout? = null
    private var myCreationLayout: LinearLayout? = null
    private var draftCharacterLayout: LinearLayout? = null
    private var draftCaricatureLayout: LinearLayout? = null
    private var premiumLayout: LinearLayout? = null
    private var adContainer: RelativeLayout? = null
    private var adView: AdView? = null
    private var textViews = arrayOfNulls<TextView>(7)
    private var imageViews = arrayOfNulls<ImageView>(7)
    /**
     * Uses the same first tab and fragment as the default opened in onCreate.
     */
    override fun selectDefaultTab() {
        highlightTab(ViewIdResources.img1_)
        openFragment(CaricatureFragment::class.java.name, null, null)
    }

    fun highlightTab(viewId: Int) {
        for (i in imageViews.indices) {
            // Every slot must already be filled from onCreate. A call before the lookups throws on
            // the null element.
            if (imageViews[i]!!.id == viewId) {
                imageViews[i]!!.setColorFilter(ContextCompat.getColor(this, ColorIds.toggleColor))
            } else {
                imageViews[i]!!.setColorFilter(ContextCompat.getColor(this, ColorIds.black))

            }
        }
    }

    companion object {
        /**
         * Static, so it is shared by every MainActivity instance and replaced each time onCreate
         * runs.
         */
        private var billingClient: InterstitialAdHolder? = null
        private var purchaseDone: Boolean? = false

        fun getInterstitialAd(): InterstitialAdHolder? {
            return billingClient
        }

        fun isPrivacyOptionShown(): Boolean? {
            return purchaseDone
        }

    }


    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before any resources are resolved, so layouts and strings use the
        // chosen locale.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }
    fun setAdVisible(visible: Boolean) {
        // The container is shown only when a network is available and visibility was requested. An
        // offline device always hides it.
        if (NetworkChecker.isConnected(this) && visible) {
            adContainer!!.visibility = View.VISIBLE
        } else {
            adContainer!!.visibility = View.GONE
        }
    }

    override fun onBillingDisconnected() {

    }


    /** Initializes the Mobile Ads SDK once.  */
    private fun initMobileAds() {
        // If we've already started initializing the SDK once, we early return since we only need to
        // do it once. This also protects against the case that initMobileAds is called multiple
        // times.
        if (mobileAdsInitStarted.getAndSet(true)) {
            return
        }

        MobileAds.initialize(this) { }
        // If the layout is not ready yet, onLayoutReady loads the banner instead. Between the two
        // paths, the banner loads once both the SDK start and the first layout have happened.
        if (layoutReady.get()) {
            loadBannerAd()
        }
    }

    private fun refreshBilling() {
        // Ad-free users skip connecting and refreshing entirely.
        if (!AdPolicy.isAdFree(this)) {
            billingClient!!.connect()
            billingClient!!.refresh()
        }
    }

    private fun loadBannerAd() {
        adView = AdView(this)
        adView!!.adUnitId = getString(StringIdResources.add_id)
        val adSize = getAdSize(this)
        adView!!.setAdSize(adSize)
        // Each call creates a new AdView. Clearing the container keeps only the newest one
        // attached.
        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }

    /** Called when the consent information (whether the form is required or not) is updated.  */
    private fun onConsentInfoUpdated(consentError: FormError?) {
        // Log the error.
        if (consentError != null) {
            Log.e(tag, String.format("%s: %s", consentError.errorCode, consentError.message))
        }

        // If consentManager.canRequestAds is true, you should initialize the Mobile Ads SDK.
        if (consentManager!!.canRequestAds()) {
            initMobileAds()
        }

        // If privacy options are required, let the caricature tab show them.
        if (consentManager!!.isPrivacyOptionsRequired()) {
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(CaricatureFragment::class.java.getName()) as CaricatureFragment?
            if (fragment != null && fragment.isAdded) {
                // Set only when privacy options are required and the caricature fragment is ready.
                // Otherwise it keeps its previous value.
                purchaseDone = true
                fragment.showPrivacyOption()
            }

        }
    }

    /** Called when the layout ready state changes.  */
    private fun onLayoutReady() {
        // Return early if the layout has already been marked as ready or this is ineligible to show an
        // ad.
        if (layoutReady.getAndSet(true)) {
            return
        }
        // The layout can be ready before consent allows ads. In that case initMobileAds loads the
        // banner later.
        if (consentManager!!.canRequestAds()) {
            loadBannerAd()
        }
    }

    /* CALL BACK EVENTS
    ......................................*/
    private fun onCaricatureClicked(view: View) {
        highlightTab(ViewIdResources.img1_)
        openFragment(CaricatureFragment::class.java.name, null, null)
    }

    private fun onAvatarClicked(view: View) {
        highlightTab(ViewIdResources.img2_)
        openFragment(AvatarFragment::class.java.name, null, null)
    }

    private fun onDiscoverClicked(view: View) {
        highlightTab(ViewIdResources.img3_)
        openFragment(DiscoverFragment::class.java.name, null, null)
    }

    private fun onMyCreationClicked(view: View) {
        highlightTab(ViewIdResources.img4_)
        openFragment(GalleryFragment::class.java.name, null, null)
    }

    private fun onDraftCharacterClicked(view: View) {
        highlightTab(ViewIdResources.img5_)
        openFragment(TemplateCategoryFragment::class.java.name, null, null)
    }

    private fun onDraftCaricatureClicked(view: View) {
        highlightTab(ViewIdResources.img6_)
        openFragment(MyDesignFragment::class.java.name, null, null)
    }

    private fun onPremiumClicked(view: View) {
        highlightTab(ViewIdResources.img7_)
        openFragment(PremiumFragment::class.java.name, null, null)
    }
    /** Shows the message of a consent form error, if there is one.  */
    private fun showErrorToast(consentError: FormError?) {
        if (consentError != null) {
            Toast.makeText(this, consentError.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun getAdSize(context: Context): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        Log.i("AppUtilityMethods", " screen width $adWidthPixels")
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun requestConsentForm(){
        consentManager!!.showPrivacyOptionsForm(this@MainActivity){
            // A form error is only shown as a short toast. Nothing else reacts to it.
            formError -> showErrorToast(formError)
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Set before setContentView so the first layout already uses full-screen bounds.
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(LayoutIdResources.activity_main)
        // Must be looked up before the layout listener is attached and before any banner load,
        // since both use it.
        adContainer = findViewById<View>(ViewIdResources.adContainerView) as RelativeLayout
        // Get the ConsentManager instance.
        consentManager = ConsentManager.getInstance(applicationContext)
        consentManager!!.requestConsent(this@MainActivity) { consentError: FormError? ->
            onConsentInfoUpdated(consentError)
        }

        // If consentManager.canRequestAds is true, you should initialize the Mobile Ads
        // SDK.
        if (consentManager!!.canRequestAds()) {
            initMobileAds()
        }

        // Wait until the layout is ready to compute the banner ad's size since the ad size changes as
        // the banner ad's width changes.
        adContainer!!.getViewTreeObserver().addOnGlobalLayoutListener { onLayoutReady() }
         MobileAds.setRequestConfiguration(
             RequestConfiguration.Builder()
                 .setTestDeviceIds(
                     Arrays.asList(getString(StringIdResources.testDeviceId))
                 )
                 .build()
         )
            caricatureLayout = findViewById(ViewIdResources.lay_Caricature)
            avatarLayout = findViewById(ViewIdResources.lay_Avatar)
            discoverLayout = findViewById(ViewIdResources.lay_Discover)
            draftCharacterLayout = findViewById(ViewIdResources.lay_Draft_Character)
            premiumLayout = findViewById(ViewIdResources.lay_Premium)
            draftCaricatureLayout = findViewById(ViewIdResources.lay_Draft_Caricature)
            myCreationLayout = findViewById(ViewIdResources.lay_MyCreation)
            imageViews[0] = findViewById(ViewIdResources.img1_)
            imageViews[1] = findViewById(ViewIdResources.img2_)
            imageViews[2] = findViewById(ViewIdResources.img3_)
            imageViews[3] = findViewById(ViewIdResources.img4_)
            imageViews[4] = findViewById(ViewIdResources.img5_)
            imageViews[5] = findViewById(ViewIdResources.img6_)
            imageViews[6] = findViewById(ViewIdResources.img7_)

            textViews[0] = findViewById(ViewIdResources.txt1_)
            textViews[1] = findViewById(ViewIdResources.txt2_)
            textViews[2] = findViewById(ViewIdResources.txt3_)
            textViews[3] = findViewById(ViewIdResources.txt4_)
            textViews[4] = findViewById(ViewIdResources.txt5_)
            textViews[5] = findViewById(ViewIdResources.txt6_)
            textViews[6] = findViewById(ViewIdResources.txt7_)
            setupNavigation(this)

            // Default fragment
            highlightTab(ViewIdResources.img1_)
            openFragment(CaricatureFragment::class.java.name, null, null)

            // Add click listeners
            caricatureLayout!!.setOnClickListener { view: View -> onCaricatureClicked(view) }
            avatarLayout!!.setOnClickListener { view: View -> onAvatarClicked(view) }
            discoverLayout!!.setOnClickListener { view: View -> onDiscoverClicked(view) }
            myCreationLayout!!.setOnClickListener { view: View -> onMyCreationClicked(view) }
            draftCharacterLayout!!.setOnClickListener { view: View -> onDraftCharacterClicked(view) }
            draftCaricatureLayout!!.setOnClickListener { view: View ->
                onDraftCaricatureClicked(
                    view
                )
            }
            premiumLayout!!.setOnClickListener { view: View -> onPremiumClicked(view) }

            // This activity is passed as the listener. The client is built after the tabs are
            // wired, and refreshBilling then uses it right away.
            billingClient = InterstitialAdBuilder.create(this, this).build()
            refreshBilling()
        }


    override fun onDestroy() {
        // Stays null when no banner was ever loaded, for example if consent never allowed ads.
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }
    override fun onPause() {
        // The ad is paused before super.onPause, and in onResume it is resumed after
        // super.onResume.
        if (adView != null) {
            adView!!.pause()
        }
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView!!.resume()
        }
        // Every resume shows the ad container unless the user is ad-free (offline hides it too).
        setAdVisible(!AdPolicy.isAdFree(this))
    }

    /** On the default tab, back asks before leaving; elsewhere it returns to that tab. */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(CaricatureFragment::class.java.name) as CaricatureFragment?
        if (fragment != null) {
            fragment.showExitDialog()
        } else {
            super.onBackPressed()
        }
    }


}
