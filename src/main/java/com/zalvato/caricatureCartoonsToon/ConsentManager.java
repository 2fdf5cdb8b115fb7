/*
 * Wraps the User Messaging Platform consent state in a lazily created singleton. requestConsent
 * first refreshes the consent information and, only when that succeeds, loads and shows the
 * consent form if one is needed; either way the caller's callback runs once, with the request
 * error, the form error, or null when the form step reports none. canRequestAds and
 * isPrivacyOptionsRequired read that stored information, so they reflect the last completed
 * update.
 */
package com.zalvato.caricatureCartoonsToon;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    public interface ConsentCallback {
        void onConsentResult(FormError formError);
    }


    private final ConsentInformation consentInformation;
    private static ConsentManager instance;

    private ConsentManager(Context context) {
        // Obtain the ConsentInformation instance.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Not synchronized; the first context passed creates the instance and every later context is
     * ignored.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    // Request consent from the user
    public void requestConsent(Activity activity, final ConsentCallback callback) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings)
                .build();

        // The success path chains into loadConsentForm, so the form is considered only after the
        // information update completes.
        consentInformation.requestConsentInfoUpdate(activity, params, () -> loadConsentForm(activity, callback), requestError -> reportRequestError(callback, requestError));
    }

    // Load the consent form
    private static void loadConsentForm(Activity activity, final ConsentCallback callback) {
        // The form appears only when the updated information says consent is required; otherwise
        // the listener runs without showing anything.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> reportFormError(callback, formError));
    }

    // Show the consent form
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener loadListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, loadListener);
    }

    // Check if the consent form is available in case user changes consent options
    public boolean isPrivacyOptionsRequired() {
        // True only for the REQUIRED status; NOT_REQUIRED and UNKNOWN, including the state before
        // any update, give false.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    // Check if the user can request ads
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    private static void reportFormError(ConsentCallback callback, FormError formError) {
        callback.onConsentResult(formError);
    }

    private static void reportRequestError(ConsentCallback callback, FormError requestError) {
        callback.onConsentResult(requestError);
    }
}
