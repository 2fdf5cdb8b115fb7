/*
 * Reads the font file names once at construction and binds each row's sample text with a Typeface
 * built from that asset; taps go to the OnItemClickListener if one is set.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import app.resources2.Id;
import app.resources2.Layout2;

/**
 * Lists the fonts under assets/fonts, each row a sample drawn in its font. The model of a row is
 * the font's asset path ("fonts/name.ttf"), ready for Typeface.createFromAsset.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    private final Context context;
    private String[] fonts;
    private OnItemClickListener listener;

    public FontAdapter(Context context) {
        this.context = context;
        try {
            // list gives bare file names, so onBindViewHolder adds the folder; an IOException
            // leaves an empty array and zero rows.
            fonts = context.getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(context).inflate(Layout2.row_text_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String path = "fonts/" + fonts[position];
        // A new Typeface is built from the asset on every bind.
        holder.sample.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        holder.itemView.setOnClickListener(v -> {
            // Taps before setOnItemClickListener are ignored.
            if (listener != null) {
                listener.onItemClick(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    static class FontHolder extends RecyclerView.ViewHolder {
        final TextView sample;

        FontHolder(View view) {
            super(view);
            sample = view.findViewById(Id.txt);
        }
    }
}
