/*
 * Holds the editor layout id, copied from R when the class loads.
 */
package app.elrelio;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class LayoutIds {
    public static int face_editor_layout;

    static {
        LayoutIds.face_editor_layout = R.layout.face_editor_layout;
    }
}
