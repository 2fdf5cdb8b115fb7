package com.zalvato.caricatureCartoonsToon;

import android.app.Activity;
import android.content.Context;

import l6.b_2;
import l6.c_2;

/**
 * Lazy singleton around the consent information; the Context from the first call is the one kept.
 */
public class ConsentManager {

    public interface ConsentCallback {
        void onConsentResult(l6.e_2 formError);
    }


    private final c_2 consentInformation;
    private static ConsentManager instance;

    private ConsentManager(Context context) {
        // Obtain the ConsentInformation instance.
        consentInformation = l6.f_2.a(context);
    }

    /**
     * Later calls ignore their Context and return the first instance.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    // Request consent from the user
    public void requestConsent(Activity activity, final ConsentCallback callback) {
        // Debug settings are rebuilt on every request and sent with the request parameters.
        l6.a_2 debugSettings = new l6.a_2.a_3(activity)
                .a("TEST-DEVICE-HASHED-ID")
                .b();

        l6.d_2 params = new l6.d_2.a_2().b(debugSettings)
                .a();

        // Success moves on to loading the form; failure goes straight to the callback, so callers
        // get request and form errors through the same onConsentResult.
        consentInformation.a(activity, params, () -> loadConsentForm(activity, callback), requestError -> reportRequestError(callback, requestError));
    }

    // Load the consent form
    private static void loadConsentForm(Activity activity, final ConsentCallback callback) {
        l6.f_2.b(activity, formError -> reportFormError(callback, formError));
    }

    // Show the consent form
    public void showPrivacyOptionsForm(Activity activity, b_2.a_2 loadListener) {
        l6.f_2.c(activity, loadListener);
    }

    // Check if the consent form is available in case user changes consent options
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.b() == c_2.c_3.REQUIRED;
    }

    // Check if the user can request ads
    public boolean canRequestAds() {
        return consentInformation.c();
    }

    /**
     * Called from a static path, so it reaches the caller only through the callback passed in.
     */
    private static void reportFormError(ConsentCallback callback, l6.e_2 formError) {
        callback.onConsentResult(formError);
    }

    private static void reportRequestError(ConsentCallback callback, l6.e_2 requestError) {
        callback.onConsentResult(requestError);
    }
}
