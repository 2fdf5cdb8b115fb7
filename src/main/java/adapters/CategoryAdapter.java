/*
 * Binds one row per WallpaperCategory and sends a tapped row's title and item list to the
 * OnBackgroundSelectedListener; updateList swaps in a new list and rebinds every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.wallpaper.WallpaperCategory;
import listeners.OnBackgroundSelectedListener;
import res.IdRes;
import res.LayoutRes;

/**
 * One row per background category: its first background, its title and how many it holds.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    private final Context context;
    private ArrayList<WallpaperCategory> categories;
    private final OnBackgroundSelectedListener listener;

    public CategoryAdapter(Context context, ArrayList<WallpaperCategory> categories, OnBackgroundSelectedListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * The list is held by reference, not copied; notifyDataSetChanged rebinds all rows since no
     * per-item change is known.
     */
    public void updateList(ArrayList<WallpaperCategory> list) {
        categories = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(LayoutRes.row_background_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final WallpaperCategory category = categories.get(position);
        holder.name.setText(category.title);
        // The second text is the item count, for example "12" for twelve items.
        holder.type.setText(String.valueOf(category.items.size()));
        // Each category needs at least one item, and the first must be a String naming a drawable:
        // an empty list throws IndexOutOfBoundsException, another type throws ClassCastException,
        // and an unknown name gives id 0.
        holder.icon.setImageResource(context.getResources().getIdentifier((String) category.items.get(0), "drawable", context.getPackageName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole items list is passed, not just the first item.
                listener.onSelected(category.title, category.items);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name, type;
        ImageView icon;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(IdRes.tv_categoryName);
            type = itemView.findViewById(IdRes.tv_categoryType);
            icon = itemView.findViewById(IdRes.ivColorifyCatIcon);
        }
    }
}
