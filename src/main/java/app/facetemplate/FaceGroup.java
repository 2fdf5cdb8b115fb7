/*
 * Same as FaceCategory but with a raw ArrayList, so elements of any type are accepted: a label
 * plus a private copy of the given list.
 */
package app.facetemplate;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FaceGroup implements Serializable {
    private String category;
    private ArrayList faces;

    /**
     * The list is copied into a new one. A null label or list throws.
     */
    public FaceGroup(String category, ArrayList list) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        ArrayList copy = new ArrayList();
        this.faces = copy;
        Intrinsics.checkNotNull(list);
        copy.addAll(list);
    }

    public final String getCategory() {
        return this.category;
    }

    public final ArrayList getFaces() {
        return this.faces;
    }
}
