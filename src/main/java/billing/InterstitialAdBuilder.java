/*
 * Static factory for InterstitialAdHolder that captures an activity and a listener. Each build()
 * returns a new holder, which still needs connect() before refresh() can query purchases.
 */
package billing;

import android.app.Activity;

public class InterstitialAdBuilder {
    private final Activity activity;
    private final InterstitialAdHolder.Listener listener;

    private InterstitialAdBuilder(Activity activity, InterstitialAdHolder.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static InterstitialAdBuilder create(Activity activity, InterstitialAdHolder.Listener listener) {
        return new InterstitialAdBuilder(activity, listener);
    }

    public InterstitialAdHolder build() {
        return new InterstitialAdHolder(activity, listener);
    }
}
