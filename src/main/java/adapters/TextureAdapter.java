/*
 * Binds each drawable id from the given list into a row's image and, when a listener is set,
 * passes the tapped id to it as the model.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources2.Layout2;
import com.zalvato.caricatureCartoonsToon.R;

/** Shows texture drawables in a row; the model of a row is its drawable id. */
public class TextureAdapter extends RecyclerView.Adapter<TextureAdapter.TextureHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so each bind reads the caller's list as it stands then.
     */
    private final ArrayList<Integer> textures;
    private OnItemClickListener listener;

    public TextureAdapter(Context context, ArrayList<Integer> textures) {
        this.context = context;
        this.textures = textures;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TextureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextureHolder(LayoutInflater.from(context).inflate(Layout2.row_text_texture, parent, false));
    }

    @Override
    public void onBindViewHolder(TextureHolder holder, int position) {
        Integer texture = textures.get(position);
        holder.image.setImageResource(texture);
        // The boxed Integer itself is the model, so the listener has to cast the Object back to
        // get the id.
        holder.itemView.setOnClickListener(v -> {
            // Taps before setOnItemClickListener are ignored.
            if (listener != null) {
                listener.onItemClick(texture);
            }
        });
    }

    @Override
    public int getItemCount() {
        return textures.size();
    }

    static class TextureHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        TextureHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
        }
    }
}
