// Stand-in for the Google Mobile Ads SDK: loads answer with a blank ad so the app's ad code runs.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
