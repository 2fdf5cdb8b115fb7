package adapters;

/** Told the model of the tapped row of a FontAdapter or TextureAdapter. */
public interface OnItemClickListener {
    void onItemClick(Object model);
}
