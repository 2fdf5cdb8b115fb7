/*
 * Builds the face shapes a user can pick from, grouped into five age bands for one of two genders,
 * and keeps them in one shared instance. Callers reach that instance through the static
 * getInstance or through Companion.getInstance, which both read and write the same static field,
 * and setInstance can swap it. buildCategories picks a branch on the gender string, fills one
 * scratch list per age band, wraps each in a FaceCategory, and stores the list of categories in
 * the instance before returning it. Every call rebuilds from nothing, so no categories carry over
 * between calls.
 */
package app.facetemplate;

import android.content.Context;

import java.util.ArrayList;

import app.model.FaceShapeModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances come only from getInstance or Companion.getInstance, since the constructor is private.
 * Each instance holds the category list from its latest buildCategories call.
 */
public final class FaceTemplates {
    /**
     * Lets callers write FaceTemplates.Companion.getInstance(). Its method keeps no field of its
     * own and goes through the static getInstance and setInstance, so both routes lead to the same
     * stored object.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until getInstance or setInstance stores an instance. setInstance can also
     * replace it or set it back to null.
     */
    private static FaceTemplates instance;
    /**
     * Null on a new instance until buildCategories runs. Each call then puts a new list here, and
     * that same list object is what the call returns.
     */
    private ArrayList<FaceCategory> categories;

    /**
     * Leaves categories null, so a fresh instance has nothing to hand out until buildCategories is
     * called on it.
     */
    private FaceTemplates() {
    }

    /**
     * Replaces the shared instance outright. After setInstance(null), the next getInstance creates
     * a new FaceTemplates whose categories stays null until buildCategories is called again.
     */
    public static final void setInstance(FaceTemplates faceTemplates) {
        instance = faceTemplates;
    }

    /**
     * Creates the shared instance on first use, like the Companion version.
     */
    public static final FaceTemplates getInstance() {
        // The first call stores a new instance, and every later call returns that stored one until
        // setInstance changes it.
        if (instance == null) {
            instance = new FaceTemplates();
        }
        return instance;
    }

