package app.callback;

public interface FaceClickCallback {
    /**
     * Reports the tapped cell and its face id (-1 for the add cell).
     */
    void onFaceClick(int position, int faceId);
}
