/*
 * Sets up the process once at start-up (ad SDK and test devices, a default font injected into
 * inflated views, cleared Glide caches) and then shows an app open ad when the app comes to the
 * foreground. Activity lifecycle callbacks keep currentActivity pointing at the latest started
 * activity that is not the splash screen, is not excluded by AdPolicy and was not started while an
 * ad is up. A process ON_START hands that activity to AppOpenAdManager, which shows its one cached
 * ad or, lacking one, starts loading it for a later time; every show or failed show also triggers
 * the next load.
 */
package com.zalvato.caricatureCartoonsToon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zalvato.caricatureCartoonsToon.activity.SplashActivity;

import app.bitmap.BitmapUtils;
import app.core.AdPolicy;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;

public class CaricatureCartoonsToon extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Application context stored in onCreate; null until then.
     */
    private static Context appContext;
    /**
     * Activity an app open ad is shown over; set in onActivityStarted, cleared when that activity
     * is destroyed and after each show attempt, so it can be null at any ON_START.
     */
    private Activity currentActivity;
    /**
     * OkHttp media type for UTF-8 JSON request bodies, parsed once when the class loads.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Ad unit ID read from the openAd string resource in onCreate; every ad load passes it, so
     * loads are meaningful only after onCreate has run.
     */
    public static String appOpenAdUnitId;

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    public static CaricatureCartoonsToon instance;

    public static synchronized CaricatureCartoonsToon getInstance() {
        return instance;
    }

    /**
     * The single ad manager, created in onCreate; onActivityStarted and onStart both dereference
     * it.
     */
    AppOpenAdManager appOpenAdManager;

    /**
     * Runs when a show attempt ends: after the ad is dismissed, after it fails to show, or at once
     * when no ad is loaded.
     */
    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Reads the static instance, so it must run after onCreate has assigned it; onCreate calls it
     * as its last step.
     */
    public void clearGlideCache() {
        // Clear the memory cache on the main thread
        Glide.get(instance).clearMemory();

        // Glide rejects disk-cache clearing on the main thread, so it runs on a new thread;
        // nothing waits for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //Clear the disk cache on the background thread
                Glide.get(instance).clearDiskCache();
            }
        }).start();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!AdPolicy.isExcluded(activity) && !appOpenAdManager.isShowingAd) {
            // The splash screen is never recorded, so no ad is shown over it; whatever activity
            // was recorded before stays in place.
            if (activity instanceof SplashActivity) {
                return;
            }
            currentActivity = activity;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because clearGlideCache and getInstance depend on it.
        instance=this;
        // Registered before any activity exists, so every activity start and destruction is seen.
        registerActivityLifecycleCallbacks(this);
        appOpenAdUnitId = this.getApplicationContext().getResources().getString(R.string.openAd);
        // Starts SDK initialization without waiting for it; the empty listener ignores the result.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        appContext=getApplicationContext();
        // Process-wide ON_START events reach onMoveToForeground and onStart through the lifecycle
        // adapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager=new AppOpenAdManager();
        // A one-element list holding the testDeviceId string resource; the device it names
        // receives test ads.
        List<String> testDeviceIds = Arrays.asList(getString(R.string.testDeviceId));
        RequestConfiguration configuration=new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Every view inflated through ViewPump gets MyriadPro_Regular.otf unless its fontPath
        // attribute names another font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("MyriadPro_Regular.otf")
                                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                                .build()))
                .build());
        clearGlideCache();

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference only when it points at this activity, so a destroyed activity is
        // never handed to the ad manager.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }


    /**
     * Holds at most one loaded ad; isLoadingAd and isShowingAd keep loads and shows from
     * overlapping.
     */
    private class AppOpenAdManager {
        private AppOpenAd loadedAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {}

        private boolean isAdAvailable() {
            // Availability means a non-null cached ad, and the ad is cleared after each show or
            // failed show, so one ad is shown at most once.
            return this.loadedAd != null;
        }

        private void loadAd(Context context) {

            // Returns early when a request is in flight or an ad is cached, so repeated calls
            // start at most one load.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    appOpenAdUnitId,
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            loadedAd = ad;
                            isLoadingAd = false;
                            loadTime = new Date().getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError)
                        {
                            // Only the flag is reset and no retry is scheduled; the next load
                            // begins at the next show attempt that finds no ad.
                            isLoadingAd = false;
                            // Handle ad failed to load
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        private void showAdIfAvailable(final Activity activity) {

            showAd(
                    activity,
                    new CaricatureCartoonsToon.DismissCallback() {
                        @Override
                        public void onDismissed() {
                            // Clearing the activity means a later ON_START shows nothing until
                            // another activity start records one again.
                            currentActivity = null;
                        }
                    });
        }

        private void showAd(Activity activity, final CaricatureCartoonsToon.DismissCallback callback) {

            // A second call while an ad is up returns without running the callback.
            if (isShowingAd) {

                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // With no ad the callback runs at once and a load starts, so the first foreground
            // event shows nothing and the loaded ad waits for a later one.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                callback.onDismissed();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            loadedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            loadedAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            callback.onDismissed();

                            // The activity the ad was shown over serves as the context for
                            // preloading the next ad.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Same cleanup as on dismissal, so the failed ad is discarded rather
                            // than shown again.
                            loadedAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            callback.onDismissed();

                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show so any call arriving during display hits the early return above; the
            // dismiss and failure callbacks reset it.
            isShowingAd = true;
            loadedAd.show(activity);
        }
    }

    /**
     * Fires on the same ON_START as onStart; the adapter calls this one first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        Log.i("AppOpen :", " onMoveToForeground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // on foreground
        Log.i("AppOpen :", " onStart");

        // BitmapUtils.enabled suppresses exactly one foreground ad: when it is true this ON_START
        // shows nothing and resets it to false, so the next ON_START with a recorded activity
        // shows the ad.
        if (!BitmapUtils.enabled) {
            if ((currentActivity != null)) {
                appOpenAdManager.showAdIfAvailable(currentActivity);
            }
        } else if (BitmapUtils.enabled) {
            BitmapUtils.enabled = (false);
        }
    }

}