    // Each FaceCategory copies the list it gets, so one list is cleared and refilled for every age group.
    public final ArrayList<FaceCategory> buildCategories(Context context, String gender) {
        // Both checks run before the field is touched, so a null argument throws and leaves the
        // categories from the previous call in place.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gender, "gender");
        // This is a new list, not a cleared one. A list returned by an earlier call keeps its old
        // contents; it is simply no longer the one this instance holds.
        this.categories = new ArrayList<>();
        // Exact, case-sensitive match. Only "MALE" takes this branch; any other value, lowercase
        // "male" included, gets the second set of faces.
        if (gender.equals("MALE")) {
            // A raw ArrayList, so the compiler does not check that only FaceShapeModel objects go
            // in. It reaches FaceCategory's ArrayList<FaceShapeModel> parameter through an
            // unchecked conversion.
            ArrayList faces = new ArrayList();
            // Every FaceShapeModel in both branches gets the same six numbers: 145.0f, 111.0f,
            // 245, 291, 540 and 600. Entries differ only in the two names, built as a prefix plus
            // "face" plus n and the prefix plus "faceline" plus n, for example sbface1 with
            // sbfaceline1.
            faces.add(new FaceShapeModel("sbface1", "sbfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface2", "sbfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface3", "sbfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface4", "sbfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface5", "sbfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface6", "sbfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface7", "sbfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface8", "sbfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            // Numbering goes from 8 to 10, so this 0-3 group holds 14 faces. Each of the other
            // nine groups across both branches holds 15.
            faces.add(new FaceShapeModel("sbface10", "sbfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface11", "sbfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface12", "sbfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface13", "sbfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface14", "sbfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sbface15", "sbfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            // This reads back the field assigned at the top of the method. checkNotNull cannot
            // fail here: only buildCategories writes the field, and it always writes a new list.
            ArrayList<FaceCategory> infantCategories = this.categories;
            Intrinsics.checkNotNull(infantCategories);
            // The category must be created, which copies the 14 entries, before the clear on the
            // next line runs. Swapping the two lines would store an empty 0-3 group.
            infantCategories.add(new FaceCategory("0-3", faces));
            // Without this clear the next band would keep the earlier faces. The 4-14 group would
            // then hold 14 + 15 = 29 entries, the first 14 of them the 0-3 faces.
            faces.clear();
            // Second band, with the mb prefix and numbers 1 to 15 with no gaps. The stored
            // category carries the label passed below, not the prefix.
            faces.add(new FaceShapeModel("mbface1", "mbfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface2", "mbfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface3", "mbfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface4", "mbfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface5", "mbfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface6", "mbfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface7", "mbfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface8", "mbfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface9", "mbfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface10", "mbfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface11", "mbfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface12", "mbfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface13", "mbfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface14", "mbfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mbface15", "mbfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> childCategories = this.categories;
            Intrinsics.checkNotNull(childCategories);
            // Categories are appended in age order in both branches. In the returned list, index 0
            // is "0-3", index 1 "4-14", index 2 "15-29", index 3 "30-55" and index 4 "55+".
            childCategories.add(new FaceCategory("4-14", faces));
            faces.clear();
            // Third band, with the lb prefix and numbers 1 to 15.
            faces.add(new FaceShapeModel("lbface1", "lbfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface2", "lbfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface3", "lbfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface4", "lbfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface5", "lbfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface6", "lbfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface7", "lbfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface8", "lbfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface9", "lbfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface10", "lbfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface11", "lbfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface12", "lbfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface13", "lbfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface14", "lbfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lbface15", "lbfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            // youthCategories and the other per-band locals are all aliases of this.categories, so
            // each band is added to the same list.
            ArrayList<FaceCategory> youthCategories = this.categories;
            Intrinsics.checkNotNull(youthCategories);
            youthCategories.add(new FaceCategory("15-29", faces));
            faces.clear();
            // Fourth band, with the ab prefix and numbers 1 to 15.
            faces.add(new FaceShapeModel("abface1", "abfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface2", "abfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface3", "abfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface4", "abfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface5", "abfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface6", "abfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface7", "abfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface8", "abfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface9", "abfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface10", "abfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface11", "abfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface12", "abfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface13", "abfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface14", "abfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("abface15", "abfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> adultCategories = this.categories;
            Intrinsics.checkNotNull(adultCategories);
            // The labels are plain strings spelled the same way in both branches, so a caller can
            // match bands across genders by label or by index.
            adultCategories.add(new FaceCategory("30-55", faces));
            faces.clear();
            // The last band spells its prefix out as oldmen instead of using two letters like the
            // other four bands.
            faces.add(new FaceShapeModel("oldmenface1", "oldmenfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface2", "oldmenfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface3", "oldmenfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface4", "oldmenfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface5", "oldmenfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface6", "oldmenfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface7", "oldmenfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface8", "oldmenfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface9", "oldmenfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface10", "oldmenfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface11", "oldmenfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface12", "oldmenfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface13", "oldmenfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface14", "oldmenfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldmenface15", "oldmenfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> seniorCategories = this.categories;
            Intrinsics.checkNotNull(seniorCategories);
            seniorCategories.add(new FaceCategory("55+", faces));
            // This final clear empties the scratch list after its contents were copied, so it does
            // not change the returned categories.
            faces.clear();
        } else {
            // Mirrors the first branch with its own prefixes (sg, mg, lg, ag, oldwomen) and the
            // same five labels in the same order. Here every band holds 15 faces, so this branch
            // yields 75 faces against 74 for "MALE".
            ArrayList faces = new ArrayList();
            faces.add(new FaceShapeModel("sgface1", "sgfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface2", "sgfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface3", "sgfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface4", "sgfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface5", "sgfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface6", "sgfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface7", "sgfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface8", "sgfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface9", "sgfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface10", "sgfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface11", "sgfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface12", "sgfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface13", "sgfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface14", "sgfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("sgface15", "sgfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> infantCategories = this.categories;
            Intrinsics.checkNotNull(infantCategories);
            // Same order as the first branch: create the category, which copies the list, then
            // clear it for the next band.
            infantCategories.add(new FaceCategory("0-3", faces));
            faces.clear();
            faces.add(new FaceShapeModel("mgface1", "mgfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface2", "mgfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface3", "mgfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface4", "mgfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface5", "mgfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface6", "mgfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface7", "mgfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface8", "mgfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface9", "mgfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface10", "mgfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface11", "mgfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface12", "mgfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface13", "mgfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface14", "mgfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("mgface15", "mgfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> childCategories = this.categories;
            Intrinsics.checkNotNull(childCategories);
            childCategories.add(new FaceCategory("4-14", faces));
            faces.clear();
            faces.add(new FaceShapeModel("lgface1", "lgfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface2", "lgfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface3", "lgfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface4", "lgfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface5", "lgfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface6", "lgfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface7", "lgfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface8", "lgfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface9", "lgfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface10", "lgfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface11", "lgfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface12", "lgfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface13", "lgfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface14", "lgfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("lgface15", "lgfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> youthCategories = this.categories;
            Intrinsics.checkNotNull(youthCategories);
            youthCategories.add(new FaceCategory("15-29", faces));
            faces.clear();
            faces.add(new FaceShapeModel("agface1", "agfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface2", "agfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface3", "agfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface4", "agfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface5", "agfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface6", "agfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface7", "agfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface8", "agfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface9", "agfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface10", "agfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface11", "agfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface12", "agfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface13", "agfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface14", "agfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("agface15", "agfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> adultCategories = this.categories;
            Intrinsics.checkNotNull(adultCategories);
            adultCategories.add(new FaceCategory("30-55", faces));
            faces.clear();
            // The last band uses the spelled-out oldwomen prefix, matching oldmen in the first
            // branch.
            faces.add(new FaceShapeModel("oldwomenface1", "oldwomenfaceline1", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface2", "oldwomenfaceline2", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface3", "oldwomenfaceline3", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface4", "oldwomenfaceline4", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface5", "oldwomenfaceline5", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface6", "oldwomenfaceline6", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface7", "oldwomenfaceline7", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface8", "oldwomenfaceline8", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface9", "oldwomenfaceline9", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface10", "oldwomenfaceline10", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface11", "oldwomenfaceline11", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface12", "oldwomenfaceline12", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface13", "oldwomenfaceline13", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface14", "oldwomenfaceline14", 145.0f, 111.0f, 245, 291, 540, 600));
            faces.add(new FaceShapeModel("oldwomenface15", "oldwomenfaceline15", 145.0f, 111.0f, 245, 291, 540, 600));
            ArrayList<FaceCategory> seniorCategories = this.categories;
            Intrinsics.checkNotNull(seniorCategories);
            seniorCategories.add(new FaceCategory("55+", faces));
            // As in the first branch, this clear leaves the stored categories untouched.
            faces.clear();
        }
        // Returns the list held in the field itself, not a copy. Changes a caller makes to it, or
        // to any FaceCategory's faces list, show through this instance until the next call
        // replaces the field.
        ArrayList<FaceCategory> result = this.categories;
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Reached through the Companion field. It stores nothing itself and works only through the
     * outer class's static getInstance and setInstance.
     */
    public static final class Companion {
        private Companion() {
        }

        // Creates the shared instance on first use.
        public final FaceTemplates getInstance() {
            // Goes through the static getInstance, which stores a new instance when none is held.
            // This call and the return below therefore hand back that one shared object.
            if (FaceTemplates.getInstance() == null) {
                FaceTemplates.setInstance(new FaceTemplates());
            }
            return FaceTemplates.getInstance();
        }
    }
}
