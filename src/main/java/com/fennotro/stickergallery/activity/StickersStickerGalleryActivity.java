/*
 * Shows a category list in one container and a sticker list in another, keeping exactly one of
 * them visible. openCategory switches to a list, and selectSticker ends the screen with a pick.
 * selectSticker makes sure the chosen sticker exists as a PNG under the app's external files, by
 * copying a bundled drawable or downloading it. returnResult then sends its path, name and kind
 * back before finishing. Back from the list returns to the categories instead of leaving.
 */
package com.fennotro.stickergallery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import com.zalvato.caricatureCartoonsToon.R;

import app.resources.AnimIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.sticker.ui.StickerCategoryFragment;
import app.sticker.ui.StickerListFragment;
import common.ServerConfig;
import common.StickerCategory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the user pick a sticker by category and hands its stored file back to the caller:
 * "StickerPath", "StickerName" and "StickerType" (the kind, "STICKER").
 */
public class StickersStickerGalleryActivity extends AppCompatActivity {

    /**
     * Static, so they are shared by every instance and outlive the activity itself.
     */
    public static ArrayList<StickerCategory> serverCategories = new ArrayList<>();
    public static ArrayList<StickerCategory> localCategories = new ArrayList<>();
    RelativeLayout contentMain;
    RelativeLayout contentMainList;
    TextView titleText;

    /** Where a sticker is stored once fetched. */
    public static File getStickerFile(Context context, String name) {
        // Example: name "cat" maps to cat.png in the app-specific "Stickers" directory; the same
        // name always maps to the same file, which lets a stored server sticker be reused.
        return new File(context.getExternalFilesDir("Stickers"), name + ".png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sticker_gallery);
        contentMain = findViewById(ViewIds.content_main);
        contentMainList = findViewById(ViewIds.content_main_List);
        titleText = findViewById(ViewIds.tv_title);
        findViewById(ViewIds.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        openFragment(StickerCategoryFragment.class.getName(), contentMain, null);
    }

    public void openCategory(String name, boolean isMixSticker, ArrayList stickerList) {
        titleText.setText(name);
        // The list goes into the second container, so the category fragment stays in place for a
        // return through back.
        openFragment(StickerListFragment.class.getName(), contentMainList, StickerListFragment.createArguments(name, isMixSticker, stickerList));
    }

    /** Replaces the fragment of that container and shows it in place of the other one. */
    private void openFragment(String fragmentName, RelativeLayout container, Bundle bundle) {
        Fragment fragment = Fragment.instantiate(this, fragmentName, bundle);
        // replace removes whatever that container held, and the tag is the class name.
        // commitAllowingStateLoss lets this run even after state is saved, at the cost of losing
        // the change if the activity is restored.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimIds.slide_in_right, 0, 0, AnimIds.slide_out_right)
                .replace(container.getId(), fragment, fragmentName).commitAllowingStateLoss();
        // Visibility switches immediately, not when the transaction runs, so exactly one container
        // shows.
        contentMain.setVisibility(container == contentMain ? View.VISIBLE : View.GONE);
        contentMainList.setVisibility(container == contentMainList ? View.VISIBLE : View.GONE);
    }

    /**
     * A "Local" sticker is bundled and copied out; a "Server" one is fetched unless stored.
     */
    public void selectSticker(final String name, String type, final String kind, String s1, String s2) {
        final File file = getStickerFile(this, name);
        // Any type other than "Local" is handled as a server sticker.
        if (type.equals("Local")) {
            // Looks the drawable up by the sticker name. An unknown name gives 0, which makes
            // openRawResource throw and ends in the toast below.
            int resId = getResources().getIdentifier(name, "drawable", getPackageName());
            // A bundled sticker is copied every time, overwriting any stored file of that name;
            // both streams are closed by try-with-resources.
            try (InputStream in = getResources().openRawResource(resId); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                }
                returnResult(file, name, kind);
            } catch (Exception e) {
                // Any failure here only shows a toast and leaves the activity open.
                e.printStackTrace();
                Toast.makeText(this, getString(StringIds.something_wrong), Toast.LENGTH_SHORT).show();
            }
        } else if (file.exists()) {
            returnResult(file, name, kind);
        } else {
            // The URL is the configured base followed by the same file name the sticker is stored
            // under.
            Request request = new Request.Builder().url(ServerConfig.STICKERS_URL + name + ".png").get().build();
            // The callbacks run off the main thread, so all UI work below is posted with
            // runOnUiThread.
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Closing the response here releases it on every path out of this block.
                    try (Response r = response) {
                        // Only status 200 counts as success; any other code becomes an IOException
                        // so it takes the same cleanup path as a failed write.
                        if (r.code() != 200) {
                            throw new IOException("HTTP " + r.code());
                        }
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(r.body().bytes());
                        }
                    } catch (IOException e) {
                        // Removes a partly written file so the exists() check above cannot return
                        // a broken sticker next time, then reports as a network failure.
                        file.delete();
                        onFailure(call, e);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            returnResult(file, name, kind);
                        }
                    });
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every failure, including a non-200 status or a write error, shows
                            // this same message and leaves the activity open.
                            Toast.makeText(StickersStickerGalleryActivity.this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    private void returnResult(File file, String name, String kind) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("StickerPath", file.getAbsolutePath());
        resultIntent.putExtra("StickerName", name);
        resultIntent.putExtra("StickerType", kind);
        // The result is set before finish() so the caller receives it with RESULT_OK.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the list only swaps the containers and restores the title. The list fragment
        // stays attached but hidden until the next openCategory replaces it.
        if (contentMainList.getVisibility() == View.VISIBLE) {
            titleText.setText(getString(StringIds.choose_sticker));
            contentMain.setVisibility(View.VISIBLE);
            contentMainList.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
