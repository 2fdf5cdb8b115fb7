/*
 * Hosts a PremiumView set up with three SKUs from string resources and the style "activity",
 * adding its content to the screen's container. It reacts to the view's purchase outcome through
 * the Listener methods.
 */
package com.fennotro.iaplibrary.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.billing.IdRes;
import app.billing.LayoutRes;
import app.billing.StringRes;
import billing.PremiumView;
import billing.PremiumViewBuilder;

/**
 * Full-screen purchase offer. Closes with RESULT_OK once a purchase is acknowledged; a caller
 * that passes fromActivity "NoDialog" gets no confirmation dialog first.
 */
public class PurchasePremiumActivity extends AppCompatActivity implements PremiumView.Listener {

    private PremiumView premiumView;
    private String fromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_purchase_premium);
        // A missing extra leaves this null, which takes the dialog path in onPurchaseUpdated.
        fromActivity = getIntent().getStringExtra("fromActivity");
        premiumView = PremiumViewBuilder.create(this, this)
                .setMonthlySku(getString(StringRes.monthly_subs))
                .setYearlySku(getString(StringRes.yearly_subs))
                .setOneTimeSku(getString(StringRes.onetime_sku))
                .setStyle("activity")
                .build();
        premiumView.initialize();
        ((ViewGroup) findViewById(IdRes.premiumViewContainer)).addView(premiumView.getContentView());
    }

    @Override
    public void onPurchaseUpdated() {
        // Set before either exit path, so the caller sees RESULT_OK whether the activity finishes
        // now or after the dialog.
        setResult(RESULT_OK);
        if ("NoDialog".equals(fromActivity)) {
            finish();
            return;
        }
        // Not cancelable, so only the OK button closes it, and that button also finishes the
        // activity.
        new AlertDialog.Builder(this)
                .setMessage(StringRes.purchased)
                .setCancelable(false)
                .setPositiveButton(StringRes.ok, (dialog, which) -> finish())
                .show();
    }

    /**
     * A failed purchase leaves the screen open; the view has already shown the error as a toast.
     */
    @Override
    public void onPurchaseNotUpdated() {
    }
}
