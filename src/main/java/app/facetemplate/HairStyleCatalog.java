/*
 * Builds the hair-style choices offered for a face, grouped into labelled categories, through one
 * shared catalog object. getInstance, or the Companion's getInstance, creates the catalog the
 * first time it is asked for, and setInstance can replace or clear it. buildCategories checks its
 * two arguments, starts a fresh category list in the hairCategories field, and fills it from one
 * of two fixed tables chosen by whether gender equals "MALE": seven categories for that value and
 * five for any other. Each category is filled by adding HairStyle entries to a single working
 * list, wrapping that list in a FaceGroup with a label, and clearing the list before the next
 * category. Two labels come from string resources read through the given Context, and the rest are
 * fixed age-range strings.
 */
package app.facetemplate;

import android.content.Context;

import app.facemodel.HairStyle;
import app.res2.StringRes;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Singleton catalog of hair styles, grouped into categories by age range
 * (plus long and multi-colour hair for males), depending on gender.
 */
public final class HairStyleCatalog {

    /**
     * Stays null until getInstance() runs or setInstance is called.
     */
    private static HairStyleCatalog instance;
    /**
     * Created once when the class is initialised, passing null for the marker argument that its
     * constructor ignores. Its getInstance reaches the same shared catalog as the static
     * getInstance.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Creates the catalog on the first call and returns that same object on every later call. A
     * new object is made again only if setInstance has put null back into the field.
     */
    public static final HairStyleCatalog getInstance() {
        if (instance == null) {
            instance = new HairStyleCatalog(null);
        }
        return instance;
    }
    /**
     * Replaces the shared catalog outright. Passing null makes the next getInstance call build a
     * fresh catalog whose hairCategories is null. Categories built on the old object stay with
     * that object.
     */
    public static final void setInstance(HairStyleCatalog value) { instance = value; }

    /**
     * Private, so code outside the class gets a catalog through getInstance or through the marker
     * constructor below.
     */
    private HairStyleCatalog() { }

