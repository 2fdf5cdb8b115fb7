/*
 * Collects the activity, listener, three SKUs and a style for PremiumView, which reads these
 * package-private fields straight from the builder. Setters return the builder for chaining, and
 * anything not set stays null. Each build() wraps the same builder in a new view that is not yet
 * initialized.
 */
package billing;

import android.app.Activity;

public class PremiumViewBuilder {
    final Activity activity;
    final PremiumView.Listener listener;
    String monthlySku;
    String yearlySku;
    String oneTimeSku;
    String style;

    private PremiumViewBuilder(Activity activity, PremiumView.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static PremiumViewBuilder create(Activity activity, PremiumView.Listener listener) {
        return new PremiumViewBuilder(activity, listener);
    }

    public PremiumViewBuilder setMonthlySku(String sku) {
        monthlySku = sku;
        return this;
    }

    public PremiumViewBuilder setYearlySku(String sku) {
        yearlySku = sku;
        return this;
    }

    public PremiumViewBuilder setOneTimeSku(String sku) {
        oneTimeSku = sku;
        return this;
    }

    public PremiumViewBuilder setStyle(String style) {
        this.style = style;
        return this;
    }

    public PremiumView build() {
        return new PremiumView(this);
    }
}
