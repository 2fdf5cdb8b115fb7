/*
 * Shows one category's stickers in a four-column grid and forwards taps to the hosting
 * StickersStickerGalleryActivity. createArguments packs the category name, the mixed flag and the
 * sticker names into a Bundle, which onCreateView reads back under the same keys; onViewCreated
 * then builds the grid or shows the empty view. A tap records the sticker name and a "Local" or
 * "Server" type, which the edit dialog and onActivityResult reuse.
 */
package app.sticker.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StickerAdapter;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;

import common.AppUtils;

import java.util.ArrayList;

import listener.StickerListener;

public class StickerListFragment extends Fragment {

    protected RecyclerView recyclerView;
    protected TextView noImageView;
    protected ProgressBar progressBar;
    AlertDialog dialog = null;
    String selectedType, selectedName;
    /**
     * These defaults apply when no usable arguments arrive: an empty name, the mixed flag set, and
     * no stickers, which shows the empty view.
     */
    private String categoryName = "";
    private boolean mixSticker = true;
    private StickerAdapter adapter;
    private ArrayList<String> stickers = new ArrayList<>();

    public StickerListFragment() {
    }

    /**
     * Keys must match those read in onCreateView; a null poses list makes onCreateView keep all
     * the defaults.
     */
    public static Bundle createArguments(String catName, boolean isMixSticker, ArrayList<String> poses) {
        Bundle args = new Bundle();
        args.putString("categoryName", catName);
        args.putBoolean("mixSticker", isMixSticker);
        args.putStringArrayList("stickerList", poses);
        return args;
    }

    /**
     * Same selection call as in the category list, with the fixed kind "STICKER" and two empty
     * strings.
     */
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
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        if (stickers.size() > 0) {
            noImageView.setVisibility(View.GONE);
            // The adapter is built only on the first call; each new view gets it.
            if (adapter == null) {
                adapter = new StickerAdapter(getActivity(), categoryName, mixSticker, stickers, new StickerListener() {
                    @Override
                    public void onStickerClick(int position, String name) {
                        selectedName = name;
                        // Type rule: "Edit Images" gives Local; otherwise a mixed category treats
                        // positions 0 to 4 as Local and later ones as Server, so position 3 is
                        // Local and position 5 is Server, while a non-mixed category gives Server.
                        if (!categoryName.equals("Edit Images")) {
                            if ((mixSticker && position > 4) || !mixSticker) {
                                selectedType = "Server";
                            } else {
                                selectedType = "Local";
                            }
                        } else {
                            selectedType = "Local";
                        }
                        openSticker(selectedName, selectedType);
                    }
                });
            }
            recyclerView.setAdapter(adapter);

        } else {
            noImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds but does not show a non-cancelable dialog and stores it in the dialog field; callers
     * show it. Its listeners read that field at click time, after it is assigned below.
     */
    public void showEditDialog() {
        final AlertDialog.Builder dialog_builder = new AlertDialog.Builder(getActivity());
        dialog_builder.setCancelable(false);
        View popup_view = View.inflate(getActivity(), LayoutIds.sticker_edit_dialog, null);
        dialog_builder.setView(popup_view);



        TextView txtUse = popup_view.findViewById(ViewIds.txt_use);
        TextView txtEdit = popup_view.findViewById(ViewIds.txt_edit);
        TextView txtMask = popup_view.findViewById(ViewIds.txt_mask);
        ImageView imgClose = popup_view.findViewById(ViewIds.img_close);
        // The mask option is hidden only for the "Edit Images" category.
        if (categoryName.equals("Edit Images")) {
            txtMask.setVisibility(View.GONE);
        } else {
            txtMask.setVisibility(View.VISIBLE);
        }

        // Use, edit and mask each dismiss the dialog and then open the remembered sticker the same
        // way; close only dismisses.
        txtUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openSticker(selectedName, selectedType);
            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openSticker(selectedName, selectedType);
            }
        });

        txtMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openSticker(selectedName, selectedType);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = dialog_builder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1923 with permission granted: the adapter is refreshed, then
        // the dialog is shown, created first if none exists; a dialog that is already showing is
        // left as is.
        if (requestCode == 1923 && AppUtils.isPermissionGranted(getActivity())) {
            adapter.refresh();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            } else if (dialog == null) {
                showEditDialog();
                dialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.frag_sticker_list, container, false);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        progressBar = rootView.findViewById(ViewIds.progressBar);
        noImageView = rootView.findViewById(ViewIds.noImage);
        // Arguments are read here, before onViewCreated uses stickers, and only when a sticker
        // list is present.
        if (getArguments() != null && getArguments().getStringArrayList("stickerList") != null) {
            categoryName = getArguments().getString("categoryName");
            mixSticker = getArguments().getBoolean("mixSticker");
            stickers = getArguments().getStringArrayList("stickerList");
        }
        return rootView;
    }
}
