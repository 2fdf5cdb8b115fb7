/*
 * Binds one row per StickerCategory: its name, a view-all link, and a horizontal strip driven by a
 * new StickerAdapter over the category's sticker list. Both kinds of tap go to the
 * StickerCategoryListener. View all passes the name, the mix flag and the full list; a sticker tap
 * passes its position, its name and its source. setCategoryListener must run before any tap, since
 * neither handler checks for null.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import common.StickerCategory;
import listener.StickerCategoryListener;
import listener.StickerListener;

/**
 * One row per category: its title, "view all" and a strip of its stickers. In a mixed category
 * the first five stickers are bundled ("Local"), the rest come from the server.
 */
public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.Holder> {

    private final Activity activity;
    private final ArrayList<StickerCategory> categories;
    private StickerCategoryListener listener;

    public StickerCategoryAdapter(Activity activity, ArrayList<StickerCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    public void setCategoryListener(StickerCategoryListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(LayoutIds.row_sticker_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final StickerCategory category = categories.get(position);
        holder.title.setText(category.name);
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategorySelected(category.name, category.isMixSticker, category.stickers);
            }
        });
        // A new layout manager and adapter on every bind keep a reused strip from showing the
        // previous category; refresh rebinds every row and so rebuilds every strip.
        holder.strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.strip.setAdapter(new StickerAdapter(activity, category.name, category.isMixSticker, category.stickers, new StickerListener() {
            @Override
            public void onStickerClick(int position, String name) {
                // Positions 0 to 4 of a mixed category count as "Local": a tap at 4 gives "Local",
                // a tap at 5 gives "Server", and a category without the mix flag always gives
                // "Server".
                listener.onStickerSelected(position, name, category.isMixSticker && position <= 4 ? "Local" : "Server");
            }
        }));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title, viewAll;
        RecyclerView strip;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.tvColorifyCatTitle);
            viewAll = itemView.findViewById(ViewIds.tvViewAll);
            strip = itemView.findViewById(ViewIds.rvColorifyCat);
        }
    }
}
