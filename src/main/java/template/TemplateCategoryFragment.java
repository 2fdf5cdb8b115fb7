/*
 * Shows the saved characters returned by getUnassignedImageCharacters in a two-column grid, or
 * emptyView when there are none. A tap opens CharacterPosterActivity with the character's order as
 * its id; a long press opens a dialog to open, delete or cancel. Deleting removes the database row
 * and the icon file, then reloads the list and builds a fresh adapter. historyList and adapter are
 * replaced on each reload.
 */
package template;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.StringIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;
import com.zalvato.caricatureCartoonsToon.activity.CharacterPosterActivity;

import app.db.DatabaseHelper;
import app.sticker.StickerInfo;

import java.io.File;
import java.util.ArrayList;

public class TemplateCategoryFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayout emptyView;
    TemplateAdapter adapter;
    /**
     * Remains -1 until openPoster stores the chosen id.
     */
    int selectedId = -1;
    private ArrayList historyList = new ArrayList();


    /**
     * While the file still exists it tries three ways in turn: a plain delete, a delete through
     * the canonical path, and Context.deleteFile by name, which only looks in the app's private
     * files directory. The returned value is that of the last attempt made. A media-scanner
     * broadcast for the path follows so media listings update. Any exception, such as
     * requireActivity on a detached fragment, ends the work and returns the value so far.
     */
    private boolean deleteMediaFile(Uri uri1) {
        boolean deleted = false;
        try {
            File file = new File(uri1.getPath());
            deleted = file.delete();
            if (file.exists()){
                try{
                    deleted = file.getCanonicalFile().delete();
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                if (file.exists()){
                    deleted = requireActivity().getApplicationContext().deleteFile(file.getName());
                }
            }
            requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception ignored) {
        }
        return deleted;
    }

    /**
     * Uses the shared DatabaseHelper instance and closes it in finally, whether or not removal
     * succeeds; any Exception or Error is only printed.
     */
    private void deleteItem(int position, StickerInfo sticker) {
        DatabaseHelper helper = null;
        try {
            helper = DatabaseHelper.getInstance(requireActivity());
            removeEntry(helper, sticker);
        } catch (Exception | Error e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

    }

    /**
     * Only a positive order counts as a stored character id. Deletion also needs the re-read
     * character and a successful database delete. Afterwards the list is reloaded, and an empty list
     * shows emptyView.
     */
    private void removeEntry(DatabaseHelper helper, StickerInfo sticker) {
        int characterId = sticker.getOrder();
        if (characterId > 0) {
            StickerInfo stored = helper.getCharacter(characterId);
            // getCharacter must return a non-null object for the id, since getOrder is called on
            // it.
            if (stored.getOrder() > 0 && helper.deleteCharacter(stored.getOrder())) {
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(StringIdResources.deleted), Toast.LENGTH_SHORT).show();
                deleteMediaFile(Uri.parse(stored.getIconPath()));
                deleteMediaFile(Uri.parse(stored.getIconPath()));
                // The old adapter still points at the old list object, so clearing it and
                // notifying empties the grid; the reloaded list then gets a new adapter through
                // showHistory, or the grid stays empty under emptyView.
                historyList.clear();
                adapter.notifyDataSetChanged();
                historyList = helper.getUnassignedImageCharacters();
                if (this.historyList.size() > 0) {
                    this.showHistory(this.historyList);
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }



    }

    private void showItemDialog(int position, StickerInfo sticker) {
        final Dialog dialog = new Dialog(requireActivity());
        // requestFeature has to come before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIdResources.template_dialog);

        ((TextView)dialog.findViewById(ViewIdResources.open)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openPoster(sticker.getOrder());
            }
        });

        ((TextView)dialog.findViewById(ViewIdResources.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs before the dismiss, so the toast and reload happen while the
                // dialog is still showing.
                deleteItem(position, sticker);
                dialog.dismiss();
            }
        });

        ((TextView)dialog.findViewById(ViewIdResources.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Each call makes a new two-column GridLayoutManager and a new TemplateAdapter over the given
     * list and installs both, replacing the previous ones; taps open the poster and long presses
     * open the dialog.
     */
    private void showHistory(ArrayList historyList) {
        int column = 2;
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), column);

        recyclerView.setLayoutManager(manager);
        adapter = new TemplateAdapter(requireActivity(), historyList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new TemplateClickListener() {
            @Override
            public void onItemClick(int position, StickerInfo sticker) {
                openPoster(sticker.getOrder());
            }

            @Override
            public void onItemLongClick(int position, StickerInfo sticker) {
                showItemDialog(position, sticker);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(ViewIdResources.mRecycleView);
        emptyView = view.findViewById(ViewIdResources.subLayout);

        // A separate DatabaseHelper is created here and closed straight after the one read.
        DatabaseHelper helper = new DatabaseHelper(requireActivity());
        historyList = helper.getUnassignedImageCharacters();
        helper.close();
        if (historyList.size() > 0) {
            showHistory(historyList);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts CharacterPosterActivity with the id under "CharacterId" and "MY_DESIGN" under
     * "Character_Type"; e.g. openPoster(7) sends CharacterId 7.
     */
    public void openPoster(int characterId) {
        this.selectedId = characterId;
        Intent intent = new Intent(requireActivity(), CharacterPosterActivity.class);
        intent.putExtra("CharacterId", this.selectedId);
        intent.putExtra("Character_Type", "MY_DESIGN");
        this.startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIdResources.list_category, container, false);
    }
}
