/*
 * Lists the background categories and offers two other picture sources. onCreate stores
 * WallpaperCatalog's categories in a static field, and onCreateView hands them to a
 * CategoryAdapter whose selection callback forwards title and list to
 * BackgroundGalleryActivity.openBackgroundList. The gallery and camera buttons start their pickers
 * through the host activity, not the fragment. The host must be a BackgroundGalleryActivity, since
 * the category callback casts to it.
 */
package fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.backgroundGallery.activity.BackgroundGalleryActivity;
import com.zalvato.caricatureCartoonsToon.R;

import java.io.File;
import java.util.ArrayList;

import adapters.CategoryAdapter;
import app.wallpaper.WallpaperCatalog;
import listeners.OnBackgroundSelectedListener;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

/**
 * The bundled background categories, plus a picture from the gallery (1907) or the camera
 * (1906, written to temp.jpg at the root of external storage). Both are started on the activity,
 * whose onActivityResult crops them.
 */
public class CategoryFragment extends Fragment {

    /**
     * Static, so every instance shares it, and each onCreate replaces it with a freshly loaded
     * list.
     */
    public static ArrayList categories;

    public CategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so the adapter always
        // receives the loaded list.
        categories = WallpaperCatalog.getInstance().getCategories(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.frag_background_category_list, container, false);
        RecyclerView recyclerView = rootView.findViewById(IdRes.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CategoryAdapter(getActivity(), categories, new OnBackgroundSelectedListener() {
            @Override
            public void onSelected(String title, ArrayList list) {
                ((BackgroundGalleryActivity) getActivity()).openBackgroundList(title, list);
            }
        }));
        rootView.findViewById(R.id.btn_Gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection; the chooser lets the user decide
                // which app answers.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getActivity().startActivityForResult(Intent.createChooser(intent, getString(StringRes.select_Picture)), 1907);
            }
        });
        rootView.findViewById(R.id.btn_Camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed name, so each capture overwrites the previous temp.jpg.
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                // The authority must be the app's declared provider, and FileProvider throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write the picture through the content URI it receives.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getActivity().startActivityForResult(intent, 1906);
            }
        });
        return rootView;
    }
}
