/*
 * Shows the drawable names passed in its arguments as image cells and sends a tapped name to the
 * host activity. createArguments builds the Bundle, onCreateView reads the list back under the
 * same key, and the anonymous adapter turns each name into a drawable of the app's package at bind
 * time. The host must be a BackgroundGalleryActivity, since the click handler casts to it.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.backgroundGallery.activity.BackgroundGalleryActivity;

import java.util.ArrayList;

import res.IdRes;
import res.LayoutRes;

/**
 * One category's backgrounds in a 3-column grid; a tap crops the background at the asked ratio.
 */
public class BackgroundFragment extends Fragment {

    /**
     * Starts empty, so without arguments the grid simply has no items.
     */
    private ArrayList<String> backgrounds = new ArrayList<>();

    public BackgroundFragment() {
    }

    /**
     * These keys must match the ones onCreateView reads; categoryName is stored but this class
     * never reads it.
     */
    public static Bundle createArguments(String categoryName, ArrayList list) {
        Bundle args = new Bundle();
        args.putString("categoryName", categoryName);
        args.putStringArrayList("backgroundList", list);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.frag_background_list, container, false);
        // Keeps the empty default when the list is absent, so getItemCount never sees null.
        if (getArguments() != null && getArguments().getStringArrayList("backgroundList") != null) {
            backgrounds = getArguments().getStringArrayList("backgroundList");
        }
        RecyclerView recyclerView = rootView.findViewById(IdRes.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(LayoutRes.row_background, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final String name = backgrounds.get(position);
                ImageView imageView = holder.itemView.findViewById(IdRes.ivImage);
                // Looks the name up as a drawable of this package; a name with no such drawable
                // yields identifier 0.
                imageView.setImageResource(getResources().getIdentifier(name, "drawable", getActivity().getPackageName()));
                // The listener is replaced on every bind, so a recycled row crops the name it now
                // shows rather than its old one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BackgroundGalleryActivity) getActivity()).startCrop(name);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return backgrounds.size();
            }
        });
        return rootView;
    }
}
