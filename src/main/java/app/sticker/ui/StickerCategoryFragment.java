/*
 * Shows sticker categories in a vertical list, preferring the server list and falling back to
 * locally loaded categories. onCreate fills the activity's static localCategories and resets
 * serverCategories, onCreateView binds the list and progress views, and onViewCreated then either
 * starts a server fetch or shows the local list at once. The fetch runs on OkHttp's background
 * thread, fills serverCategories there, and hands the chosen list to showCategories on the UI
 * thread. Taps are forwarded to the hosting StickersStickerGalleryActivity, which getActivity() is
 * cast to.
 */
package app.sticker.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StickerCategoryAdapter;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;

import common.AppUtils;
import common.ServerConfig;
import common.StickerCategory;
import common.StickerCategoryLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import listener.StickerCategoryListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StickerCategoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private StickerCategoryAdapter adapter;
    AlertDialog dialog = null;
    String selectedType, selectedName;
    String pendingName;
    private LinearLayout progressLayout;

    public StickerCategoryFragment() {
    }

    private void loadCategories(Activity activity) {
        // A new client is built on every load; a timeout ends either in onFailure or in the
        // IOException catch below, and both show the local list.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder().url(ServerConfig.CATEGORIES_URL).get().build();

        // enqueue returns at once and the callbacks run off the main thread, so each
        // showCategories call below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The list is cleared on the callback thread before parsing; if parsing stops
                // midway, the entries added so far remain while the local list is shown.
                StickersStickerGalleryActivity.serverCategories.clear();
                try {
                    String strJson = response.body().string();
                    // The body is parsed as JSON before the status check, so a non-200 reply with
                    // a non-JSON body ends in the JSONException catch, which also shows the local
                    // list.
                    JSONObject json = new JSONObject(strJson);
                    ArrayList<String> stickerNames;

                    if (response.code() != 200) {
                        // Nothing is shown when getActivity() returns null.
                        if (StickerCategoryFragment.this.getActivity() != null) {
                            StickerCategoryFragment.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCategories(StickersStickerGalleryActivity.localCategories);
                                }
                            });
                        }
                        return;
                    }

                    // Expected shape: a "data" array of objects, each with "Category_Name" and a
                    // "Stickers_Data" array of objects carrying "Name"; a missing key throws
                    // JSONException.
                    JSONArray jsonData = json.getJSONArray("data");

                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject jsonCategory = jsonData.getJSONObject(i);

                        String categoryName = jsonCategory.getString("Category_Name");
                        JSONArray jsonArray = jsonCategory.getJSONArray("Stickers_Data");

                        stickerNames = new ArrayList<>();
                        boolean isMixSticker = false;
                        // Local and server categories are paired by position, not by name: with 3
                        // local and 5 server categories, the first 3 are marked mixed and start
                        // with local stickers, and the last 2 hold only server names.
                        if (StickersStickerGalleryActivity.localCategories.size() > i) {
                            // local stickers of the same category come first
                            stickerNames.addAll(((StickerCategory) StickersStickerGalleryActivity.localCategories.get(i)).stickers);
                            isMixSticker = true;
                        }
                        for (int j = 0; j < jsonArray.length(); j++) {
                            String name = jsonArray.getJSONObject(j).getString("Name");
                            stickerNames.add(name);

                        }
                        StickersStickerGalleryActivity.serverCategories.add(new StickerCategory(categoryName, stickerNames, isMixSticker));
                        stickerNames.clear();
                    }

                    try {
                        if (StickerCategoryFragment.this.getActivity() != null) {
                            StickerCategoryFragment.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCategories(StickersStickerGalleryActivity.serverCategories);
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException | IOException | Error e) {
                    // Parse or read failures, and any Error, fall back to the local categories
                    // just as a non-200 status does.
                    e.printStackTrace();
                    if (StickerCategoryFragment.this.getActivity() != null) {
                        StickerCategoryFragment.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCategories(StickersStickerGalleryActivity.localCategories);
                            }
                        });
                    }
                } finally {
                    // Runs on every path, including the early return for a non-200 status.
                    response.body().close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure, cancellation or timeout gets the same local fallback as a bad
                // response.
                if (StickerCategoryFragment.this.getActivity() != null) {
                    StickerCategoryFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCategories(StickersStickerGalleryActivity.localCategories);
                        }
                    });
                }
                call.cancel();
            }
        });
    }

    /**
     * Must run on the UI thread and after onCreateView, since it hides the progress view and sets
     * a new adapter on recyclerView; each call replaces any earlier adapter.
     */
    private void showCategories(ArrayList<StickerCategory> categories){
        progressLayout.setVisibility(View.GONE);
        adapter = new StickerCategoryAdapter(getActivity(), categories);
        // Category taps open the category in the activity; sticker taps first record the name and
        // type, so onActivityResult can reuse the name later.
        adapter.setCategoryListener(new StickerCategoryListener() {
            @Override
            public void onCategorySelected(String name, boolean isMixSticker, ArrayList stickerList) {
                ((StickersStickerGalleryActivity) getActivity()).openCategory(name, isMixSticker, stickerList);
            }

            @Override
            public void onStickerSelected(int position, String name, String type) {
                selectedType = type;
                selectedName = name;
                openSticker(name, type);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void openSticker(String name, String type) {
        ((StickersStickerGalleryActivity) getActivity()).selectSticker(name, type, "STICKER", "", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recyclerView was assigned in onCreateView, which the fragment lifecycle runs before this
        // method.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        try {
            // Offline, the local list is shown at once without a request; otherwise showCategories
            // runs later from a network callback.
            if (AppUtils.isNetworkAvailable(getActivity())){
                loadCategories(getActivity());
            }
            else {
                showCategories(StickersStickerGalleryActivity.localCategories);
            }
        } catch (Exception | Error e) {
            // Any Exception or Error raised here is only printed, not shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1923 with permission granted: it re-selects the last tapped
        // sticker as "Local" and refreshes the adapter.
        if (requestCode == 1923 && AppUtils.isPermissionGranted(getActivity())) {
            ((StickersStickerGalleryActivity) getActivity()).selectSticker(selectedName, "Local", "STICKER", "", "");
            adapter.refresh();
        }
    }

    // Resets the server list and loads the local categories.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh list for each fragment, replacing whatever an earlier instance left in the
        // shared static field.
        StickersStickerGalleryActivity.serverCategories = new ArrayList<>();
        StickerCategoryLoader stickerCategoryLoader = StickerCategoryLoader.getInstance();
        // Loading the local categories here, before the view exists, lets both the offline path
        // and the server merge in loadCategories read them.
        StickersStickerGalleryActivity.localCategories = stickerCategoryLoader.getLocalCategories(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds views; loading waits for onViewCreated, so these fields are set first.
        View rootView = inflater.inflate(LayoutIds.frag_sticker_category_list, container, false);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        progressLayout = rootView.findViewById(ViewIds.lay_progressBar);
        return rootView;
    }
}
