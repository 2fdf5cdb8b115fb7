/*
 * Shows a grid of template previews sized from each template's width and height, and reports taps
 * through IntStringCallback with the position, template name and source string. The source string
 * picks the loading path. LOCAL loads a drawable named after the preview file without its .png
 * suffix. Any other source fetches Preview/ plus the preview name from the ApiUrls base URL and
 * toggles the spinner and count row from Glide's result. Each bind also fills the love and comment
 * counters with fresh random numbers.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.facetemplate.ApiUrls;
import app.core.IntStringCallback;
import app.core.TemplateItem;
import app.util.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
    ArrayList items;
    Context context;
    /**
     * Measured once in the constructor from DisplayUtil, so the context passed in must be an
     * Activity or the cast throws.
     */
    int columnWidth;
    /**
     * Compared with LOCAL on every bind and passed back through the listener, so it must be
     * non-null.
     */
    String source;
    /**
     * Must be set before any thumbnail is tapped, since the click handler calls it without a null
     * check.
     */
    private IntStringCallback listener;

    public TemplateAdapter(Context context, ArrayList list, String str) {
        this.context = context;
        items = list;
        source = str;
        columnWidth = new DisplayUtil().getColumnWidth((Activity) context);
    }

    public void setListener(IntStringCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; unlike FaceAdapter, there is no null guard.
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they identify a slot, not a template.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position as the view type gives each row its own recycle pool, so a holder
        // is only reused for the same position.
        return i;
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        bindTemplate(holder, position);
    }

    public void bindTemplate(TemplateHolder holder, final int i) {

        // Resets the row state on every bind; the pro badge and download icon are always hidden
        // here.
        holder.loadingBar.setVisibility(View.VISIBLE);
        holder.proBadge.setVisibility(View.GONE);
        holder.downloadIcon.setVisibility(View.GONE);
        final String previewName = ((TemplateItem) items.get(i)).getPreviewName();
        final String name = ((TemplateItem) items.get(i)).getName();

        // Half the screen width, height scaled by the template's aspect ratio.
        float templateWidth = columnWidth / 2;
        // For example, columnWidth 1081 gives 540 after integer division, and a 600 by 800
        // template gives 540 / 600 * 800 = 720 pixels high.
        float templateHeight = templateWidth / ((TemplateItem) items.get(i)).getWidth() * ((TemplateItem) items.get(i)).getHeight();
        holder.container.getLayoutParams().width = (int) templateWidth;
        holder.container.getLayoutParams().height = (int) templateHeight;

        if (source.equals("LOCAL")) {

            // For example, hero.png becomes hero, which is then looked up as a drawable in the app
            // package.
            String formatString = previewName.replace(".png", "");

            int drawableResource = context.getResources().getIdentifier(formatString, "drawable", context.getPackageName());
            Glide.with(context)
                    .load(drawableResource)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .centerCrop()
                    .into(holder.thumbImage);
            // Local drawables hide the spinner and show the counts at once, without waiting for
            // Glide to finish.
            holder.loadingBar.setVisibility(View.GONE);
            holder.countLayout.setVisibility(View.VISIBLE);


        } else {

            String thumbnailURL = ApiUrls.instance.getBaseUrl() + "Preview/" + previewName;
            Glide.with(context)
                    .load(thumbnailURL)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        // Returning false in both callbacks lets Glide still update the target as
                        // usual; the callbacks only switch the spinner and count row.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.loadingBar.setVisibility(View.GONE);
                            holder.countLayout.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.loadingBar.setVisibility(View.GONE);
                            holder.countLayout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(holder.thumbImage);

        }


        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and name are captured when the row is bound, and the call passes
                // them back together with the source string.
                listener.onResult(i, name, source);
            }
        });


        int minLove = 0;
        int maxLove = 40;
        int minComment = 0;
        int maxComment = 40;

        // Math.random() lies in [0, 1), so multiplying by 41 and truncating gives an integer from
        // 0 to 40 inclusive. The counts change on every rebind.
        double randomLoveLikes = Math.random() * ((maxLove - minLove) + 1) + minLove;
        int randomCommentLikes = (int) (Math.random() * ((maxComment - minComment) + 1) + minComment);

        holder.loveCountText.setText(String.valueOf((int) randomLoveLikes));
        holder.commentCountText.setText(String.valueOf(randomCommentLikes));


    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIdResources.row_template, viewGroup, false);
        TemplateHolder templateHolder = new TemplateHolder(inflate);
        // Sets the row's id to the view type, which is the position.
        inflate.setId(i);
        // Turns off focus on the parent RecyclerView each time a row is created.
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return templateHolder;
    }

    /**
     * Static, so it holds no reference to the adapter; binding logic lives in bindTemplate.
     */
    public static class TemplateHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView downloadIcon;
        ProgressBar downloadBar;
        ProgressBar loadingBar;
        ImageView proBadge;
        View rippleView;
        RelativeLayout countLayout;
        ShapeableImageView thumbImage;

        TextView loveCountText, commentCountText;

        public TemplateHolder(View view) {
            super(view);
            rippleView = view.findViewById(ViewIdResources.rippleView);
            thumbImage = (ShapeableImageView) view.findViewById(ViewIdResources.ivImage);
            proBadge = (ImageView) view.findViewById(ViewIdResources.img_proversion);
            downloadIcon = (ImageView) view.findViewById(ViewIdResources.ivDownloadd);
            loadingBar = (ProgressBar) view.findViewById(ViewIdResources.progressBar);
            downloadBar = (ProgressBar) view.findViewById(ViewIdResources.progressBarDownload);
            container = (LinearLayout) view.findViewById(ViewIdResources.ll_sticker);
            countLayout = (RelativeLayout) view.findViewById(ViewIdResources.lay_count);
            loveCountText = (TextView) view.findViewById(ViewIdResources.txt_love_count);
            commentCountText = (TextView) view.findViewById(ViewIdResources.txt_comment_count);

        }
    }


}
