package com.zalvato.caricatureCartoonsToon.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManagerImpl;
import app.core.AdPolicy;

import com.google.android.material.snackbar.Snackbar;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.StringIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import contract.RequestMultiplePermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lb.i_2;

public final class SplashActivity extends AppCompatActivity {

    private android.widget.LinearLayout parentLayout;

    public TextView anime, maker;

    private ActivityResultLauncher permissionLauncher;

    private final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private final String[] mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    private final void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> deliverPermissionResult(this, (Map) result));
    }

    private static final void onPermissionResult(SplashActivity activity, Map map) {
        // Starts true, so an empty result map counts as granted and opens the main screen.
        boolean granted = true;
        for (boolean isGranted : (java.util.Collection<Boolean>) map.values()) {
            if (granted) { // All must be true, so AND them
                granted = isGranted;
            }
        }

        if (granted) {
            activity.openMainActivity();
        } else {
            // The Snackbar needs a view to anchor to. It is skipped when the layout has no parentL
            // view.
            if (activity.parentLayout != null) {
                Snackbar.make(activity.parentLayout, activity.getResources().getString(StringIdResources.give_permission_access), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    public final TextView getAnime() {
        TextView view = this.anime;
        if (view != null) {
            return view;
        } else {
            i_2.s("anime");
            return null;
        }
    }

    public final TextView getMaker() {
        TextView view = this.maker;
        if (view != null) {
            return view;
        } else {
            i_2.s("maker");
            return null;
        }
    }

    public final void openMainActivity() {
        // MainActivity is opened only when insertFixedFaces returns true. Otherwise the splash
        // screen stays.
        if (insertFixedFaces()) {
            Intent intent = new Intent(this, MainActivity.class);

            startActivity(intent);
            x0();
        }
    }

    public final void setAnime(TextView view) {
        this.anime = view;
    }

    public final void setMaker(TextView view) {
        this.maker = view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIdResources.activity_splash);

        Typeface appFont = Typeface.createFromAsset(getAssets(), "MyriadPro_Regular.otf");

        View findViewById = findViewById(ViewIdResources.anime);
        setAnime((TextView) findViewById);
        View findViewById2 = findViewById(ViewIdResources.maker);
        setMaker((TextView) findViewById2);

        getAnime().setTypeface(appFont);
        getMaker().setTypeface(appFont);

        // One one-time SKU and two subscription SKUs (monthly, yearly) come from string resources.
        // Billing starts before the permission request, so it runs whatever the user answers.
        List<String> sku = new ArrayList<>();
        String string = getResources().getString(StringIdResources.onetime_sku);
        sku.add(string);

        List<String> subsSKU = new ArrayList<>();
        String string2 = getResources().getString(StringIdResources.monthly_subs);
        subsSKU.add(string2);

        String string3 = getResources().getString(StringIdResources.yearly_subs);
        subsSKU.add(string3);

        BillingManagerImpl.builder(this)
                .inAppSkus(sku)
                .subscriptionSkus(subsSKU)
                .start();

        Log.e("billing", "" + AdPolicy.isAdAllowed(this));

        // Assigned before the permission request so the denial Snackbar has its anchor.
        this.parentLayout = (LinearLayout) findViewById(ViewIdResources.parentL);

        // AndroidX requires the launcher to be registered before the activity reaches STARTED, so
        // this must stay in onCreate and before launch.
        registerPermissionLauncher();

        // From Android 13 (TIRAMISU) image access is requested through READ_MEDIA_IMAGES. The
        // older storage pair is used only below that level. Camera is asked for in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(mediaPermissions);
        } else {
            permissionLauncher.launch(storagePermissions);
        }
    }
}
