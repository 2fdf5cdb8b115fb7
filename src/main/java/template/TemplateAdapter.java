/*
 * Shows StickerInfo items as square cells half the screen wide, each thumbnail loaded with Glide
 * from a file path or a drawable name. Taps and long presses on a cell go to a
 * TemplateClickListener along with the cell's position and item.
 */
package template;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import com.bumptech.glide.request.RequestOptions;

import app.util.DisplayUtil;

import java.io.File;
import java.util.ArrayList;

import app.sticker.StickerInfo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * items is a raw list; bindViewHolder casts each entry to StickerInfo, so any other element type
 * throws ClassCastException.
 */
public class TemplateAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList items;
    private TemplateClickListener listener;

    public TemplateAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * With no listener set, taps and long presses are ignored, though a long press is still
     * consumed.
     */
    public void setListener(TemplateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * Using the position as view type gives every position its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder(((TemplateViewHolder)holder), position);
    }

    public void bindViewHolder(TemplateViewHolder holder, int position) {
        final StickerInfo sticker = (StickerInfo)this.items.get(position);
        // Width is half the screen width, e.g. 1080 / 2 = 540 pixels, and the height copies it, so
        // two square cells fill a row of a two-column grid.
        holder.stickerLayout.getLayoutParams().width = new DisplayUtil().getScreenWidth(this.activity) / 2;
        holder.stickerLayout.getLayoutParams().height = holder.stickerLayout.getLayoutParams().width;

        // A seeded character's thumbnail is a drawable name; a saved one is a file.
        Object thumb = new File(sticker.getIconPath()).exists() ? sticker.getIconPath() : this.activity.getResources().getIdentifier(sticker.getIconPath(), "drawable", this.activity.getPackageName());
        // Glide's disk cache is skipped, so each load reads the file or resource again.
        com.bumptech.glide.Glide.with(this.activity).load(thumb).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.stickerImage);
        holder.rootView.setTag(position);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onItemClick(position, sticker);
                }
            }
        });


        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(listener != null) {
                    listener.onItemLongClick(position, sticker);
                }

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIdResources.template_cat_adapter, parent, false);
        TemplateViewHolder holder = new TemplateViewHolder(view);
        // This sets the id of the item view to its view type.
        view.setId(viewType);
        // Makes the RecyclerView itself non-focusable each time a holder is created.
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return holder;
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        View proBadge;
        View rootView;
        ImageView stickerImage;
        LinearLayout stickerLayout;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Subviews are looked up once here so binding does not search the tree again.
            this.stickerImage =  itemView.findViewById(ViewIdResources.iv_sticker);
            this.stickerLayout =  itemView.findViewById(ViewIdResources.ll_sticker);
            this.proBadge = itemView.findViewById(ViewIdResources.ivPro);
        }
    }

}
