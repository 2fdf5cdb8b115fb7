/*
 * Shows the finished picture passed in by file path and offers sharing, a link to the developer's
 * other apps, a banner ad, and a three-level rating row (bad, good, excellent) whose choice fills
 * and reveals a feedback panel. onCreate binds every view, registers click forwarders and loads
 * the ad and the preview; all clicks then meet in onClick, which branches on the view id.
 * ratingIndex is the state shared by these paths: a face tap writes it and repaints the row, and a
 * later tap on the feedback panel reads it to pick a feedback mail or the store rating page. Both
 * of those outward actions use requestCodeShare, so onActivityResult handles the return from
 * either one in the same way, by writing a preference flag.
 */
package com.zalvato.caricatureCartoonsToon.activity;

import app.bitmap.BitmapUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.core.AdPolicy;
import app.core.ConfigHelper;
import app.core.FeedbackResources;
import app.core.NetworkChecker;
import app.core.PulseAnimationHelper;
import app.core.ShareHelper;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvato.caricatureCartoonsToon.ColorIds;
import com.zalvato.caricatureCartoonsToon.DrawableIds;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.StringIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import billing.InterstitialAdHolder;
import locale.LocaleHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared instance of the nested Companion, built through its marker-taking constructor with
     * null; the Companion declares no members of its own.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Default preferences of the application context and their editor, both created in onCreate;
     * markHelpShown writes through the editor, so it must not run before onCreate.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedPreferencesEditor;
    private ConfigHelper configHelper;
    private PulseAnimationHelper pulseAnimationHelper;
    private ShareHelper shareHelper;
    /**
     * Taken from the "path" intent extra and null when the extra is absent; it goes unchanged to
     * the share helper and, through String.valueOf, to Glide.
     */
    private String imagePath;
    /**
     * Selected rating, where 0 is bad, 1 is good and 2 is excellent; it indexes every
     * FeedbackResources array. It starts at 0 by Java default, yet no face is highlighted and the
     * panel stays hidden until a face is tapped.
     */
    private int ratingIndex;
    /**
     * Banner ad looked up by id in onCreate without a null check; setAdVisible and the ad load
     * both require it to be present.
     */
    private AdView bannerAdView;
    /**
     * Child views of this container are removed in onDestroy; a layout without the moreApps id
     * makes that call throw.
     */
    private LinearLayoutCompat moreAppsContainer;
    private LinearLayoutCompat uiRootView;
    /**
     * Public views bound in onCreate, each with a plain getter and setter further down; the
     * listeners are registered on the views found at creation time.
     */
    public ShapeableImageView imageView;
    public ImageView shareAppIcon;
    public ImageView moreAppIcon;
    public RelativeLayout shareLayout;
    public RelativeLayout moreAppsLayout;
    public LinearLayout badContainer;
    public LinearLayout goodContainer;
    public LinearLayout excellentContainer;
    public ImageView badIcon;
    public ImageView goodIcon;
    public ImageView excellentIcon;
    public TextView badLabel;
    public TextView goodLabel;
    public TextView excellentLabel;
    public ImageView doneButton;
    public ImageView backButton;
    public TextView helpText;
    public TextView feedbackText;
    public ImageView feedbackIcon;
    public TextView helpAndFeedbackTitle;
    public LinearLayout feedbackContainer;

    /**
     * One request code serves both the store rating and the mail chooser, so onActivityResult
     * cannot tell which of the two returned.
     */
    private final int requestCodeShare = 9999;

    @Override
    protected void attachBaseContext(Context base) {
        // The locale wrapper has to be in place before super.attachBaseContext, so that string and
        // resource lookups made later in onCreate already go through the wrapped context.
        Context wrappedContext = LocaleHelper.Companion.wrap(base);
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Single dispatcher for every registered view: it compares the id against each known view id
     * in turn. Ids that match nothing fall through to the last branch and do nothing.
     */
    @Override
    public void onClick(final View v) {
        // Throws a NullPointerException if a null view is passed, before any branch is tried.
        Intrinsics.checkNotNullParameter(v, "view");
        int id = v.getId();

        if (id == ViewIdResources.fabBack) {
            onBackPressed();
            return;
        } else if (id == ViewIdResources.share) {
            // The same static flag is raised before sharing, opening more apps and opening the
            // store rating, but not before the feedback mail.
            BitmapUtils.enabled = true;
            ShareHelper shareHelperReference = this.shareHelper;
            // Throws only when shareHelper is unset, which happens just before onCreate has run;
            // the path passed on can be null when the intent carried no "path" extra.
            Intrinsics.checkNotNull(shareHelperReference);
            shareHelperReference.shareImage(this, this.imagePath);
            return;
        } else if (id == ViewIdResources.fabDone) {
            openMainActivity();
            return;
        } else if (id == ViewIdResources.rateClick) {
            // The panel action depends on the current rating. For example, with index 1 the mail
            // gets the feedback body and the suggestion chooser title, with index 0 it gets the
            // suggestion body and the help title, and index 2 opens the store page. The subject is
            // the app name plus a fixed suffix.
            if (this.ratingIndex == 0) {
                sendFeedbackEmail(this, getString(StringIdResources.app_name) + " 3.1.1", getString(StringIdResources.suggestion_str),
                        getString(StringIdResources.admin_email), getString(StringIdResources.help));
            } else if (this.ratingIndex == 1) {
                sendFeedbackEmail(this, getString(StringIdResources.app_name) + " 3.1.1", getString(StringIdResources.feedback_str),
                        getString(StringIdResources.admin_email), getString(StringIdResources.suggestion));
            } else if (this.ratingIndex == 2) {
                openStoreRating(this);
            }
            return;
        } else if (id == ViewIdResources.bad) {
            // ratingIndex is assigned before refreshRatingUi runs because that method reads it to
            // choose which face to highlight; then the panel is shown and filled from the five
            // FeedbackResources arrays at that index.
            this.ratingIndex = 0;
            refreshRatingUi();
            setInfoVisible(true);

            TextView helpTextReference = this.helpText;
            Intrinsics.checkNotNull(helpTextReference);
            // Every one of the five arrays needs at least three entries, or the excellent branch
            // throws ArrayIndexOutOfBoundsException at index 2.
            helpTextReference.setText(FeedbackResources.helpTexts[this.ratingIndex]);
            TextView feedbackTextReference = this.feedbackText;
            Intrinsics.checkNotNull(feedbackTextReference);
            feedbackTextReference.setText(FeedbackResources.feedbackTexts[this.ratingIndex]);
            ImageView feedbackIconReference = this.feedbackIcon;
            Intrinsics.checkNotNull(feedbackIconReference);
            feedbackIconReference.setImageResource(FeedbackResources.iconIds[this.ratingIndex]);
            TextView rateTextReference = this.helpAndFeedbackTitle;
            Intrinsics.checkNotNull(rateTextReference);
            rateTextReference.setText(FeedbackResources.actionTexts[this.ratingIndex]);
            LinearLayout feedbackContainerReference = this.feedbackContainer;
            Intrinsics.checkNotNull(feedbackContainerReference);
            feedbackContainerReference.setBackgroundResource(FeedbackResources.boxIds[this.ratingIndex]);
            return;
        } else if (id == ViewIdResources.good) {
            // Same sequence as the bad branch with index 1; the panel content comes from position
            // 1 of each array.
            this.ratingIndex = 1;
            refreshRatingUi();
            setInfoVisible(true);

            TextView helpTextReference2 = this.helpText;
            Intrinsics.checkNotNull(helpTextReference2);
            helpTextReference2.setText(FeedbackResources.helpTexts[this.ratingIndex]);
            TextView feedbackTextReference2 = this.feedbackText;
            Intrinsics.checkNotNull(feedbackTextReference2);
            feedbackTextReference2.setText(FeedbackResources.feedbackTexts[this.ratingIndex]);
            ImageView feedbackIconReference2 = this.feedbackIcon;
            Intrinsics.checkNotNull(feedbackIconReference2);
            feedbackIconReference2.setImageResource(FeedbackResources.iconIds[this.ratingIndex]);
            TextView rateTextReference2 = this.helpAndFeedbackTitle;
            Intrinsics.checkNotNull(rateTextReference2);
            rateTextReference2.setText(FeedbackResources.actionTexts[this.ratingIndex]);
            LinearLayout feedbackContainerReference2 = this.feedbackContainer;
            Intrinsics.checkNotNull(feedbackContainerReference2);
            feedbackContainerReference2.setBackgroundResource(FeedbackResources.boxIds[this.ratingIndex]);
            return;
        } else if (id == ViewIdResources.excellent) {
            // Same sequence with index 2, so a later panel tap opens the store rating page instead
            // of a mail.
            this.ratingIndex = 2;
            refreshRatingUi();
            setInfoVisible(true);

            TextView helpTextReference3 = this.helpText;
            Intrinsics.checkNotNull(helpTextReference3);
            helpTextReference3.setText(FeedbackResources.helpTexts[this.ratingIndex]);
            TextView feedbackTextReference3 = this.feedbackText;
            Intrinsics.checkNotNull(feedbackTextReference3);
            feedbackTextReference3.setText(FeedbackResources.feedbackTexts[this.ratingIndex]);
            ImageView feedbackIconReference3 = this.feedbackIcon;
            Intrinsics.checkNotNull(feedbackIconReference3);
            feedbackIconReference3.setImageResource(FeedbackResources.iconIds[this.ratingIndex]);
            TextView rateTextReference3 = this.helpAndFeedbackTitle;
            Intrinsics.checkNotNull(rateTextReference3);
            rateTextReference3.setText(FeedbackResources.actionTexts[this.ratingIndex]);
            LinearLayout feedbackContainerReference3 = this.feedbackContainer;
            Intrinsics.checkNotNull(feedbackContainerReference3);
            feedbackContainerReference3.setBackgroundResource(FeedbackResources.boxIds[this.ratingIndex]);
            return;
        } else if (id == ViewIdResources.more_apps) {
            // The more-apps row leaves for the developer page without touching ratingIndex.
            openMoreApps();
            return;
        } else {
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout has to be set before any findViewById call; otherwise every lookup returns
        // null and the first not-null check throws.
        setContentView(LayoutIdResources.activity_share);
        // getStringExtra returns null when the extra is missing, and the code only compares the
        // path against "" further down.
        this.imagePath = getIntent().getStringExtra("path");
        this.shareHelper = new ShareHelper();
        // The pulse helper comes from a shared instance, while the share helper is created new for
        // each activity.
        this.pulseAnimationHelper = PulseAnimationHelper.Companion.getInstance();
        this.configHelper = ConfigHelper.Companion.create(this);
        // Each lookup is checked for null and then cast, so a layout missing one of these ids, or
        // giving one the wrong view type, makes creation fail at once with a NullPointerException
        // or a ClassCastException.
        View shareAppIconView = findViewById(ViewIdResources.ivShareApp);
        Intrinsics.checkNotNullExpressionValue(shareAppIconView, "findViewById(R.id.ivShareApp)");
        this.shareAppIcon = (ImageView) shareAppIconView;
        View moreAppIconView = findViewById(ViewIdResources.ivMoreApp);
        Intrinsics.checkNotNullExpressionValue(moreAppIconView, "findViewById(R.id.ivMoreApp)");
        this.moreAppIcon = (ImageView) moreAppIconView;
        View backButtonView = findViewById(ViewIdResources.fabBack);
        Intrinsics.checkNotNullExpressionValue(backButtonView, "findViewById(R.id.fabBack)");
        this.backButton = (ImageView) backButtonView;
        View doneButtonView = findViewById(ViewIdResources.fabDone);
        Intrinsics.checkNotNullExpressionValue(doneButtonView, "findViewById(R.id.fabDone)");
        this.doneButton = (ImageView) doneButtonView;
        View previewImageView = findViewById(ViewIdResources.imageView1);
        Intrinsics.checkNotNullExpressionValue(previewImageView, "findViewById(R.id.imageView1)");
        this.imageView = (ShapeableImageView) previewImageView;
        View moreAppsLayoutView = findViewById(ViewIdResources.more_apps);
        Intrinsics.checkNotNullExpressionValue(moreAppsLayoutView, "findViewById(R.id.more_apps)");
        this.moreAppsLayout = (RelativeLayout) moreAppsLayoutView;
        View shareLayoutView = findViewById(ViewIdResources.share);
        Intrinsics.checkNotNullExpressionValue(shareLayoutView, "findViewById(R.id.share)");
        this.shareLayout = (RelativeLayout) shareLayoutView;
        View badIconView = findViewById(ViewIdResources.badImage);
        Intrinsics.checkNotNullExpressionValue(badIconView, "findViewById(R.id.badImage)");
        this.badIcon = (ImageView) badIconView;
        View goodIconView = findViewById(ViewIdResources.goodImage);
        Intrinsics.checkNotNullExpressionValue(goodIconView, "findViewById(R.id.goodImage)");
        this.goodIcon = (ImageView) goodIconView;
        View excellentIconView = findViewById(ViewIdResources.excellentImage);
        Intrinsics.checkNotNullExpressionValue(excellentIconView, "findViewById(R.id.excellentImage)");
        this.excellentIcon = (ImageView) excellentIconView;
        View badLabelView = findViewById(ViewIdResources.badText);
        Intrinsics.checkNotNullExpressionValue(badLabelView, "findViewById(R.id.badText)");
        this.badLabel = (TextView) badLabelView;
        View goodLabelView = findViewById(ViewIdResources.goodText);
        Intrinsics.checkNotNullExpressionValue(goodLabelView, "findViewById(R.id.goodText)");
        this.goodLabel = (TextView) goodLabelView;
        View excellentLabelView = findViewById(ViewIdResources.excellentText);
        Intrinsics.checkNotNullExpressionValue(excellentLabelView, "findViewById(R.id.excellentText)");
        this.excellentLabel = (TextView) excellentLabelView;
        View helpTextView = findViewById(ViewIdResources.information1);
        Intrinsics.checkNotNullExpressionValue(helpTextView, "findViewById(R.id.information1)");
        this.helpText = (TextView) helpTextView;
        View feedbackTextView = findViewById(ViewIdResources.information2);
        Intrinsics.checkNotNullExpressionValue(feedbackTextView, "findViewById(R.id.information2)");
        this.feedbackText = (TextView) feedbackTextView;
        View feedbackIconView = findViewById(ViewIdResources.rateimage);
        Intrinsics.checkNotNullExpressionValue(feedbackIconView, "findViewById(R.id.rateimage)");
        this.feedbackIcon = (ImageView) feedbackIconView;
        View helpAndFeedbackTitleView = findViewById(ViewIdResources.rateText);
        Intrinsics.checkNotNullExpressionValue(helpAndFeedbackTitleView, "findViewById(R.id.rateText)");
        this.helpAndFeedbackTitle = (TextView) helpAndFeedbackTitleView;
        View feedbackContainerView = findViewById(ViewIdResources.rateClick);
        Intrinsics.checkNotNullExpressionValue(feedbackContainerView, "findViewById(R.id.rateClick)");
        this.feedbackContainer = (LinearLayout) feedbackContainerView;
        View badContainerView = findViewById(ViewIdResources.bad);
        Intrinsics.checkNotNullExpressionValue(badContainerView, "findViewById(R.id.bad)");
        this.badContainer = (LinearLayout) badContainerView;
        View goodContainerView = findViewById(ViewIdResources.good);
        Intrinsics.checkNotNullExpressionValue(goodContainerView, "findViewById(R.id.good)");
        this.goodContainer = (LinearLayout) goodContainerView;
        View excellentContainerView = findViewById(ViewIdResources.excellent);
        Intrinsics.checkNotNullExpressionValue(excellentContainerView, "findViewById(R.id.excellent)");
        this.excellentContainer = (LinearLayout) excellentContainerView;
        RelativeLayout shareLayoutReference = this.shareLayout;
        Intrinsics.checkNotNull(shareLayoutReference);
        // These registrations send clicks straight to this activity; the anonymous listeners set
        // further down replace them on the same views, because a view keeps only one click
        // listener.
        shareLayoutReference.setOnClickListener(this);
        ImageView backButtonReference = this.backButton;
        Intrinsics.checkNotNull(backButtonReference);
        backButtonReference.setOnClickListener(this);
        ImageView doneButtonReference = this.doneButton;
        Intrinsics.checkNotNull(doneButtonReference);
        doneButtonReference.setOnClickListener(this);
        LinearLayout feedbackContainerReference = this.feedbackContainer;
        Intrinsics.checkNotNull(feedbackContainerReference);
        feedbackContainerReference.setOnClickListener(this);
        RelativeLayout moreAppsLayoutReference = this.moreAppsLayout;
        Intrinsics.checkNotNull(moreAppsLayoutReference);
        moreAppsLayoutReference.setOnClickListener(this);
        LinearLayout badContainerReference = this.badContainer;
        Intrinsics.checkNotNull(badContainerReference);
        badContainerReference.setOnClickListener(this);
        LinearLayout goodContainerReference = this.goodContainer;
        Intrinsics.checkNotNull(goodContainerReference);
        goodContainerReference.setOnClickListener(this);
        LinearLayout excellentContainerReference = this.excellentContainer;
        Intrinsics.checkNotNull(excellentContainerReference);
        excellentContainerReference.setOnClickListener(this);

        ImageView doneButtonColorReference = this.doneButton;
        Intrinsics.checkNotNull(doneButtonColorReference);
        // The done button and the share and more-apps icons are tinted with the same black color
        // resource that the unselected rating labels use.
        doneButtonColorReference.setColorFilter(ContextCompat.getColor(this, ColorIds.black));
        ImageView shareAppIconReference = this.shareAppIcon;
        Intrinsics.checkNotNull(shareAppIconReference);
        shareAppIconReference.setColorFilter(ContextCompat.getColor(this, ColorIds.black));
        ImageView moreAppIconReference = this.moreAppIcon;
        Intrinsics.checkNotNull(moreAppIconReference);
        moreAppIconReference.setColorFilter(ContextCompat.getColor(this, ColorIds.black));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.sharedPreferences = defaultSharedPreferences;
        Intrinsics.checkNotNull(defaultSharedPreferences);
        // The editor is kept in a field so that markHelpShown can reuse it instead of calling edit
        // again.
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        this.sharedPreferencesEditor = editor;
        // These three lookups skip the not-null check. A missing adView id throws later, when the
        // ad is loaded or its visibility is set, and a missing moreApps id throws in onDestroy.
        this.uiRootView = (LinearLayoutCompat) findViewById(ViewIdResources.lay_helpAndFeedback);
        this.moreAppsContainer = (LinearLayoutCompat) findViewById(ViewIdResources.moreApps);
        this.bannerAdView = (AdView) findViewById(ViewIdResources.adView);
        // An ad is requested only when the app is not ad-free; even then the view becomes visible
        // only if setAdVisible also finds a network connection at this moment.
        if (!AdPolicy.isAdFree(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            AdView adViewReference = this.bannerAdView;
            Intrinsics.checkNotNull(adViewReference);
            adViewReference.loadAd(adRequest);
            setAdVisible(true);
        } else {
            setAdVisible(false);
        }
        // The feedback panel starts hidden, so the rating-dependent panel tap in onClick cannot be
        // reached before a face is chosen.
        setInfoVisible(false);

        ImageView imageViewReference = this.badIcon;
        Intrinsics.checkNotNull(imageViewReference);
        final ShareActivity activity = ShareActivity.this;
        // The runnable goes onto the icon's message queue with a 90 millisecond delay, so the
        // pulses start only after onCreate has returned, on the UI thread.
        imageViewReference.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Starts the same pulse on all three face icons. The icon fields are read when the
                // runnable runs, not when it is posted, so a setter called in between changes
                // which view pulses.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PulseAnimationHelper pulseAnimationHelper = activity.pulseAnimationHelper;
                Intrinsics.checkNotNull(pulseAnimationHelper);
                pulseAnimationHelper.startPulse(activity.badIcon, null);
                PulseAnimationHelper pulseAnimationHelper2 = activity.pulseAnimationHelper;
                Intrinsics.checkNotNull(pulseAnimationHelper2);
                pulseAnimationHelper2.startPulse(activity.goodIcon, null);
                PulseAnimationHelper pulseAnimationHelper3 = activity.pulseAnimationHelper;
                Intrinsics.checkNotNull(pulseAnimationHelper3);
                pulseAnimationHelper3.startPulse(activity.excellentIcon, null);
            }
        }, 90);

        try {
            // Only the empty string skips the load. A null path passes this check and
            // String.valueOf turns it into the text "null", so Glide fails to load it and shows
            // the error drawable.
            if (!Intrinsics.areEqual(this.imagePath, "")) {
                // With disk caching turned off, every launch decodes the file again; the same
                // drawable is shown while loading and on failure.
                Glide.with(this).load(String.valueOf(this.imagePath)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(DrawableIds.ic_loaderror).error(DrawableIds.ic_loaderror).into(this.imageView);
            }
        } catch (Exception e) {
            // Any exception thrown while setting up the request is printed and ignored, which
            // leaves the preview empty.
            e.printStackTrace();
        }

        RelativeLayout shareLayoutListener = this.shareLayout;
        Intrinsics.checkNotNull(shareLayoutListener);
        final ShareActivity activity2 = ShareActivity.this;
        // Forwards to onClick and replaces the earlier registration on this view; it also throws
        // if the framework passes a null view.
        shareLayoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNull(view);
                activity2.onClick(view);
            }
        });

        ImageView backButtonListener = this.backButton;
        Intrinsics.checkNotNull(backButtonListener);
        final ShareActivity activity3 = ShareActivity.this;
        // Same forwarding wrapper for the back button; onClick then runs the back press.
        backButtonListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNull(view);
                activity3.onClick(view);
            }
        });

        ImageView doneButtonListener = this.doneButton;
        Intrinsics.checkNotNull(doneButtonListener);
        final ShareActivity activity4 = ShareActivity.this;
        // Same forwarding wrapper for the done button, which leads to openMainActivity.
        doneButtonListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intrinsics.checkNotNull(view);
                activity4.onClick(view);
            }
        });

        LinearLayout feedbackContainerListener = this.feedbackContainer;
        Intrinsics.checkNotNull(feedbackContainerListener);
        final ShareActivity activity5 = ShareActivity.this;
        // Same forwarding wrapper for the feedback panel; what it does depends on ratingIndex at
        // the moment of the tap.
        feedbackContainerListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                Intrinsics.checkNotNull(view);
                activity5.onClick(view);
            }
        });

        LinearLayout badContainerListener = this.badContainer;
        Intrinsics.checkNotNull(badContainerListener);
        final ShareActivity activity6 = ShareActivity.this;
        // Same forwarding wrapper for the bad face, which selects index 0.
        badContainerListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                Intrinsics.checkNotNull(view);
                activity6.onClick(view);
            }
        });

        LinearLayout goodContainerListener = this.goodContainer;
        Intrinsics.checkNotNull(goodContainerListener);
        final ShareActivity activity7 = ShareActivity.this;
        // Same forwarding wrapper for the good face, which selects index 1.
        goodContainerListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                Intrinsics.checkNotNull(view);
                activity7.onClick(view);
            }
        });

        LinearLayout excellentContainerListener = this.excellentContainer;
        Intrinsics.checkNotNull(excellentContainerListener);
        final ShareActivity activity8 = ShareActivity.this;
        // Same forwarding wrapper for the excellent face, which selects index 2.
        excellentContainerListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                Intrinsics.checkNotNull(view);
                activity8.onClick(view);
            }
        });

        RelativeLayout moreAppsLayoutListener = this.moreAppsLayout;
        Intrinsics.checkNotNull(moreAppsLayoutListener);
        final ShareActivity activity9 = ShareActivity.this;
        // Same forwarding wrapper for the more-apps row.
        moreAppsLayoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                Intrinsics.checkNotNull(view);
                activity9.onClick(view);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewGroup viewGroup = this.moreAppsContainer;
        Intrinsics.checkNotNull(viewGroup);
        // Clears the container's children after the superclass has torn down; this throws if the
        // moreApps lookup returned null.
        viewGroup.removeAllViews();

        // Asks the runtime for a collection and runs pending finalizers; System.gc is only a
        // request and the runtime may ignore it.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The same collection and finalization requests as in onDestroy, made whenever the system
        // reports low memory.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Acts only when MainActivity holds a shared interstitial that is ready.
        if (MainActivity.Companion.getInterstitialAd() != null) {
            InterstitialAdHolder interstitialAd = MainActivity.Companion.getInterstitialAd();
            Intrinsics.checkNotNull(interstitialAd);
            // When the shared holder reports ready, load is called on it and then show, in that
            // order, on every resume and not only the first.
            if (interstitialAd.isReady()) {
                InterstitialAdHolder interstitialAd2 = MainActivity.Companion.getInterstitialAd();
                Intrinsics.checkNotNull(interstitialAd2);
                interstitialAd2.load();
                InterstitialAdHolder interstitialAd3 = MainActivity.Companion.getInterstitialAd();
                Intrinsics.checkNotNull(interstitialAd3);
                interstitialAd3.show();
            }
        }
        // Runs after the interstitial check; refreshUi currently has no body.
        refreshUi();
    }


    /**
     * Shows or hides the two info texts and the feedback panel together. GONE removes them from
     * layout so they take no space while hidden.
     */
    private final void setInfoVisible(boolean visible) {
        if (visible) {
            TextView helpTextReference = this.helpText;
            Intrinsics.checkNotNull(helpTextReference);
            helpTextReference.setVisibility(View.VISIBLE);
            TextView feedbackTextReference = this.feedbackText;
            Intrinsics.checkNotNull(feedbackTextReference);
            feedbackTextReference.setVisibility(View.VISIBLE);
            LinearLayout feedbackContainerReference = this.feedbackContainer;
            Intrinsics.checkNotNull(feedbackContainerReference);
            feedbackContainerReference.setVisibility(View.VISIBLE);
            return;
        }
        TextView hiddenHelpText = this.helpText;
        Intrinsics.checkNotNull(hiddenHelpText);
        hiddenHelpText.setVisibility(View.GONE);
        TextView hiddenFeedbackText = this.feedbackText;
        Intrinsics.checkNotNull(hiddenFeedbackText);
        hiddenFeedbackText.setVisibility(View.GONE);
        LinearLayout hiddenFeedbackContainer = this.feedbackContainer;
        Intrinsics.checkNotNull(hiddenFeedbackContainer);
        hiddenFeedbackContainer.setVisibility(View.GONE);
    }

    /**
     * First resets all three faces to their plain drawables and black labels, then highlights only
     * the one at ratingIndex. For example, index 1 ends with the good1 drawable and a box2 label
     * color while the other two stay plain; an index outside 0 to 2 leaves all three plain.
     */
    private final void refreshRatingUi() {
        ImageView badIconReference = this.badIcon;
        Intrinsics.checkNotNull(badIconReference);
        badIconReference.setImageResource(DrawableIds.badsmile);
        ImageView goodIconReference = this.goodIcon;
        Intrinsics.checkNotNull(goodIconReference);
        goodIconReference.setImageResource(DrawableIds.good);
        ImageView excellentIconReference = this.excellentIcon;
        Intrinsics.checkNotNull(excellentIconReference);
        excellentIconReference.setImageResource(DrawableIds.excellent);
        TextView badLabelReference = this.badLabel;
        Intrinsics.checkNotNull(badLabelReference);
        badLabelReference.setTextColor(ContextCompat.getColor(this, ColorIds.black));
        TextView goodLabelReference = this.goodLabel;
        Intrinsics.checkNotNull(goodLabelReference);
        goodLabelReference.setTextColor(ContextCompat.getColor(this, ColorIds.black));
        TextView excellentLabelReference = this.excellentLabel;
        Intrinsics.checkNotNull(excellentLabelReference);
        excellentLabelReference.setTextColor(ContextCompat.getColor(this, ColorIds.black));
        int i = this.ratingIndex;
        if (i == 0) {
            ImageView selectedIcon = this.badIcon;
            Intrinsics.checkNotNull(selectedIcon);
            selectedIcon.setImageResource(DrawableIds.badsmile1);
            TextView selectedLabel = this.badLabel;
            Intrinsics.checkNotNull(selectedLabel);
            selectedLabel.setTextColor(ContextCompat.getColor(this, ColorIds.box1));
        } else if (i == 1) {
            ImageView selectedIcon = this.goodIcon;
            Intrinsics.checkNotNull(selectedIcon);
            selectedIcon.setImageResource(DrawableIds.good1);
            TextView selectedLabel = this.goodLabel;
            Intrinsics.checkNotNull(selectedLabel);
            selectedLabel.setTextColor(ContextCompat.getColor(this, ColorIds.box2));
        } else if (i == 2) {
            ImageView selectedIcon = this.excellentIcon;
            Intrinsics.checkNotNull(selectedIcon);
            selectedIcon.setImageResource(DrawableIds.excellent1);
            TextView selectedLabel = this.excellentLabel;
            Intrinsics.checkNotNull(selectedLabel);
            selectedLabel.setTextColor(ContextCompat.getColor(this, ColorIds.box3));
        }
    }

    /**
     * Writes the "helpAndFeedback" flag as true. apply updates the in-memory preferences at once
     * and writes to disk in the background, so no failure is reported here.
     */
    private final void markHelpShown() {
        SharedPreferences.Editor editor = this.sharedPreferencesEditor;
        Intrinsics.checkNotNull(editor);
        editor.putBoolean("helpAndFeedback", true);
        SharedPreferences.Editor editor2 = this.sharedPreferencesEditor;
        Intrinsics.checkNotNull(editor2);
        editor2.apply();
        // Called after every return that matches the shared request code, whatever the result
        // code.
        refreshUi();
    }

    /**
     * Called from onResume and from markHelpShown.
     */
    private final void refreshUi() {
        // Intentionally empty.
    }

    private final void openMoreApps() {
        BitmapUtils.enabled = true;
        // The developer id comes from the moreApp string resource and is appended to the store
        // developer URL unencoded.
        String url = "https://play.google.com/store/apps/developer?id=" + getResources().getString(StringIdResources.moreApp);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // Started without a try block, so an ActivityNotFoundException reaches the caller when no
        // app can view the URL.
        startActivity(intent);
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        // Any result code, including a cancel, counts as a return from the feedback mail or the
        // store page.
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the feedback mail or the store page
        if (requestCode == requestCodeShare) {
            markHelpShown();
        }
    }

    public void openStoreRating(Context context) {
        // Throws if context is null; the package name used in the store URL is taken from this
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        BitmapUtils.enabled = true;
        String url = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            // Started for result so that the return runs markHelpShown; any exception from the
            // launch, including no matching app, is printed and the tap does nothing.
            startActivityForResult(intent, requestCodeShare);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendFeedbackEmail(
            Context context,
            String subject,
            String body,
            String email,
            String chooserTitle
    ) {
        try {
            String scheme = "mailto";
            // The address becomes the scheme-specific part of a mailto URI, and SENDTO with that
            // URI limits the handlers to apps that accept mailto links.
            Uri mailtoUri = Uri.fromParts(scheme, email, null);
            Intent intent = new Intent("android.intent.action.SENDTO", mailtoUri);
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", body);
            // Wrapped in a chooser titled with chooserTitle; only ActivityNotFoundException is
            // caught, so other launch failures propagate.
            startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCodeShare);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the done button.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it, this one included, are
        // finished instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The view is shown only when visible is true and a network connection exists at the moment of
     * the call. The method runs once in onCreate, so an ad loaded while offline stays hidden even
     * after the connection returns.
     */
    public void setAdVisible(boolean visible) {
        if (NetworkChecker.isConnected(this) && visible) {
            AdView adView = this.bannerAdView;
            Intrinsics.checkNotNull(adView);
            adView.setVisibility(View.VISIBLE);
        } else {
            AdView adView2 = this.bannerAdView;
            Intrinsics.checkNotNull(adView2);
            adView2.setVisibility(View.GONE);
        }
    }

    /**
     * Plain accessors from here down. A setter only replaces the field: the click listeners and
     * colors applied in onCreate stay on the views originally found, while later code such as
     * refreshRatingUi and setInfoVisible works on the new reference.
     */
    public final LinearLayout getBadContainer() {
        return badContainer;
    }

    public final void setBadContainer(LinearLayout layout) {
        badContainer = layout;
    }

    public final ImageView getBadIcon() {
        return badIcon;
    }

    public final void setBadIcon(ImageView view) {
        badIcon = view;
    }

    public final TextView getBadLabel() {
        return badLabel;
    }

    public final void setBadLabel(TextView view) {
        badLabel = view;
    }

    public final LinearLayout getExcellentContainer() {
        return excellentContainer;
    }

    public final void setExcellentContainer(LinearLayout layout) {
        excellentContainer = layout;
    }

    public final ImageView getExcellentIcon() {
        return excellentIcon;
    }

    public final void setExcellentIcon(ImageView view) {
        excellentIcon = view;
    }

    public final TextView getExcellentLabel() {
        return excellentLabel;
    }

    public final void setExcellentLabel(TextView view) {
        excellentLabel = view;
    }

    public final ImageView getBackButton() {
        return backButton;
    }

    public final void setBackButton(ImageView view) {
        backButton = view;
    }

    public final ImageView getDoneButton() {
        return doneButton;
    }

    public final void setDoneButton(ImageView view) {
        doneButton = view;
    }

    public final LinearLayout getGoodContainer() {
        return goodContainer;
    }

    public final void setGoodContainer(LinearLayout layout) {
        goodContainer = layout;
    }

    public final ImageView getGoodIcon() {
        return goodIcon;
    }

    public final void setGoodIcon(ImageView view) {
        goodIcon = view;
    }

    public final TextView getGoodLabel() {
        return goodLabel;
    }

    public final void setGoodLabel(TextView view) {
        goodLabel = view;
    }

    public final ShapeableImageView getImageView() {
        return imageView;
    }

    public final void setImageView(ShapeableImageView view) {
        imageView = view;
    }

    public final TextView getHelpText() {
        return helpText;
    }

    public final void setHelpText(TextView view) {
        helpText = view;
    }

    public final TextView getFeedbackText() {
        return feedbackText;
    }

    public final void setFeedbackText(TextView view) {
        feedbackText = view;
    }

    public final ImageView getMoreAppIcon() {
        return moreAppIcon;
    }

    public final void setMoreAppIcon(ImageView view) {
        moreAppIcon = view;
    }

    public final ImageView getShareAppIcon() {
        return shareAppIcon;
    }

    public final void setShareAppIcon(ImageView view) {
        shareAppIcon = view;
    }

    public final RelativeLayout getMoreAppsLayout() {
        return moreAppsLayout;
    }

    public final void setMoreAppsLayout(RelativeLayout layout) {
        moreAppsLayout = layout;
    }

    public final ImageView getFeedbackIcon() {
        return feedbackIcon;
    }

    public final void setFeedbackIcon(ImageView view) {
        feedbackIcon = view;
    }

    public final TextView getHelpAndFeedbackTitle() {
        return helpAndFeedbackTitle;
    }

    public final void setHelpAndFeedbackTitle(TextView view) {
        helpAndFeedbackTitle = view;
    }

    public final LinearLayout getFeedbackContainer() {
        return feedbackContainer;
    }

    public final void setFeedbackContainer(LinearLayout layout) {
        feedbackContainer = layout;
    }

    public final RelativeLayout getShareLayout() {
        return shareLayout;
    }

    public final void setShareLayout(RelativeLayout layout) {
        shareLayout = layout;
    }

    /**
     * Holder with no behavior of its own; the only instance is the static companion field.
     */
    public static final class Companion {
        private Companion() {

        }

        /**
         * Takes the marker argument only to reach the private constructor; the code passes null
         * for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
