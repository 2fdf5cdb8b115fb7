/*
 * Checks under Robolectric that the ConsentManager from getInstance calls back once,
 * synchronously, with null. After that it must allow ad requests without requiring privacy
 * options.
 */
package com.zalvato.caricatureCartoonsToon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @Test
    public void consentIsRequestedWithoutErrorAndAdsMayBeRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentManager consentManager = ConsentManager.getInstance(activity);
        List<Object> results = new ArrayList<>();
        // results::add records every value passed to the callback, so zero calls or repeated calls
        // fail the size check.
        consentManager.requestConsent(activity, results::add);
        assertEquals(1, results.size());
        assertEquals(null, results.get(0));
        assertTrue(consentManager.canRequestAds());
        assertFalse(consentManager.isPrivacyOptionsRequired());
    }
}
