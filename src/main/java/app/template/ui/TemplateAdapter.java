/*
 * Binds BackgroundTemplate items into grid cells half the screen wide, each as tall as the
 * template's aspect ratio needs, with the image loaded by Glide. Taps and long presses are passed
 * to the one OnItemClickListener, if set. getItemViewType returns the position, so every row has
 * its own view type and holders are not reused across positions. The items list is the caller's
 * own list, shared by reference, not a copy.
 */
package app.template.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvato.caricatureCartoonsToon.LayoutIdResources;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.DisplayUtil;
import app.template.BackgroundTemplate;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>
{
    int screenWidth;
    ArrayList items;
    Activity activity;
    private OnItemClickListener listener;

    public TemplateAdapter(Activity context, ArrayList item)
    {
        this.activity = context;
        items = item;
        // The screen width is read once here, so later size changes do not resize cells already
        // laid out.
        screenWidth = new DisplayUtil().getScreenWidth(activity);
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(final int position)
    {
        // Making each position a distinct type means onCreateViewHolder runs for every new
        // position it sees.
        return position;
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position)
    {
        bindItem(holder, position);
    }

    public void bindItem(TemplateViewHolder holder, final int position)
    {
        final BackgroundTemplate template = (BackgroundTemplate) items.get(position);
        // Integer division happens before the float conversion: a 1081-pixel screen gives 540.
        float width = screenWidth / 2;
        float originalWidth = template.getWidth();
        float originalHeight = template.getHeight();
        // Height keeps the template's aspect ratio: width 540 for a 600x900 template gives
        // 540/600*900 = 810.
        int height = (int) ((width / originalWidth) * originalHeight);
        holder.container.getLayoutParams().width = (int) width;
        holder.container.getLayoutParams().height = height;
        // The disk cache is turned off so each bind reads the file at getImagePath, not a cached
        // copy of it.
        Glide.with(activity).load(template.getImagePath()).centerCrop().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.thumbnail);
        // The tag and the listeners capture this position, which matches the holder because
        // holders are not shared across positions.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onItemClick(position, template);
                }
            }
        });
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener()
        {
            public boolean onLongClick(View v)
            {
                if (listener != null)
                {
                    listener.onItemLongClick(position, template);
                }
                // Returns true only when a listener handled the long press, so with no listener
                // the event is not consumed.
                return listener != null;
            }
        });
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(LayoutIdResources.template_cat_adapter, parent, false);
        TemplateViewHolder viewHolder = new TemplateViewHolder(view);
        // The view id is set to the view type, which equals the adapter position.
        view.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return viewHolder;
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder
    {
        View rootView;
        LinearLayout container;
        ImageView thumbnail;
        View proBadge;

        public TemplateViewHolder(final View view)
        {
            super(view);

            rootView = view;
            thumbnail = (ImageView) view.findViewById(ViewIdResources.iv_sticker);
            container = (LinearLayout) view.findViewById(ViewIdResources.ll_sticker);
            proBadge = (ImageView) view.findViewById(ViewIdResources.ivPro);
        }
    }
}
