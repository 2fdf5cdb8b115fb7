/*
 * Lets the user pick a background image and returns its path together with an aspect-ratio string
 * to the calling activity. Categories and the backgrounds of one category are shown in two
 * containers, and the code switches between them by visibility. Every image source, whether a
 * gallery background, a picked URI or the temp file, passes through CropActivity under request
 * 1908. The "imagePath" extra from that crop is sent back with the current ratio. The ratio comes
 * from the launching intent or the RatioActivity result (1909), and a lazily built search dialog
 * filters the shared category list by title.
 */
package com.fennotro.backgroundGallery.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.wallpaper.AnimationHelper;
import app.wallpaper.MediaUtils;
import app.wallpaper.WallpaperCategory;

import fragments.CategoryFragment;
import fragments.BackgroundFragment;

import adapters.CategoryAdapter;

import listeners.OnBackgroundSelectedListener;

import res.AnimRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

public class BackgroundGalleryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Made visible by updateAdVisibility only when a network is connected and there is no
     * subscription.
     */
    RelativeLayout adContainer;
    CategoryAdapter categoryAdapter;
    /**
     * Stays null until the search button is first pressed; setupCategoryDialog creates it once and
     * later presses reuse it.
     */
    AlertDialog categoryDialog = null;
    RelativeLayout contentMain;
    RelativeLayout contentMainList;
    /**
     * Set when request 1906 returns, pointing at tempFileName in the external storage root.
     */
    File tempFile;
    LinearLayout textLayout;
    TextView titleText;
    String tempFileName = "temp.jpg";
    /**
     * Two "w:h" parts joined by "-", where "0:0" marks an unused part; it is forwarded unchanged
     * to CropActivity and the caller.
     */
    String ratio = "3:4-0:0";
    TextView ratioText;
    ImageView searchButton;
    private AnimationHelper animHelper;

    /**
     * Shows the first part unless it is "0:0", otherwise the second part. For example, "3:4-0:0"
     * shows "3:4" and "0:0-16:9" shows "16:9". A string without "-" gives a one-element array, so
     * the else branch would throw.
     */
    private void updateRatioText(String ratioString) {
        String[] ratioParts = ratioString.split("-");
        if (!ratioParts[0].equals("0:0")) {
            ratioText.setText(ratioParts[0]);
        } else {
            ratioText.setText(ratioParts[1]);
        }
    }

    /**
     * Case-insensitive substring match on the title, so the query "sea" keeps "Seaside". It
     * returns early when no adapter exists, which happens when the dialog was built before any
     * categories were loaded.
     */
    private void filterCategories(String query) {
        if (categoryAdapter == null) {
            return;
        }
        ArrayList<WallpaperCategory> filteredList = new ArrayList<>();
        for (WallpaperCategory item : (ArrayList<WallpaperCategory>) CategoryFragment.categories) {
            if (item.title.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // An empty match list is also passed to the adapter, so a search with no hits clears the
        // list.
        if (filteredList.isEmpty()) {
            categoryAdapter.updateList(filteredList);
        } else {
            categoryAdapter.updateList(filteredList);
        }
    }

    /**
     * Any exception from building or setting the result is only logged, and the activity then
     * stays open.
     */
    public void returnResult(String imagePath) {
        try {
            Intent resultIntent = new Intent();
            // The caller reads the "Ratio" and "BackgroundName" extras.
            resultIntent.putExtra("Ratio", this.ratio);
            resultIntent.putExtra("BackgroundName", imagePath);
            setResult(RESULT_OK, resultIntent);
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public boolean isNetworkAvailable() {
        // Either mobile or Wi-Fi being connected counts as online.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // && binds tighter than ||, so each network type is checked for null before its state is
        // read.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * The crop result arrives as request 1908 in onActivityResult, which returns it to the caller.
     */
    public void startCrop(String imagePath) {
        Intent cropIntent = new Intent(this, CropActivity.class);
        cropIntent.putExtra("Ratio", ratio);
        cropIntent.putExtra("Image_Path", imagePath);
        startActivityForResult(cropIntent, 1908);
    }

    /**
     * Adds no back-stack entry; onBackPressed returns to the categories by switching container
     * visibility instead.
     */
    public void openBackgroundList(String categoryName, ArrayList backgroundList) {
        titleText.setText(categoryName);
        openFragmentList(BackgroundFragment.class.getName(), null, BackgroundFragment.createArguments(categoryName, backgroundList));
    }

    /**
     * Any fragment with the same tag is removed first, so replace never leaves two copies.
     * commitAllowingStateLoss keeps the commit from throwing after state has been saved, at the
     * cost of losing this change if the activity is restored.
     */
    public void openFragment(String fragmentName, String backStackName, Bundle bundle) {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (existingFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(existingFragment).commit();
        }
        Fragment newFragment = Fragment.instantiate(this, fragmentName, bundle);
        if (backStackName != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.slide_in_right, 0, 0, AnimRes.slide_out_right).replace(IdRes.content_main, newFragment, fragmentName).addToBackStack(backStackName).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.slide_in_right, 0, 0, AnimRes.slide_out_right).replace(IdRes.content_main, newFragment, fragmentName).commitAllowingStateLoss();
        }
        contentMain.setVisibility(View.VISIBLE);
        contentMainList.setVisibility(View.GONE);
    }

    /**
     * Works like openFragment but fills content_main_List and shows that container in place of
     * content_main.
     */
    public void openFragmentList(String fragmentName, String backStackName, Bundle bundle) {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (existingFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(existingFragment).commit();
        }
        Fragment newFragment = Fragment.instantiate(this, fragmentName, bundle);
        if (backStackName != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.slide_in_right, 0, 0, AnimRes.slide_out_right).replace(IdRes.content_main_List, newFragment, fragmentName).addToBackStack(backStackName).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.slide_in_right, 0, 0, AnimRes.slide_out_right).replace(IdRes.content_main_List, newFragment, fragmentName).commitAllowingStateLoss();
        }
        contentMain.setVisibility(View.GONE);
        contentMainList.setVisibility(View.VISIBLE);
    }

    public void updateAdVisibility() {
        if (isNetworkAvailable() && !MediaUtils.hasSubscription(this)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is built only if the shared category list is non-empty. Picking a category opens
     * its background list and dismisses the dialog, which is non-cancelable and closes only
     * through selection or the cancel icon.
     */
    public void setupCategoryDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        View dialogView = View.inflate(this, LayoutRes.dialog_category_search, null);
        dialogBuilder.setView(dialogView);
        RecyclerView recyclerView = dialogView.findViewById(IdRes.recyclerView_category);
        // One span with orientation 1, which is RecyclerView.VERTICAL, gives a single-column
        // vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        if (categoryAdapter == null && CategoryFragment.categories != null && CategoryFragment.categories.size() > 0) {
            categoryAdapter = new CategoryAdapter(this, CategoryFragment.categories, new OnBackgroundSelectedListener() {
                @Override
                public void onSelected(String title, ArrayList list) {
                    openBackgroundList(title, list);
                    categoryDialog.dismiss();
                }
            });
            recyclerView.setAdapter(categoryAdapter);
        }
        SearchView searchView = dialogView.findViewById(IdRes.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs only on submit; typing alone leaves the list unchanged.
                filterCategories(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        ((ImageView) dialogView.findViewById(IdRes.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryDialog.dismiss();
            }
        });
        categoryDialog = dialogBuilder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so cancelled or failed results from any request are ignored.
        if (resultCode == -1) {
            if (requestCode == 1907 && data != null) {
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    // When the URI cannot be mapped to an existing file, its content is copied to
                    // a file instead; only a null from both steps shows the error toast.
                    String filePath = MediaUtils.getFilePath(selectedUri, this);
                    if (filePath == null || !new File(filePath).isFile()) {
                        filePath = MediaUtils.saveUriToFile(this, selectedUri);
                    }
                    if (filePath != null) {
                        Intent cropIntent = new Intent(this, CropActivity.class);
                        cropIntent.putExtra("Ratio", ratio);
                        cropIntent.putExtra("Image_Path", filePath);
                        cropIntent.putExtra("UserImageIs", true);
                        startActivityForResult(cropIntent, 1908);
                    } else {
                        Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == 1906) {
                // This request reads no returned data and expects the image to have been written
                // to the fixed temp file.
                tempFile = new File(Environment.getExternalStorageDirectory(), tempFileName);
                Uri fileUri = Uri.fromFile(tempFile);
                if (fileUri != null) {
                    String tempFilePath = MediaUtils.getFilePath(fileUri, this);
                    if (tempFilePath != null) {
                        Intent cropIntent2 = new Intent(this, CropActivity.class);
                        cropIntent2.putExtra("Ratio", ratio);
                        cropIntent2.putExtra("Image_Path", tempFilePath);
                        cropIntent2.putExtra("UserImageIs", false);
                        startActivityForResult(cropIntent2, 1908);
                    } else {
                        Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == 1908 && data != null) {
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The crop screen's "imagePath" extra is returned to the caller along with
                        // the current ratio, and the activity finishes.
                        returnResult(extras.getString("imagePath"));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == 1909 && data != null) {
                try {
                    Bundle extras2 = data.getExtras();
                    if (extras2 != null) {
                        // The ratio chosen in RatioActivity replaces the current one and is used
                        // by all later crop requests.
                        ratio = extras2.getString("Ratio");
                        updateRatioText(ratio);
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    Toast.makeText(this, getResources().getString(StringRes.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == 1923 && data != null) {
                // Ad visibility is re-evaluated first because this result may change the
                // subscription state.
                updateAdVisibility();
                CategoryFragment categoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
                BackgroundFragment backgroundFragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
                // The result goes to each fragment found by its class-name tag, but only when it is
                // added.
                if (categoryFragment != null && categoryFragment.isAdded()) {
                    categoryFragment.onActivityResult(requestCode, resultCode, data);
                }
                if (backgroundFragment != null && backgroundFragment.isAdded()) {
                    backgroundFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a background list is showing, back returns to the categories and restores the
        // title without finishing the activity.
        if (contentMainList.getVisibility() == View.VISIBLE) {
            titleText.setText(getResources().getString(StringRes.choose_background));
            contentMain.setVisibility(View.VISIBLE);
            contentMainList.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_background_gallery);
        contentMain = findViewById(IdRes.content_main);
        contentMainList = findViewById(IdRes.content_main_List);
        textLayout = findViewById(IdRes.lay_text);
        Bundle extras = getIntent().getExtras();
        // An empty or missing "Ratio" extra keeps the default "3:4-0:0".
        if (extras != null && !extras.getString("Ratio", "").isEmpty()) {
            ratio = extras.getString("Ratio", ratio);
        }
        // The category list is the first screen; the views it needs are looked up just above.
        openFragment(CategoryFragment.class.getName(), null, null);
        adContainer = findViewById(IdRes.adContainerView);
        titleText = findViewById(IdRes.tv_title);
        ((ImageView) findViewById(IdRes.back)).setOnClickListener(this);
        ratioText = findViewById(IdRes.text_ratio);
        updateRatioText(ratio);
        ((RelativeLayout) findViewById(IdRes.btn_ratio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(BackgroundGalleryActivity.this, RatioActivity.class), 1909);
            }
        });
        searchButton = findViewById(IdRes.img_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog that already exists is shown only when it is not already visible.
                if (categoryDialog != null && !categoryDialog.isShowing()) {
                    categoryDialog.show();
                } else if (categoryDialog == null) {
                    setupCategoryDialog();
                    categoryDialog.show();
                }
            }
        });
        animHelper = AnimationHelper.getInstance();
        // The pulse is posted to textLayout's message queue and runs 90 ms later.
        textLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                BackgroundGalleryActivity.this.animHelper.playPulse(BackgroundGalleryActivity.this.textLayout, null);
            }
        }, 90);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These calls only ask the runtime to run finalizers and collect garbage; it may ignore
        // them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
