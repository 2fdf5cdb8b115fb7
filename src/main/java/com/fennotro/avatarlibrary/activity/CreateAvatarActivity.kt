/*
 * Shows a user photo sized to a central area and walks the user through a gender choice, then an
 * age-group choice, before opening AvatarStyleByFaceDetectionActivity. onCreate binds views and
 * listeners first, then reads the "path", "from" and "fromActivity" extras and queues decoding
 * with post, so the image is sized against laid-out views. genderType is the shared state: the
 * gender handlers set it and the age-group handlers read it. The chosen gender and age range are
 * forwarded along with the original extras. Back navigation can report a result to an "Avatar"
 * caller.
 */
package com.fennotro.avatarlibrary.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.res2.IdRes
import app.res2.LayoutRes
import app.res2.MipmapRes
import app.res2.StringRes
import app.tryon.BitmapHelper
import com.fennotro.avatarlibrary.R

class CreateAvatarActivity : AppCompatActivity() {

    private var midMainLayout: RelativeLayout? = null
    private var midSubLayout: RelativeLayout? = null
    private var userImageView: ImageView? = null
    private var userBitmap: Bitmap? = null

    private var backButton: ImageView? = null

    private var genderBackButton: ImageView? = null
    private var genderText: TextView? = null

    private var genderLayout: LinearLayout? = null
    private var ageGroupLayout: LinearLayout? = null

    private var maleButton: ImageView? = null
    private var femaleButton: ImageView? = null

    private var ageGroup0To3Layout: LinearLayout? = null
    private var ageGroup0To3Image: ImageView? = null
    private var ageGroup0To3Text: TextView? = null

    private var ageGroup4To14Layout: LinearLayout? = null
    private var ageGroup4To14Image: ImageView? = null
    private var ageGroup4To14Text: TextView? = null

    private var ageGroup15To29Layout: LinearLayout? = null
    private var ageGroup15To29Image: ImageView? = null
    private var ageGroup15To29Text: TextView? = null

    private var ageGroup30To35Layout: LinearLayout? = null
    private var ageGroup30To35Image: ImageView? = null
    private var ageGroup30To35Text: TextView? = null

    private var ageGroup55Layout: LinearLayout? = null
    private var ageGroup55Image: ImageView? = null
    private var ageGroup55Text: TextView? = null

