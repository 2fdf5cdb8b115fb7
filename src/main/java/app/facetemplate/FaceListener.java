/*
 * Click and long-click callbacks, each given a position and a FaceTemplate.
 */
package app.facetemplate;

import app.face.FaceTemplate;

public interface FaceListener {
    void onItemClick(int position, FaceTemplate faceTemplate);

    void onItemLongClick(int position, FaceTemplate faceTemplate);
}
