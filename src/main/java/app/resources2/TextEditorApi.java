/*
 * Declares calls for giving a text editor panel a font adapter and two texture adapters, each with
 * a RecyclerView layout manager, and for setting two opacity values and a shadow radius.
 */
package app.resources2;

import androidx.recyclerview.widget.RecyclerView;

import adapters.FontAdapter;
import adapters.TextureAdapter;

public interface TextEditorApi {
    void setBgTextureAdapter(TextureAdapter adapter, RecyclerView.LayoutManager layoutManager);
    public void setTextureAdapter(TextureAdapter adapter, RecyclerView.LayoutManager layoutManager);
    void setFontAdapter(FontAdapter adapter, RecyclerView.LayoutManager layoutManager);
    void setTextBgOpacity(int opacity);
    void setTextOpacity(int opacity);
    void setTextShadow(float radius);
}
