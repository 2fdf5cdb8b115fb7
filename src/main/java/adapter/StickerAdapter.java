/*
 * Binds one sticker name per cell and picks its image source in order. The first choice is a
 * drawable resource of that name, then the stored file that
 * StickersStickerGalleryActivity.getStickerFile gives, then the server PNG with the download mark
 * visible. Taps hand the listener the cell's position and name. The source is chosen anew on each
 * bind, so calling refresh after a sticker is stored switches its cell from the server image to
 * the file.
 */
package adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;

import java.io.File;
import java.util.ArrayList;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import common.ServerConfig;
import listener.StickerListener;

/**
 * A category's stickers. Bundled ones show their drawable, stored ones their file, the others
 * their server image with the download mark.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    private final Activity activity;
    private final ArrayList<String> stickers;
    private final StickerListener listener;

    public StickerAdapter(Activity activity, String categoryName, boolean mixSticker, ArrayList<String> stickers, StickerListener listener) {
        this.activity = activity;
        this.stickers = stickers;
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(LayoutIds.row_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String name = stickers.get(position);
        int resId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        File file = StickersStickerGalleryActivity.getStickerFile(activity, name);
        // Hidden first because holders are reused; only the server branch shows it again.
        holder.ivDownload.setVisibility(View.GONE);
        // getIdentifier gives 0 when no drawable has this name, which moves on to the file check.
        if (resId != 0) {
            holder.ivImage.setImageResource(resId);
        } else if (file.exists()) {
            // decodeFile returns null for an unreadable file, which leaves the image empty.
            holder.ivImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            holder.ivDownload.setVisibility(View.VISIBLE);
            // For the name "star", Glide loads STICKERS_URL + "star.png".
            Glide.with(activity).load(ServerConfig.STICKERS_URL + name + ".png").into(holder.ivImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStickerClick(position, name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivDownload;

        Holder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(ViewIds.ivImage);
            ivDownload = itemView.findViewById(ViewIds.ivDownload);
        }
    }
}
