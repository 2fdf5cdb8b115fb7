/*
 * Backs a draggable layer list in which each row is a Pair of a Long id and a View, kept in
 * DragItemAdapter's item list. The sticker at the same index in the static stickerList supplies
 * that row's preview. bindSticker draws image, color and text stickers into small bitmaps and
 * shows itemLayout only for the selected sticker. It also wires a lock toggle that flips the
 * sticker's locked flag and refreshes the layer panel of CaricaturePosterActivity. Delete and
 * select taps go to StickerActionListener by adapter position. The constructor fills stickerList
 * from the StickerView, so it must run before any row is bound.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.sticker.StickerView;
import com.zalvato.caricatureCartoonsToon.DrawableIds;
import com.zalvato.caricatureCartoonsToon.ViewIdResources;
import com.zalvato.caricatureCartoonsToon.activity.CaricaturePosterActivity;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BitmapUtils;
import app.filter.ColorFilterUtils;
import app.sticker.ColorStickerItem;
import app.sticker.ImageStickerItem;
import app.sticker.StickerBase;
import app.sticker.TextSizeUtils;
import app.sticker.TextStickerItem;

public class StickerAdapter extends DragItemAdapter {

    private boolean dragOnLongPress;
    Activity activity;
    private StickerActionListener listener;
    private int layoutId;
    /**
     * Static, so every adapter instance shares it and each construction replaces it. Its order
     * must match mItemList index for index, because binding reads both at the same position.
     */
    public static List stickerList;
    /**
     * View id of the drag handle inside each row; it is passed to every StickerHolder together
     * with dragOnLongPress.
     */
    private int handleResId;

    public StickerAdapter(Activity activity,StickerView multiStickerView,
                          ArrayList<Pair<Long, Object>> itemList, int layoutId, int grabHandleId,
                          boolean dragOnLongPress) {

        this.layoutId = layoutId;
        this.handleResId = grabHandleId;
        this.activity = activity;
        this.dragOnLongPress = dragOnLongPress;

        // Takes the stickers as reported by getStickerListWithoutShape; row i of itemList is drawn
        // from entry i of this list.
        stickerList = multiStickerView.getStickerListWithoutShape();

        setItemList(itemList);
    }

    @Override
    public long getUniqueItemId(int i) {

        // The row's id is the Long stored as the first value of its Pair; DragItemAdapter uses
        // these ids to tell rows apart.
        return ((Long) ((Pair)mItemList.get(i)).first);
    }


    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new StickerAdapter.StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSticker((StickerHolder) holder, position);
    }

    public void bindSticker(StickerHolder holder, int position) {
        // Used as the multiplier of the LightingColorFilter below. A multiplier of 0 drops the
        // source RGB, so the add colour replaces it.
        int mStuff = 0;
        // Runs DragItemAdapter's own row binding before the preview is built.
        super.onBindViewHolder(holder, position);
        View view = (View) ((Pair)mItemList.get(position)).second;
        // Throws if stickerList has fewer entries than mItemList at this position; that error
        // happens outside the try block below.
        final StickerBase stickerBase = (StickerBase) stickerList.get(position);
        try {
            // Preview box for image and color stickers, in pixels; text stickers use a 100 by 100
            // box instead.
            int mWIDTH = 150;
            int mHEIGHT = 150;

            if (stickerBase != null && stickerBase instanceof ImageStickerItem) {

                Bitmap b = stickerBase.getBitmap();
                Bitmap bp = BitmapUtils.scaleBitmap(b, mWIDTH, mHEIGHT);

                // Draws the scaled bitmap onto a fresh ARGB_8888 bitmap with an identity matrix
                // and antialiasing, and shows that copy.
                Bitmap bitmap = Bitmap.createBitmap(bp.getWidth(), bp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(bp, new Matrix(), paint);
                holder.image.setImageBitmap(bitmap);
                holder.image.setTag(mItemList.get(position));

            }

            if (stickerBase != null && stickerBase instanceof ColorStickerItem) {

                ColorStickerItem colorStickerItem3 = (ColorStickerItem) stickerBase;


                Bitmap b = stickerBase.getBitmap();
                // createScaledBitmap stretches to exactly 150 by 150 whatever the source aspect
                // ratio, unlike the image branch, which uses BitmapUtils.
                Bitmap bp = Bitmap.createScaledBitmap(b, mWIDTH, mHEIGHT, true);

                Bitmap bitmap = Bitmap.createBitmap(bp.getWidth(), bp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                Paint paint = new Paint();
                // Applies the sticker's own alpha to the preview, so a half-transparent sticker
                // also looks faded in the list.
                paint.setAlpha(colorStickerItem3.getAlpha());

                ColorFilter filter;
                // Filter choice: filterValue 0 with color 0xFF0000 tints every visible pixel pure
                // red while keeping its alpha. filterValue 0 with color 0 uses
                // createColorFilter(1.0f). Any other filterValue is passed on to createColorFilter
                // unchanged.
                if (colorStickerItem3.getFilterValue() == 0) {
                    if (colorStickerItem3.getColor() != 0) {
                        filter = new LightingColorFilter(mStuff, colorStickerItem3.getColor());
                    } else {
                        filter = ColorFilterUtils.createColorFilter(1.0f);
                    }
                } else {
                    filter = ColorFilterUtils.createColorFilter(colorStickerItem3.getFilterValue());
                }

                // Leaves the paint unfiltered if ColorFilterUtils returns null.
                if (filter != null) {
                    paint.setColorFilter(filter);
                }

                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);

                canvas.drawBitmap(bp, new Matrix(), paint);
                holder.image.setImageBitmap(bitmap);


                holder.image.setTag(mItemList.get(position));
            }

            if (stickerBase != null && stickerBase instanceof TextStickerItem) {


                TextStickerItem textStickerItem = (TextStickerItem) stickerBase;
                String str = textStickerItem.getText();
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

                textPaint.setColor(textStickerItem.getColor());
                textPaint.setTypeface(textStickerItem.getTypeface());

                // Text stickers are rendered in their colour and typeface into a 100 by 100
                // bitmap, and the sticker's size and other styling are not used.
                drawText(str, textPaint, 100, 100, holder.image,position);


            }

            // A failure while building the preview skips this update; the catch below sets the
            // visibility instead.
            if (stickerBase.isSelected()) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.itemLayout.setVisibility(View.GONE);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            holder.image.setImageDrawable(null);
            // Clears the preview and sets the selection visibility, checking for null so that the
            // handler itself does not throw.
            holder.itemLayout.setVisibility(stickerBase != null && stickerBase.isSelected() ? View.VISIBLE : View.GONE);
        }


        // The lock icon shows the locked state of image, color and text stickers when the row is
        // bound.
        if (stickerBase != null && stickerBase instanceof ImageStickerItem) {
            if (((ImageStickerItem) stickerBase).isLocked()) {
                holder.lockIcon.setImageResource(DrawableIds.ic_lock);
            } else {
                holder.lockIcon.setImageResource(DrawableIds.ic_unlock);
            }
        }

        if (stickerBase != null && stickerBase instanceof ColorStickerItem) {
            if (((ColorStickerItem) stickerBase).isLocked()) {
                holder.lockIcon.setImageResource(DrawableIds.ic_lock);
            } else {
                holder.lockIcon.setImageResource(DrawableIds.ic_unlock);
            }
        }

        if (stickerBase != null && stickerBase instanceof TextStickerItem) {
            if (((TextStickerItem) stickerBase).isLocked()) {
                holder.lockIcon.setImageResource(DrawableIds.ic_lock);
            } else {
                holder.lockIcon.setImageResource(DrawableIds.ic_unlock);
            }
        }


        // The tap flips the locked flag on the sticker captured at bind time and swaps the icon to
        // match. It then casts activity to CaricaturePosterActivity to refresh the layer panel, so
        // the adapter must be built with that activity.
        holder.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (stickerBase != null && stickerBase instanceof ImageStickerItem) {


                    if (((ImageStickerItem) stickerBase).isLocked()) {
                        ((ImageStickerItem) stickerBase).setLocked(false);
                        holder.lockIcon.setImageResource(DrawableIds.ic_unlock);
                    } else {
                        ((ImageStickerItem) stickerBase).setLocked(true);
                        holder.lockIcon.setImageResource(DrawableIds.ic_lock);
                    }

                }

                if (stickerBase != null && stickerBase instanceof ColorStickerItem) {


                    if (((ColorStickerItem) stickerBase).isLocked()) {
                        ((ColorStickerItem) stickerBase).setLocked(false);
                        holder.lockIcon.setImageResource(DrawableIds.ic_unlock);
                    } else {
                        ((ColorStickerItem) stickerBase).setLocked(true);
                        holder.lockIcon.setImageResource(DrawableIds.ic_lock);
                    }

                }

                if (stickerBase != null && stickerBase instanceof TextStickerItem) {


                    if (((TextStickerItem) stickerBase).isLocked()) {
                        ((TextStickerItem) stickerBase).setLocked(false);
                        holder.lockIcon.setImageResource(DrawableIds.ic_unlock);
                    } else {
                        ((TextStickerItem) stickerBase).setLocked(true);
                        holder.lockIcon.setImageResource(DrawableIds.ic_lock);
                    }

                }

                ((CaricaturePosterActivity) activity).getPanelController().refreshLayers(false);
            }
        });



    }

    // Renders the text into a bitmap, shrinking the font until it fits the given box.
    public void drawText(String text, TextPaint textPaint, int w, int h, ImageView imageView,int pos) {
        float baselineAdjustment = 0.0F;
        // TextSizeUtils chooses the font size from the 10 and 1000 bounds so that the text fits a
        // w by h box.
        textPaint.setTextSize(TextSizeUtils.fitTextSize(10, 1000, text, new RectF(0.0F, 0.0F, w, h), textPaint));
        // Wraps the text at width w with centred lines, no extra spacing and font padding
        // included.
        StaticLayout textLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1.0F, baselineAdjustment, true);
        // The bitmap is fixed at w by h, so any part of the layout below h is clipped.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        textLayout.draw(canvas);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(mItemList.get(pos));
    }

    /**
     * Inner class, so it reads handleResId and dragOnLongPress from the enclosing adapter when it
     * is constructed.
     */
    class StickerHolder extends DragItemAdapter.ViewHolder {
        ImageView image,lockIcon,deleteIcon,selectionIcon;
        LinearLayout itemLayout;

        StickerHolder(View itemView) {
            super(itemView, handleResId, dragOnLongPress);
            itemLayout = (LinearLayout) itemView.findViewById(ViewIdResources.item_layout);
            image = (ImageView) itemView.findViewById(ViewIdResources.image1);
            lockIcon = (ImageView) itemView.findViewById(ViewIdResources.img_lock);
            deleteIcon = (ImageView) itemView.findViewById(ViewIdResources.img_delete);
            selectionIcon = (ImageView) itemView.findViewById(ViewIdResources.img_selection);

            // Without a listener, a tap does nothing. With one, the delete goes out by adapter
            // position and then every row is rebound, because the positions after the removed one
            // shift.
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(StickerHolder.this.getAdapterPosition());
                        StickerAdapter.this.notifyDataSetChanged();
                    }
                }
            });

            selectionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // Selection is only reported; rows are not redrawn here, so the listener
                        // has to trigger any refresh.
                        listener.onSelect(StickerHolder.this.getAdapterPosition());
                    }



                }
            });

        }

        /**
         * Left empty, so a plain tap on the row does nothing beyond the icon listeners.
         */
        @Override
        public void onItemClicked(View view) {

        }

        @Override
        public boolean onItemLongClicked(View view) {
            // Returning true consumes the long press.
            return true;
        }
    }

    /**
     * Callbacks that receive the holder's adapter position at the time of the tap.
     */
    public interface StickerActionListener {
        void onDelete(int position);
        void onSelect(int position);
    }

    public void setListener(StickerActionListener listener) {
        this.listener = listener;
    }
}