    /**
     * These start as empty strings but are overwritten in loadImageFromIntent, where
     * getStringExtra yields null for any missing extra.
     */
    private var imagePath: String? = ""
    private var from: String? = ""
    private var fromActivity: String? = ""
    /**
     * Holds "MALE" until selectFemale runs, so an age-group tap that comes before any gender tap
     * sends "MALE".
     */
    private var genderType = "MALE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_create_avatar)
        bindViews()
        // Must follow bindViews, because loading posts work onto midMainLayout and later reads the
        // other bound views.
        loadImageFromIntent()
    }

    private fun loadImageFromIntent() {
        imagePath = intent.getStringExtra("path")
        from = intent.getStringExtra("from")
        fromActivity = intent.getStringExtra("fromActivity")
        // The "path" extra is required; the !! throws if it is absent. The Uri is only
        // null-checked, and decoding reads the imagePath string itself.
        loadImage(Uri.parse(imagePath!!))
    }

    private fun bindViews() {
        backButton = findViewById(IdRes.ivCreateAvatarBack)
        midMainLayout = findViewById(IdRes.rLayoutMidMain)
        midSubLayout = findViewById(IdRes.rLayoutMidSub)
        userImageView = findViewById(IdRes.ivUserImage)
        genderBackButton = findViewById(IdRes.ivGenderBack)
        genderText = findViewById(IdRes.tvGender)
        genderLayout = findViewById(IdRes.llSelectGender)
        ageGroupLayout = findViewById(IdRes.llSelectAgeGroup)
        maleButton = findViewById(IdRes.ivMale)
        femaleButton = findViewById(IdRes.ivFemale)
        ageGroup0To3Layout = findViewById(IdRes.llayout0_3)
        ageGroup0To3Image = findViewById(IdRes.iv0_3)
        ageGroup0To3Text = findViewById(IdRes.tv0_3)
        ageGroup4To14Layout = findViewById(IdRes.llayout4_14)
        ageGroup4To14Image = findViewById(IdRes.iv4_14)
        ageGroup4To14Text = findViewById(IdRes.tv4_14)
        ageGroup15To29Layout = findViewById(IdRes.llayout15_29)
        ageGroup15To29Image = findViewById(IdRes.iv15_29)
        ageGroup15To29Text = findViewById(IdRes.tv15_29)
        ageGroup30To35Layout = findViewById(IdRes.llayout30_35)
        ageGroup30To35Image = findViewById(IdRes.iv30_35)
        ageGroup30To35Text = findViewById(IdRes.tv30_35)
        ageGroup55Layout = findViewById(IdRes.llayout55)
        ageGroup55Image = findViewById(IdRes.iv55)
        ageGroup55Text = findViewById(IdRes.tv55)

        // Each handler receives the clicked view but does not use it.
        backButton!!.setOnClickListener { onBackClick(it) }
        genderBackButton!!.setOnClickListener { showGenderSelection(it) }
        maleButton!!.setOnClickListener { selectMale(it) }
        femaleButton!!.setOnClickListener { selectFemale(it) }
        ageGroup0To3Layout!!.setOnClickListener { onAgeGroup0To3Click(it) }
        ageGroup4To14Layout!!.setOnClickListener { onAgeGroup4To14Click(it) }
        ageGroup15To29Layout!!.setOnClickListener { onAgeGroup15To29Click(it) }
        ageGroup30To35Layout!!.setOnClickListener { onAgeGroup30To35Click(it) }
        ageGroup55Layout!!.setOnClickListener { onAgeGroup55Click(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Reverses what selectMale and selectFemale do: the age-group panel is hidden, the gender
     * panel is shown again, both back controls are hidden and the heading returns to the gender
     * prompt.
     */
    private fun showGenderSelection(view: View) {
        ageGroupLayout!!.visibility = View.GONE
        genderLayout!!.visibility = View.VISIBLE
        genderBackButton!!.visibility = View.GONE
        findViewById<View>(R.id.tvGenderBack).visibility = View.GONE
        genderText!!.text = resources.getString(StringRes.select_gender)
    }

    /**
     * Stores the gender before swapping the panels, so any later age-group tap reads "MALE". All
     * five age images are replaced with male artwork on each call.
     */
    private fun selectMale(view: View) {
        genderType = "MALE"
        genderText!!.text = resources.getString(StringRes.select_age_group)
        genderLayout!!.visibility = View.GONE
        ageGroupLayout!!.visibility = View.VISIBLE
        genderBackButton!!.visibility = View.VISIBLE
        findViewById<View>(R.id.tvGenderBack).visibility = View.VISIBLE
        ageGroup0To3Image!!.setImageResource(MipmapRes.ic_3boy)
        ageGroup4To14Image!!.setImageResource(MipmapRes.ic_14boy)
        ageGroup15To29Image!!.setImageResource(MipmapRes.ic_29adultboy)
        ageGroup30To35Image!!.setImageResource(MipmapRes.ic_35men)
        ageGroup55Image!!.setImageResource(MipmapRes.ic_55oldmen)
    }

    /**
     * Mirror of selectMale with female artwork; the visibility changes are identical, so the two
     * must be kept in step.
     */
    private fun selectFemale(view: View) {
        genderType = "FEMALE"
        genderText!!.text = resources.getString(StringRes.select_age_group)
        genderLayout!!.visibility = View.GONE
        ageGroupLayout!!.visibility = View.VISIBLE
        genderBackButton!!.visibility = View.VISIBLE
        findViewById<View>(R.id.tvGenderBack).visibility = View.VISIBLE
        ageGroup0To3Image!!.setImageResource(MipmapRes.ic_3girl)
        ageGroup4To14Image!!.setImageResource(MipmapRes.ic_14girl)
        ageGroup15To29Image!!.setImageResource(MipmapRes.ic_29adultgirl)
        ageGroup30To35Image!!.setImageResource(MipmapRes.ic_35women)
        ageGroup55Image!!.setImageResource(MipmapRes.ic_55oldwomen)
    }

    /**
     * Any genderType other than "MALE" is sent as "FEMALE". For example, after selectFemale a tap
     * here passes gender "FEMALE" and ageGroup "0-3".
     */
    private fun onAgeGroup0To3Click(view: View) {
        if (genderType == "MALE") openStyleActivity("MALE", "0-3")
        else openStyleActivity("FEMALE", "0-3")
    }

    private fun onAgeGroup4To14Click(view: View) {
        if (genderType == "MALE") openStyleActivity("MALE", "4-14")
        else openStyleActivity("FEMALE", "4-14")
    }

    private fun onAgeGroup15To29Click(view: View) {
        if (genderType == "MALE") openStyleActivity("MALE", "15-29")
        else openStyleActivity("FEMALE", "15-29")
    }

    private fun onAgeGroup30To35Click(view: View) {
        if (genderType == "MALE") openStyleActivity("MALE", "30-35")
        else openStyleActivity("FEMALE", "30-35")
    }

    /**
     * The last bucket is sent as the open-ended label "55+".
     */
    private fun onAgeGroup55Click(view: View) {
        if (genderType == "MALE") openStyleActivity("MALE", "55+")
        else openStyleActivity("FEMALE", "55+")

    }

    /**
     * The "from" value is forwarded under the key "isFrom", while "path" and "fromActivity" keep
     * their names.
     */
    private fun openStyleActivity(gender: String, ageGroup: String) {
        val intent = Intent(this,AvatarStyleByFaceDetectionActivity::class.java)

        intent.putExtra("gender", gender)
        intent.putExtra("ageGroup", ageGroup)
        intent.putExtra("isFrom", from)
        intent.putExtra("path", imagePath)
        intent.putExtra("fromActivity", fromActivity)
        startActivity(intent)
        // This screen finishes only when fromActivity contains "Caricature" (case-sensitive);
        // otherwise it stays on the back stack. A missing fromActivity extra throws here.
        if (fromActivity!!.contains("Caricature")) {
            finish()
        }
    }

    /**
     * The null branch skips decoding. The other branch defers it with post so it runs after
     * layout, when midMainLayout has its real width and height.
     */
    private fun loadImage(uri: Uri?) {
        if (uri == null) {
            return
        } else {
            midMainLayout!!.post { decodeImage() }
        }
    }

    private fun decodeImage() {
        // Decoding and scaling both use midMainLayout's size. The null check comes only after both
        // calls, so scaleBitmap receives whatever the decode returned.
        userBitmap = BitmapHelper.getInstance()
            .decodeFileWithOrientation(
                imagePath,
                midMainLayout!!.width,
                midMainLayout!!.height
            )
        userBitmap = BitmapHelper.getInstance()
            .scaleBitmap(userBitmap, midMainLayout!!.width, midMainLayout!!.height)

        // A null result shows a toast and stops; userImageView then keeps whatever image it had.
        if (userBitmap == null) {
            Toast.makeText(
                this,
                getResources().getString(StringRes.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Only images whose "from" is exactly "camera" go through mirror.
        if (from == "camera") {
            userBitmap = BitmapHelper.getInstance().mirror(userBitmap!!, 2)
        }
        // A second post applies the new size on a later UI pass, after userBitmap holds its final
        // value.
        midSubLayout!!.post { applyBitmapLayout() }
    }

    private fun applyBitmapLayout() {
        (midSubLayout!!.layoutParams as RelativeLayout.LayoutParams).also {
            it.width = userBitmap!!.width
            it.height = userBitmap!!.height
            it.addRule(RelativeLayout.CENTER_IN_PARENT)
            // Reassigning layoutParams is what requests a new layout with the changed width and
            // height; editing the object alone would not.
            midSubLayout!!.layoutParams = it
            midSubLayout!!.invalidate()
            userImageView!!.setImageBitmap(userBitmap)
        }
    }

    /**
     * Both the hardware back key and backButton end up here.
     */
    override fun onBackPressed() {
        // When fromActivity contains "Avatar", the caller gets RESULT_OK with UpdateFaceList set
        // to "YES" before the activity finishes. super.onBackPressed still runs afterwards in that
        // case too.
        if (fromActivity!!.contains("Avatar")) {
            val returnIntent = Intent()
            returnIntent.putExtra("UpdateFaceList","YES")
            setResult(Activity.RESULT_OK,returnIntent)
            finish()
        }
        super.onBackPressed()
    }
}