    /**
     * The marker argument is ignored; every call shown passes null. The body only runs the private
     * constructor, so the new catalog starts with hairCategories null.
     */
    public HairStyleCatalog(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Nested holder giving an instance-style accessor to the shared catalog. It keeps no state of
     * its own.
     */
    public static final class Companion {
        private Companion() { }

        /**
         * The marker argument is ignored, as in the outer class; the only call shown passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Goes through the outer static accessors, so this method and
         * HairStyleCatalog.getInstance() hand back the same object. A catalog is created here only
         * when the shared field holds null.
         */
        public final HairStyleCatalog getInstance() {
            if (HairStyleCatalog.getInstance() == null) {
                HairStyleCatalog.setInstance(new HairStyleCatalog(null));
            }
            return HairStyleCatalog.getInstance();
        }
    }

    /**
     * Null until buildCategories first runs. Each call then points it at a new list, so it holds
     * the categories of the most recent call. Outer lists returned by earlier calls are separate
     * objects that later calls do not touch.
     */
    private ArrayList<FaceGroup> hairCategories = null;

    /**
     * Fills a new list and returns it. Example: gender "MALE" gives 7 groups labelled, in order,
     * "4-14", "0-3", "15-29", "30-55", "55+", then the long-hair and multi-colour resource
     * strings. "FEMALE", "male" or "" each give the 5 age-range groups of the other branch,
     * because only an exact, case-sensitive match selects the first table.
     */
    public final ArrayList<FaceGroup> buildCategories(Context context, String gender) {
        // Both checks throw before any state changes, so a null argument leaves hairCategories as
        // it was before the call.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gender, "gender");
        // A new list on every call, so repeated calls with the same gender do not pile duplicate
        // categories into the result.
        this.hairCategories = new ArrayList<>();

        // String.equals compares exactly, so any other value, including "male" or "Male", falls
        // through to the five-category table. Calling equals on gender cannot throw here, because
        // the check above has already rejected null.
        if (gender.equals("MALE")) {
            // One working list is reused for every category in this branch: fill it, pass it to a
            // new FaceGroup with its label, then clear it before the next set.
            ArrayList<HairStyle> items = new ArrayList<>();

            // Each entry pairs a name with the same name plus "_back", then two floats and two
            // ints that vary per entry. Last come 540 and 600, which are the same in every entry
            // in both branches of this method.
            items.add(new HairStyle("mbhair1", "mbhair1_back", 160f, 93f, 201, 170, 540, 600));

            items.add(new HairStyle("mbhair2", "mbhair2_back", 128f, 84f, 267, 189, 540, 600));
            items.add(new HairStyle("mbhair3", "mbhair3_back", 152f, 107f, 235, 165, 540, 600));
            items.add(new HairStyle("mbhair4", "mbhair4_back", 127f, 100f, 275, 178, 540, 600));
            items.add(new HairStyle("mbhair5", "mbhair5_back", 147f, 95f, 244, 174, 540, 600));
            items.add(new HairStyle("mbhair6", "mbhair6_back", 153f, 94f, 233, 166, 540, 600));
            items.add(new HairStyle("mbhair7", "mbhair7_back", 136f, 81f, 262, 165, 540, 600));
            items.add(new HairStyle("mbhair8", "mbhair8_back", 125f, 96f, 280, 204, 540, 600));
            items.add(new HairStyle("mbhair9", "mbhair9_back", 139f, 79f, 240, 203, 540, 600));
            items.add(new HairStyle("mbhair10", "mbhair10_back", 153f, 109f, 220, 164, 540, 600));
            items.add(new HairStyle("mbhair11", "mbhair11_back", 148f, 100f, 237, 154, 540, 600));
            items.add(new HairStyle("mbhair12", "mbhair12_back", 127f, 105f, 285, 189, 540, 600));
            items.add(new HairStyle("mbhair13", "mbhair13_back", 159f, 111f, 212, 146, 540, 600));
            items.add(new HairStyle("mbhair14", "mbhair14_back", 158f, 108f, 221, 181, 540, 600));
            items.add(new HairStyle("mbhair15", "mbhair15_back", 155f, 110f, 227, 159, 540, 600));

            // Groups are appended in the order they are built. So "4-14" is index 0 and the "0-3"
            // group added next is index 1; code that picks a category by position sees this order.
            hairCategories.add(new FaceGroup("4-14", items));
            // Empties the working list so the next category's entries are not appended after this
            // category's 15.
            items.clear();

            // Entries 3 to 15 of this set repeat exactly the four numeric values of mbhair3 to
            // mbhair15 above. Only the first two entries have values of their own.
            items.add(new HairStyle("sbhair1", "sbhair1_back", 144f, 93f, 228, 168, 540, 600));
            items.add(new HairStyle("sbhair2", "sbhair2_back", 172f, 117f, 192, 145, 540, 600));
            items.add(new HairStyle("sbhair3", "sbhair3_back", 152f, 107f, 235, 165, 540, 600));
            items.add(new HairStyle("sbhair4", "sbhair4_back", 127f, 100f, 275, 178, 540, 600));
            items.add(new HairStyle("sbhair5", "sbhair5_back", 147f, 95f, 244, 174, 540, 600));
            items.add(new HairStyle("sbhair6", "sbhair6_back", 153f, 94f, 233, 166, 540, 600));
            items.add(new HairStyle("sbhair7", "sbhair7_back", 136f, 81f, 262, 165, 540, 600));
            items.add(new HairStyle("sbhair8", "sbhair8_back", 125f, 96f, 280, 204, 540, 600));
            items.add(new HairStyle("sbhair9", "sbhair9_back", 139f, 79f, 240, 203, 540, 600));
            items.add(new HairStyle("sbhair10", "sbhair10_back", 153f, 109f, 220, 164, 540, 600));
            items.add(new HairStyle("sbhair11", "sbhair11_back", 148f, 100f, 237, 154, 540, 600));
            items.add(new HairStyle("sbhair12", "sbhair12_back", 127f, 105f, 285, 189, 540, 600));
            items.add(new HairStyle("sbhair13", "sbhair13_back", 159f, 111f, 212, 146, 540, 600));
            items.add(new HairStyle("sbhair14", "sbhair14_back", 158f, 108f, 221, 181, 540, 600));
            items.add(new HairStyle("sbhair15", "sbhair15_back", 155f, 110f, 227, 159, 540, 600));

            // Second group in the male result, index 1, built from the 15 entries added just
            // above.
            hairCategories.add(new FaceGroup("0-3", items));
            items.clear();

            // Start of the "15-29" set for the male table, 15 entries, added after the working
            // list was cleared on the line before.
            items.add(new HairStyle("lbhair1", "lbhair1_back", 161f, 93f, 198, 170, 540, 600));
            items.add(new HairStyle("lbhair2", "lbhair2_back", 143f, 57f, 236, 224, 540, 600));
            items.add(new HairStyle("lbhair3", "lbhair3_back", 182f, 89f, 175, 176, 540, 600));
            items.add(new HairStyle("lbhair4", "lbhair4_back", 146f, 78f, 235, 222, 540, 600));
            items.add(new HairStyle("lbhair5", "lbhair5_back", 150f, 187f, 237, 205, 540, 600));
            items.add(new HairStyle("lbhair6", "lbhair6_back", 163f, 73f, 212, 208, 540, 600));
            items.add(new HairStyle("lbhair7", "lbhair7_back", 158f, 80f, 219, 189, 540, 600));
            items.add(new HairStyle("lbhair8", "lbhair8_back", 163f, 60f, 204, 204, 540, 600));
            items.add(new HairStyle("lbhair9", "lbhair9_back", 134f, 78f, 251, 207, 540, 600));
            items.add(new HairStyle("lbhair10", "lbhair10_back", 168f, 58f, 200, 213, 540, 600));
            items.add(new HairStyle("lbhair11", "lbhair11_back", 143f, 91f, 247, 171, 540, 600));
            items.add(new HairStyle("lbhair12", "lbhair12_back", 140f, 118f, 233, 160, 540, 600));
            items.add(new HairStyle("lbhair13", "lbhair13_back", 161f, 84f, 209, 199, 540, 600));
            items.add(new HairStyle("lbhair14", "lbhair14_back", 156f, 120f, 224, 156, 540, 600));
            items.add(new HairStyle("lbhair15", "lbhair15_back", 153f, 117f, 224, 139, 540, 600));

            // Index 2 of the male result; the same label is also index 2 in the other branch.
            hairCategories.add(new FaceGroup("15-29", items));
            items.clear();

            // The largest male category, with 36 entries against 15 in each of the other six. The
            // branch adds 126 entries in all (6 × 15 + 36).
            items.add(new HairStyle("abhair1", "abhair1_back", 152f, 69f, 233, 188, 540, 600));
            items.add(new HairStyle("abhair2", "abhair2_back", 157f, 74f, 217, 206, 540, 600));
            items.add(new HairStyle("abhair3", "abhair3_back", 169f, 92f, 201, 178, 540, 600));
            items.add(new HairStyle("abhair4", "abhair4_back", 169f, 68f, 200, 167, 540, 600));
            items.add(new HairStyle("abhair5", "abhair5_back", 163f, 77f, 209, 172, 540, 600));
            items.add(new HairStyle("abhair6", "abhair6_back", 158f, 75f, 220, 203, 540, 600));
            items.add(new HairStyle("abhair7", "abhair7_back", 173f, 51f, 199, 215, 540, 600));
            items.add(new HairStyle("abhair8", "abhair8_back", 162f, 66f, 209, 198, 540, 600));
            items.add(new HairStyle("abhair9", "abhair9_back", 163f, 94f, 229, 167, 540, 600));
            items.add(new HairStyle("abhair10", "abhair10_back", 157f, 52f, 213, 215, 540, 600));
            items.add(new HairStyle("abhair11", "abhair11_back", 157f, 73f, 218, 187, 540, 600));
            items.add(new HairStyle("abhair12", "abhair12_back", 166f, 95f, 235, 194, 540, 600));
            items.add(new HairStyle("abhair13", "abhair13_back", 148f, 60f, 275, 247, 540, 600));
            items.add(new HairStyle("abhair14", "abhair14_back", 147f, 96f, 232, 205, 540, 600));
            items.add(new HairStyle("abhair15", "abhair15_back", 169f, 66f, 202, 202, 540, 600));
            items.add(new HairStyle("abhair16", "abhair16_back", 166f, 75f, 208, 215, 540, 600));
            items.add(new HairStyle("abhair17", "abhair17_back", 164f, 88f, 206, 174, 540, 600));
            items.add(new HairStyle("abhair18", "abhair18_back", 177f, 95f, 187, 167, 540, 600));
            items.add(new HairStyle("abhair19", "abhair19_back", 166f, 80f, 209, 208, 540, 600));
            items.add(new HairStyle("abhair20", "abhair20_back", 165f, 80f, 210, 228, 540, 600));
            items.add(new HairStyle("abhair21", "abhair21_back", 180f, 100f, 175, 181, 540, 600));
            items.add(new HairStyle("abhair22", "abhair22_back", 171f, 114f, 191, 147, 540, 600));
            items.add(new HairStyle("abhair23", "abhair23_back", 164f, 111f, 198, 197, 540, 600));
            items.add(new HairStyle("abhair24", "abhair24_back", 168f, 110f, 204, 162, 540, 600));
            items.add(new HairStyle("abhair25", "abhair25_back", 165f, 94f, 211, 183, 540, 600));
            items.add(new HairStyle("abhair26", "abhair26_back", 176f, 118f, 184, 158, 540, 600));
            items.add(new HairStyle("abhair27", "abhair27_back", 172f, 85f, 191, 192, 540, 600));
            items.add(new HairStyle("abhair28", "abhair28_back", 182f, 101f, 176, 168, 540, 600));
            items.add(new HairStyle("abhair29", "abhair29_back", 174f, 88f, 192, 171, 540, 600));
            items.add(new HairStyle("abhair30", "abhair30_back", 162f, 107f, 211, 175, 540, 600));
            items.add(new HairStyle("abhair31", "abhair31_back", 187f, 107f, 167, 155, 540, 600));
            items.add(new HairStyle("abhair32", "abhair32_back", 123f, 66f, 248, 206, 540, 600));
            items.add(new HairStyle("abhair33", "abhair33_back", 183f, 100f, 175, 168, 540, 600));
            items.add(new HairStyle("abhair34", "abhair34_back", 173f, 78f, 216, 218, 540, 600));
            items.add(new HairStyle("abhair35", "abhair35_back", 164f, 85f, 212, 211, 540, 600));
            items.add(new HairStyle("abhair36", "abhair36_back", 170f, 93f, 190, 200, 540, 600));

            // Index 3, added only after all 36 entries above, so this group is the one the "30-55"
            // label refers to.
            hairCategories.add(new FaceGroup("30-55", items));
            items.clear();

            // These 15 entries are added again, with identical values, as the "55+" category of
            // the other branch. Changing one set without the other makes the two genders' "55+"
            // lists differ.
            items.add(new HairStyle("oldmenhair1", "oldmenhair1_back", 163f, 79f, 214, 179, 540, 600));
            items.add(new HairStyle("oldmenhair2", "oldmenhair2_back", 142f, 78f, 242, 223, 540, 600));
            items.add(new HairStyle("oldmenhair3", "oldmenhair3_back", 153f, 110f, 233, 165, 540, 600));
            items.add(new HairStyle("oldmenhair4", "oldmenhair4_back", 129f, 141f, 275, 132, 540, 600));
            items.add(new HairStyle("oldmenhair5", "oldmenhair5_back", 144f, 144f, 249, 118, 540, 600));
            items.add(new HairStyle("oldmenhair6", "oldmenhair6_back", 168f, 121f, 201, 171, 540, 600));
            items.add(new HairStyle("oldmenhair7", "oldmenhair7_back", 162f, 84f, 216, 191, 540, 600));
            items.add(new HairStyle("oldmenhair8", "oldmenhair8_back", 154f, 96f, 224, 150, 540, 600));
            items.add(new HairStyle("oldmenhair9", "oldmenhair9_back", 150f, 126f, 231, 125, 540, 600));
            items.add(new HairStyle("oldmenhair10", "oldmenhair10_back", 151f, 158f, 234, 78, 540, 600));
            items.add(new HairStyle("oldmenhair11", "oldmenhair11_back", 153f, 113f, 230, 120, 540, 600));
            items.add(new HairStyle("oldmenhair12", "oldmenhair12_back", 162f, 129f, 208, 118, 540, 600));
            items.add(new HairStyle("oldmenhair13", "oldmenhair13_back", 165f, 125f, 197, 107, 540, 600));
            items.add(new HairStyle("oldmenhair14", "oldmenhair14_back", 148f, 112f, 238, 134, 540, 600));
            items.add(new HairStyle("oldmenhair15", "oldmenhair15_back", 168f, 78f, 201, 241, 540, 600));

            // Index 4 and the last fixed age-range label in the male table. The two groups after
            // it use resource strings instead.
            hairCategories.add(new FaceGroup("55+", items));
            items.clear();

            // Long-hair set, 15 entries, built only in this branch.
            items.add(new HairStyle("longmenhair1", "longmenhair1_back", 161f, 94f, 216, 256, 540, 600));
            items.add(new HairStyle("longmenhair2", "longmenhair2_back", 133f, 88f, 276, 274, 540, 600));
            items.add(new HairStyle("longmenhair3", "longmenhair3_back", 117f, 111f, 262, 194, 540, 600));
            items.add(new HairStyle("longmenhair4", "longmenhair4_back", 116f, 83f, 268, 213, 540, 600));
            items.add(new HairStyle("longmenhair5", "longmenhair5_back", 132f, 94f, 253, 193, 540, 600));
            items.add(new HairStyle("longmenhair6", "longmenhair6_back", 118f, 110f, 219, 172, 540, 600));
            items.add(new HairStyle("longmenhair7", "longmenhair7_back", 166f, 110f, 201, 189, 540, 600));
            items.add(new HairStyle("longmenhair8", "longmenhair8_back", 158f, 64f, 227, 249, 540, 600));
            items.add(new HairStyle("longmenhair9", "longmenhair9_back", 168f, 67f, 206, 203, 540, 600));
            items.add(new HairStyle("longmenhair10", "longmenhair10_back", 148f, 76f, 233, 182, 540, 600));
            items.add(new HairStyle("longmenhair11", "longmenhair11_back", 169f, 78f, 199, 172, 540, 600));
            items.add(new HairStyle("longmenhair12", "longmenhair12_back", 160f, 94f, 240, 196, 540, 600));
            items.add(new HairStyle("longmenhair13", "longmenhair13_back", 148f, 113f, 231, 245, 540, 600));
            items.add(new HairStyle("longmenhair14", "longmenhair14_back", 147f, 78f, 236, 214, 540, 600));
            items.add(new HairStyle("longmenhair15", "longmenhair15_back", 170f, 117f, 198, 183, 540, 600));

            // The label is read from string resources through the Context, so it follows the app's
            // current resource configuration, unlike the fixed age-range labels.
            // Resources.getString throws if the id cannot be found, which would end the build at
            // this point.
            hairCategories.add(new FaceGroup(context.getResources().getString(StringRes.longHair), items));
            items.clear();

            // Multi-colour set, 15 entries, also built only in this branch.
            items.add(new HairStyle("multihair1", "multihair1_back", 176f, 102f, 184, 165, 540, 600));
            items.add(new HairStyle("multihair2", "multihair2_back", 165f, 80f, 217, 206, 540, 600));
            items.add(new HairStyle("multihair3", "multihair3_back", 182f, 113f, 191, 137, 540, 600));
            items.add(new HairStyle("multihair4", "multihair4_back", 166f, 63f, 237, 195, 540, 600));
            items.add(new HairStyle("multihair5", "multihair5_back", 133f, 117f, 251, 145, 540, 600));
            items.add(new HairStyle("multihair6", "multihair6_back", 163f, 104f, 221, 186, 540, 600));
            items.add(new HairStyle("multihair7", "multihair7_back", 152f, 70f, 225, 204, 540, 600));
            items.add(new HairStyle("multihair8", "multihair8_back", 141f, 55f, 247, 203, 540, 600));
            items.add(new HairStyle("multihair9", "multihair9_back", 171f, 68f, 199, 202, 540, 600));
            items.add(new HairStyle("multihair10", "multihair10_back", 130f, 83f, 275, 176, 540, 600));
            items.add(new HairStyle("multihair11", "multihair11_back", 160f, 172f, 212, 208, 540, 600));
            items.add(new HairStyle("multihair12", "multihair12_back", 158f, 85f, 228, 200, 540, 600));
            items.add(new HairStyle("multihair13", "multihair13_back", 133f, 99f, 262, 182, 540, 600));
            items.add(new HairStyle("multihair14", "multihair14_back", 148f, 115f, 233, 149, 540, 600));
            items.add(new HairStyle("multihair15", "multihair15_back", 170f, 105f, 199, 156, 540, 600));

            // Second resource-based label and the last group, index 6. These two are the only
            // labels that depend on the context.
            hairCategories.add(new FaceGroup(context.getResources().getString(StringRes.multiColorHair), items));
            // Leaves the working list empty after the last category. It is a local variable, so
            // nothing else can reach it after the method returns.
            items.clear();
        } else {
            // Taken for every gender value other than an exact "MALE". It builds five groups with
            // fixed age-range labels and no resource-based labels.
            ArrayList<HairStyle> items = new ArrayList<>();

            // This branch's "4-14" set, 15 entries. It is placed first, so the five labels line up
            // with the first five of the male table, and an index from 0 to 4 names the same age
            // range for either gender.
            items.add(new HairStyle("mghair1", "mghair1_back", 108f, 110f, 324, 152, 540, 600));
            items.add(new HairStyle("mghair2", "mghair2_back", 136f, 90f, 267, 302, 540, 600));
            items.add(new HairStyle("mghair3", "mghair3_back", 152f, 73f, 233, 308, 540, 600));
            items.add(new HairStyle("mghair4", "mghair4_back", 145f, 96f, 266, 234, 540, 600));
            items.add(new HairStyle("mghair5", "mghair5_back", 134f, 61f, 268, 397, 540, 600));
            items.add(new HairStyle("mghair6", "mghair6_back", 135f, 106f, 264, 328, 540, 600));
            items.add(new HairStyle("mghair7", "mghair7_back", 108f, 110f, 323, 248, 540, 600));
            items.add(new HairStyle("mghair8", "mghair8_back", 113f, 107f, 313, 385, 540, 600));
            items.add(new HairStyle("mghair9", "mghair9_back", 141f, 106f, 306, 307, 540, 600));
            items.add(new HairStyle("mghair10", "mghair10_back", 140f, 184f, 255, 230, 540, 600));
            items.add(new HairStyle("mghair11", "mghair11_back", 99f, 85f, 340, 245, 540, 600));
            items.add(new HairStyle("mghair12", "mghair12_back", 105f, 73f, 325, 238, 540, 600));
            items.add(new HairStyle("mghair13", "mghair13_back", 118f, 78f, 301, 300, 540, 600));
            items.add(new HairStyle("mghair14", "mghair14_back", 118f, 110f, 303, 211, 540, 600));
            items.add(new HairStyle("mghair15", "mghair15_back", 113f, 110f, 307, 218, 540, 600));

            // Index 0 of this branch's result, matching the male table's first label.
            hairCategories.add(new FaceGroup("4-14", items));
            // Clears the working list so the "0-3" entries that follow start a new set.
            items.clear();

            // Start of this branch's "0-3" set, 15 entries, added to the list emptied on the line
            // before.
            items.add(new HairStyle("sghair1", "sghair1_back", 137f, 60f, 259, 186, 540, 600));
            items.add(new HairStyle("sghair2", "sghair2_back", 133f, 91f, 273, 206, 540, 600));
            items.add(new HairStyle("sghair3", "sghair3_back", 131f, 70f, 277, 260, 540, 600));
            items.add(new HairStyle("sghair4", "sghair4_back", 142f, 110f, 256, 256, 540, 600));
            items.add(new HairStyle("sghair5", "sghair5_back", 139f, 108f, 261, 215, 540, 600));
            items.add(new HairStyle("sghair6", "sghair6_back", 77f, 98f, 385, 323, 540, 600));
            items.add(new HairStyle("sghair7", "sghair7_back", 128f, 95f, 282, 310, 540, 600));
            items.add(new HairStyle("sghair8", "sghair8_back", 126f, 109f, 288, 223, 540, 600));
            items.add(new HairStyle("sghair9", "sghair9_back", 133f, 110f, 274, 198, 540, 600));
            items.add(new HairStyle("sghair10", "sghair10_back", 112f, 70f, 286, 312, 540, 600));
            items.add(new HairStyle("sghair11", "sghair11_back", 127f, 68f, 286, 312, 540, 600));
            items.add(new HairStyle("sghair12", "sghair12_back", 126f, 83f, 278, 306, 540, 600));
            items.add(new HairStyle("sghair13", "sghair13_back", 117f, 108f, 306, 206, 540, 600));
            items.add(new HairStyle("sghair14", "sghair14_back", 117f, 109f, 304, 207, 540, 600));
            items.add(new HairStyle("sghair15", "sghair15_back", 127f, 78f, 279, 304, 540, 600));

            // Index 1, placed after "4-14" in the same order as the male table.
            hairCategories.add(new FaceGroup("0-3", items));
            items.clear();

            // The largest category in this branch, with 35 entries. The branch adds 95 entries in
            // all (15 + 15 + 35 + 15 + 15).
            items.add(new HairStyle("lghair1", "lghair1_back", 157f, 54f, 222, 413, 540, 600));
            items.add(new HairStyle("lghair2", "lghair2_back", 96f, 101f, 330, 178, 540, 600));
            items.add(new HairStyle("lghair3", "lghair3_back", 149f, 110f, 286, 422, 540, 600));
            items.add(new HairStyle("lghair4", "lghair4_back", 141f, 110f, 259, 388, 540, 600));
            items.add(new HairStyle("lghair5", "lghair5_back", 159f, 30f, 237, 278, 540, 600));
            items.add(new HairStyle("lghair6", "lghair6_back", 150f, 85f, 244, 385, 540, 600));
            items.add(new HairStyle("lghair7", "lghair7_back", 164f, 89f, 216, 261, 540, 600));
            items.add(new HairStyle("lghair8", "lghair8_back", 156f, 63f, 255, 514, 540, 600));
            items.add(new HairStyle("lghair9", "lghair9_back", 143f, 99f, 249, 382, 540, 600));
            items.add(new HairStyle("lghair10", "lghair10_back", 135f, 47f, 268, 506, 540, 600));
            items.add(new HairStyle("lghair11", "lghair11_back", 158f, 84f, 225, 370, 540, 600));
            items.add(new HairStyle("lghair12", "lghair12_back", 165f, 110f, 208, 333, 540, 600));
            items.add(new HairStyle("lghair13", "lghair13_back", 141f, 106f, 257, 299, 540, 600));
            items.add(new HairStyle("lghair14", "lghair14_back", 167f, 106f, 289, 388, 540, 600));
            items.add(new HairStyle("lghair15", "lghair15_back", 100f, 92f, 340, 426, 540, 600));
            items.add(new HairStyle("lghair16", "lghair16_back", 150f, 79f, 240, 314, 540, 600));
            items.add(new HairStyle("lghair17", "lghair17_back", 122f, 72f, 296, 282, 540, 600));
            items.add(new HairStyle("lghair18", "lghair18_back", 122f, 82f, 296, 280, 540, 600));
            items.add(new HairStyle("lghair19", "lghair19_back", 108f, 115f, 296, 262, 540, 600));
            items.add(new HairStyle("lghair20", "lghair20_back", 156f, 88f, 228, 255, 540, 600));
            items.add(new HairStyle("lghair21", "lghair21_back", 142f, 74f, 256, 232, 540, 600));
            items.add(new HairStyle("lghair22", "lghair22_back", 135f, 107f, 256, 294, 540, 600));
            items.add(new HairStyle("lghair23", "lghair23_back", 110f, 81f, 304, 333, 540, 600));
            items.add(new HairStyle("lghair24", "lghair24_back", 116f, 132f, 287, 233, 540, 600));
            items.add(new HairStyle("lghair25", "lghair25_back", 150f, 99f, 222, 303, 540, 600));
            items.add(new HairStyle("lghair26", "lghair26_back", 146f, 93f, 228, 274, 540, 600));
            items.add(new HairStyle("lghair27", "lghair27_back", 122f, 91f, 296, 325, 540, 600));
            items.add(new HairStyle("lghair28", "lghair28_back", 125f, 110f, 290, 381, 540, 600));
            items.add(new HairStyle("lghair29", "lghair29_back", 162f, 82f, 217, 244, 540, 600));
            items.add(new HairStyle("lghair30", "lghair30_back", 139f, 109f, 230, 383, 540, 600));
            items.add(new HairStyle("lghair31", "lghair31_back", 128f, 89f, 258, 229, 540, 600));
            items.add(new HairStyle("lghair32", "lghair32_back", 166f, 113f, 208, 164, 540, 600));
            items.add(new HairStyle("lghair33", "lghair33_back", 153f, 111f, 234, 398, 540, 600));
            items.add(new HairStyle("lghair34", "lghair34_back", 165f, 88f, 194, 201, 540, 600));
            items.add(new HairStyle("lghair35", "lghair35_back", 119f, 96f, 287, 346, 540, 600));

            // Index 2, added after all 35 entries above are in the working list.
            hairCategories.add(new FaceGroup("15-29", items));
            items.clear();

            // This branch's "30-55" set, 15 entries, against the 36 of the same label in the male
            // table.
            items.add(new HairStyle("aghair1", "aghair1_back", 147f, 46f, 242, 353, 540, 600));
            items.add(new HairStyle("aghair2", "aghair2_back", 151f, 62f, 256, 280, 540, 600));
            items.add(new HairStyle("aghair3", "aghair3_back", 124f, 88f, 286, 377, 540, 600));
            items.add(new HairStyle("aghair4", "aghair4_back", 93f, 75f, 302, 350, 540, 600));
            items.add(new HairStyle("aghair5", "aghair5_back", 132f, 93f, 245, 338, 540, 600));
            items.add(new HairStyle("aghair6", "aghair6_back", 146f, 56f, 244, 369, 540, 600));
            items.add(new HairStyle("aghair7", "aghair7_back", 140f, 110f, 258, 465, 540, 600));
            items.add(new HairStyle("aghair8", "aghair8_back", 137f, 102f, 264, 397, 540, 600));
            items.add(new HairStyle("aghair9", "aghair9_back", 164f, 38f, 210, 258, 540, 600));
            items.add(new HairStyle("aghair10", "aghair10_back", 163f, 100f, 213, 260, 540, 600));
            items.add(new HairStyle("aghair11", "aghair11_back", 141f, 84f, 254, 246, 540, 600));
            items.add(new HairStyle("aghair12", "aghair12_back", 102f, 110f, 332, 258, 540, 600));
            items.add(new HairStyle("aghair13", "aghair13_back", 148f, 87f, 299, 273, 540, 600));
            items.add(new HairStyle("aghair14", "aghair14_back", 162f, 90f, 229, 481, 540, 600));
            items.add(new HairStyle("aghair15", "aghair15_back", 101f, 110f, 312, 332, 540, 600));

            // Index 3, so the "30-55" label sits at the same position for either gender.
            hairCategories.add(new FaceGroup("30-55", items));
            items.clear();

            // Same 15 names and values as the male "55+" set, repeated entry for entry, so both
            // tables offer the same choices for this range.
            items.add(new HairStyle("oldmenhair1", "oldmenhair1_back", 163f, 79f, 214, 179, 540, 600));
            items.add(new HairStyle("oldmenhair2", "oldmenhair2_back", 142f, 78f, 242, 223, 540, 600));
            items.add(new HairStyle("oldmenhair3", "oldmenhair3_back", 153f, 110f, 233, 165, 540, 600));
            items.add(new HairStyle("oldmenhair4", "oldmenhair4_back", 129f, 141f, 275, 132, 540, 600));
            items.add(new HairStyle("oldmenhair5", "oldmenhair5_back", 144f, 144f, 249, 118, 540, 600));
            items.add(new HairStyle("oldmenhair6", "oldmenhair6_back", 168f, 121f, 201, 171, 540, 600));
            items.add(new HairStyle("oldmenhair7", "oldmenhair7_back", 162f, 84f, 216, 191, 540, 600));
            items.add(new HairStyle("oldmenhair8", "oldmenhair8_back", 154f, 96f, 224, 150, 540, 600));
            items.add(new HairStyle("oldmenhair9", "oldmenhair9_back", 150f, 126f, 231, 125, 540, 600));
            items.add(new HairStyle("oldmenhair10", "oldmenhair10_back", 151f, 158f, 234, 78, 540, 600));
            items.add(new HairStyle("oldmenhair11", "oldmenhair11_back", 153f, 113f, 230, 120, 540, 600));
            items.add(new HairStyle("oldmenhair12", "oldmenhair12_back", 162f, 129f, 208, 118, 540, 600));
            items.add(new HairStyle("oldmenhair13", "oldmenhair13_back", 165f, 125f, 197, 107, 540, 600));
            items.add(new HairStyle("oldmenhair14", "oldmenhair14_back", 148f, 112f, 238, 134, 540, 600));
            items.add(new HairStyle("oldmenhair15", "oldmenhair15_back", 168f, 78f, 201, 241, 540, 600));

            // Index 4 and the last group in this branch. This branch has no counterparts to the
            // male table's index 5 and 6.
            hairCategories.add(new FaceGroup("55+", items));
            // Leaves the working list empty once the last group has been made.
            items.clear();


        }
        // Returns the field itself, so the caller and the catalog share this list. A caller that
        // adds or removes groups changes hairCategories as well, until the next buildCategories
        // call replaces it with a new list.
        return hairCategories;
    }
}
