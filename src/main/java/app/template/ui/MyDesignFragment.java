/*
 * Shows the user's saved designs from DatabaseHelper in a two-column staggered grid, with an
 * empty-state layout when there are none. A tap opens CaricaturePosterActivity for that template.
 * A long press opens a dialog to open, delete or cancel. Deleting removes each sticker's face rows
 * and the template row, then the image file, and reloads the list from the database. recyclerView
 * and emptyView are set in onViewCreated and must exist before showTemplates or a delete runs.
 */
package app.template.ui;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.db.DatabaseHelper;
import app.sticker.StickerInfo;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.StringIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;
import com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivity;
import app.template.BackgroundTemplate;

import java.io.File;
import java.util.ArrayList;

public class MyDesignFragment extends Fragment
{
    /**
     * Replaced by a fresh database list on load and after each delete; the adapter holds this same
     * list.
     */
    private ArrayList templates = new ArrayList();
    /**
     * Set by openPoster to the id of the template last opened.
     */
    int selectedTemplateId = -1;
    TemplateAdapter adapter;
    LinearLayout emptyView;
    RecyclerView recyclerView;

    /**
     * Deletes a file from the device.
     *
     * @param url The path of the file
     * @return A value indicating whether the file was deleted.
     */
    private boolean deleteFile2(Uri url)
    {
        // The result reflects the last delete attempt made, and any exception leaves it as it was.
        boolean result = false;
        String path;
        try
        {
            path = url.getPath();
            File f = new File(path);
            result = f.delete();
            if (f.exists())
            {
                try
                {
                    // The canonical path resolves symlinks and relative parts that the plain path
                    // may not have.
                    result = f.getCanonicalFile().delete();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (f.exists())
                {
                    // Context.deleteFile takes a bare name and only looks in the app's private
                    // files directory.
                    result = requireActivity().getApplicationContext().deleteFile(f.getName());
                }
            }
            // Asks the media scanner to rescan the path so gallery indexes drop the removed file.
            requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
        }
        catch (Exception e)
        {
        }
        return result;
    }

    private void deleteTemplate(int position, BackgroundTemplate bgTemplate)
    {
        DatabaseHelper dbHelper = null;
        try
        {
            // The helper is closed in finally whether or not the delete succeeds, and Errors are
            // caught along with exceptions.
            dbHelper = DatabaseHelper.getInstance(requireActivity());
            deleteTemplateFromDb(dbHelper, bgTemplate);
        }
        catch (Exception | Error e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (dbHelper != null)
                dbHelper.close();
        }
    }

    private void deleteTemplateFromDb(DatabaseHelper dbHelper, BackgroundTemplate bgTemplate)
    {
        int selectedTemplateCode = bgTemplate.getTemplateId();
        // Non-positive ids are skipped, as is a template whose row the database no longer returns
        // with a positive id.
        if (selectedTemplateCode > 0)
        {
            BackgroundTemplate background = dbHelper.getTemplate(selectedTemplateCode);
            if (background.getTemplateId() > 0)
            {
                ArrayList stickers = dbHelper.getImageCharacters(selectedTemplateCode);
                // Face rows are removed per sticker, keyed by each sticker's order value, before
                // the template row is deleted.
                for (int j = 0; j < stickers.size(); j++)
                {
                    StickerInfo sticker = (StickerInfo) stickers.get(j);
                    dbHelper.deleteCharacterFaces(sticker.getOrder());
                }
                if (dbHelper.deleteTemplate(background.getTemplateId()))
                {
                    Toast.makeText(requireActivity(), requireActivity().getResources().getString(StringIdResources.deleted),
                            Toast.LENGTH_SHORT).show();
                    // The image file is only removed and the toast only shown when the database
                    // delete reports success.
                    deleteFile2(Uri.parse(background.getImagePath()));
                }
                // The list is reloaded even when the delete failed, so the grid always matches the
                // database.
                templates.clear();
                templates = dbHelper.getMyDesignTemplates();
                if (templates.size() > 0)
                {
                    showTemplates(templates);
                }
                else
                {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showOptionsDialog(final int idx, final BackgroundTemplate template)
    {
        final Dialog dialog = new Dialog(requireActivity());
        // The feature must be requested before setContentView or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIdResources.template_dialog);
        ((TextView) dialog.findViewById(ViewIdResources.open)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                dialog.dismiss();
                openPoster(template.getTemplateId());
            }
        });
        ((TextView) dialog.findViewById(ViewIdResources.delete)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The delete runs before dismissing, and it uses the template captured when the
                // dialog was built.
                deleteTemplate(idx, template);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(ViewIdResources.cancel)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showTemplates(ArrayList data)
    {
        // Two spans with orientation 1, which is vertical, so cells fill two columns and the list
        // scrolls down.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // A new adapter is created on every call, so a reload after a delete replaces the old one
        // instead of notifying it.
        adapter = new TemplateAdapter(requireActivity(), data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            public void onItemLongClick(int position, BackgroundTemplate item)
            {
                showOptionsDialog(position, item);
            }

            public void onItemClick(int position, BackgroundTemplate item)
            {
                openPoster(item.getTemplateId());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Views are found before the data loads because showTemplates and the empty state use
        // them.
        recyclerView = (RecyclerView) view.findViewById(ViewIdResources.mRecycleView);
        emptyView = (LinearLayout) view.findViewById(ViewIdResources.subLayout);
        // The helper is closed as soon as the list is read; the list does not depend on the open
        // helper.
        DatabaseHelper dbHelper = new DatabaseHelper(requireActivity());
        templates = dbHelper.getMyDesignTemplates();
        dbHelper.close();
        if (templates.size() > 0)
        {
            showTemplates(templates);
        }
        else
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void openPoster(int tempId)
    {
        selectedTemplateId = tempId;
        Intent intent = new Intent(requireActivity(), CaricaturePosterActivity.class);
        // The receiving activity reads these three extras; "MY_DESIGN" marks the template as one
        // of the saved designs.
        intent.putExtra("TemplateId", tempId);
        intent.putExtra("Template_Type", "MY_DESIGN");
        intent.putExtra("type", "");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIdResources.list_category, container, false);
    }

}
