/*
 * Fills a RecyclerView grid of square face thumbnails from a list of FaceTemplate entries and
 * reports taps through FaceClickCallback. onCreateViewHolder inflates the cell layout into a
 * FaceHolder. onBindViewHolder then sizes the cell to faceSize, picks the image source and
 * installs the click listener. When showPlusButton is set, position 0 draws the plus_icon drawable
 * instead of a list entry. A tap passes the position and the entry's id, or -1 when no id is
 * available.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.FaceClickCallback;
import app.face.FaceTemplate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import java.util.ArrayList;

public final class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.FaceHolder> {
    private Context context;
    /**
     * Untyped list whose entries are cast to FaceTemplate at the same index as the adapter
     * position; a null list makes the adapter report zero cells.
     */
    private ArrayList faceInfos;
    /**
     * Pixel size used for both the width and the height of every cell's ripple view.
     */
    private final int faceSize;
    private FaceClickCallback callback;
    /**
     * Fixed at construction, so whether position 0 is the add cell never changes for this adapter.
     */
    private final boolean showPlusButton;

    public FaceAdapter(
            Context context,
            ArrayList faceInfoArrayList,
            int faceSize,
            boolean showPlusButton,
            FaceClickCallback faceClickCallBack
    ) {
        this.context = context;
        this.faceInfos = faceInfoArrayList;
        this.faceSize = faceSize;
        this.showPlusButton = showPlusButton;
        this.callback = faceClickCallBack;
    }

    @Override
    public FaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIdResources.face_preview_item, parent, false);
        return new FaceHolder(view);
    }

    @Override
    public int getItemCount() {
        ArrayList list = this.faceInfos;
        // Null-safe count; the add cell does not add an extra row, so the count is the list size.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(FaceHolder holder, int position) {
        // Mutates the ripple view's existing LayoutParams object rather than assigning new params,
        // so the square size comes from faceSize on every bind.
        holder.getRippleView().getLayoutParams().width = this.faceSize;
        holder.getRippleView().getLayoutParams().height = this.faceSize;

        // The id stays -1 for the add cell, and that -1 is what the callback receives there.
        int faceId = -1;
        String name = null;
        Integer id = null;
        // The first cell shows the add button when enabled.
        if (position == 0 && this.showPlusButton) {
            Resources r = this.context.getResources();
            // getIdentifier returns 0 when no drawable with that name exists in the app's package.
            int drawableId = r.getIdentifier("plus_icon", "drawable", this.context.getPackageName());
            RequestBuilder imgBuilder = Glide
                    .with(this.context)
                    .load(drawableId)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
            imgBuilder.into(holder.getThumbView());
        } else {
            ArrayList list = this.faceInfos;
            FaceTemplate item;
            // A null list or a null entry leaves name null, and it then goes to Glide as a null
            // model in the non-drawable branch below.
            if (list != null && (item = (FaceTemplate) list.get(position)) != null) {
                name = item.getImageName();
            }

            ArrayList idList = this.faceInfos;
            FaceTemplate idItem;
            // Reads the same index again for the id. A null list, null entry or null id leaves id
            // null, so faceId keeps -1.
            if (idList != null && (idItem = (FaceTemplate) idList.get(position)) != null) {
                id = idItem.getId();
            }

            if (id != null) {
                faceId = id;
            }
            RequestBuilder imgBuilder;
            // Bundled thumbnails are drawables; anything else is loaded as a path or URL.
            if (name != null && name.startsWith("face_thumb")) {
                Resources res = this.context.getResources();
                int drawableId = res.getIdentifier(name, "drawable", this.context.getPackageName());
                imgBuilder = Glide
                        .with(this.context)
                        .load(drawableId)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .centerCrop();
                imgBuilder.into(holder.getThumbView());
            } else {
                imgBuilder = Glide
                        .with(this.context)
                        .load(name)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .centerCrop();
                imgBuilder.into(holder.getThumbView());
            }
        }

        // Tags the row with its position for code that reads the tag from the view.
        holder.itemView.setTag(position);
        // Copied into a final local so the lambda captures the id computed for this bind rather
        // than a later value.
        final int clickedId = faceId;
        holder.itemView.setOnClickListener(
                view -> callback.onFaceClick(position, clickedId)
        );
    }

    /**
     * Inner, non-static holder that caches the thumbnail image and the ripple view, so each bind
     * does not call findViewById again.
     */
    public final class FaceHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView thumbView;
        private final View rippleView;

        public FaceHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(ViewIdResources.ivDripPreviewThumb);
            this.rippleView = view.findViewById(ViewIdResources.rippleView);
        }

        public final ShapeableImageView getThumbView() {
            return this.thumbView;
        }

        public final View getRippleView() {
            return this.rippleView;
        }
    }
}
