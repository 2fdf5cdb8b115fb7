package billing;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalvato.caricatureCartoonsToon.StringIdResources;

import app.billing.BillingManagerImpl;
import app.core.AdPolicy;

/**
 * Keeps one interstitial ad ready for its activity, and keeps the purchases the ad gates read up
 * to date. No ad is loaded or shown for a user who bought the app.
 */
public class InterstitialAdHolder {

    public interface Listener {
        void onBillingDisconnected();
    }

    private final Activity activity;
    private final Listener listener;
    private BillingManagerImpl billing;
    private InterstitialAd interstitialAd;

    InterstitialAdHolder(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void connect() {
        billing = BillingManagerImpl.builder(activity).build();
    }

    /** Queries the owned purchases again, then loads an ad; without connect() it tells the listener. */
    public void refresh() {
        if (billing == null) {
            listener.onBillingDisconnected();
            return;
        }
        billing.queryPurchases("inapp");
        billing.queryPurchases("subs");
        load();
    }

    public boolean isReady() {
        return interstitialAd != null;
    }

    public void load() {
        if (interstitialAd != null || AdPolicy.isAdFree(activity)) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(StringIdResources.add_idntra), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Shows the ready ad once; the next one loads when it is dismissed. */
    public void show() {
        if (interstitialAd == null || AdPolicy.isAdFree(activity)) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                load();
            }
        });
        ad.show(activity);
    }
}
