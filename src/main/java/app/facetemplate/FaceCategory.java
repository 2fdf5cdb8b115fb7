/*
 * Serializable pairing of an age-band label with its own copy of a list of FaceShapeModel entries;
 * the getters hand out the stored label and that copied list.
 */
package app.facetemplate;

import java.io.Serializable;
import java.util.ArrayList;

import app.model.FaceShapeModel;
import kotlin.jvm.internal.Intrinsics;

public final class FaceCategory implements Serializable {
    private String category;
    private ArrayList<FaceShapeModel> faces;

    /**
     * The list is copied, so clearing or refilling the caller's list later leaves faces unchanged.
     * A null label or list throws.
     */
    public FaceCategory(String category, ArrayList<FaceShapeModel> list) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        ArrayList<FaceShapeModel> copy = new ArrayList<>();
        this.faces = copy;
        Intrinsics.checkNotNull(list);
        copy.addAll(list);
    }

    public final String getCategory() {
        return this.category;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this category.
     */
    public final ArrayList<FaceShapeModel> getFaces() {
        return this.faces;
    }
}
