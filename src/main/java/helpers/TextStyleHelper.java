/*
 * Builds the fixed list of 67 texture drawable ids the text panel offers, grouped as pattern,
 * abstract, dot, lovely, emojiz, christmas and thanksgiving entries.
 */
package helpers;

import java.util.ArrayList;
import java.util.Arrays;

import app.resources2.Drawable2;

/** Texture images the text panel offers, as drawable ids; the listener gets an id as text. */
public class TextStyleHelper {

    /**
     * Returns a new ArrayList on each call, so a caller may add, remove or reorder without
     * changing later results. Positions follow the literal order: indexes 0 to 49 hold five groups
     * of ten, 50 to 56 the seven christmas ids, 57 to 66 the thanksgiving ids; for example
     * position 52 is christmas3 and 57 is thanksgiving1.
     */
    public static ArrayList<Integer> getTextures() {
        return new ArrayList<>(Arrays.asList(
                Drawable2.pattern1, Drawable2.pattern2, Drawable2.pattern3, Drawable2.pattern4, Drawable2.pattern5,
                Drawable2.pattern6, Drawable2.pattern7, Drawable2.pattern8, Drawable2.pattern9, Drawable2.pattern10,
                Drawable2.abstract1, Drawable2.abstract2, Drawable2.abstract3, Drawable2.abstract4, Drawable2.abstract5,
                Drawable2.abstract6, Drawable2.abstract7, Drawable2.abstract8, Drawable2.abstract9, Drawable2.abstract10,
                Drawable2.dot1, Drawable2.dot2, Drawable2.dot3, Drawable2.dot4, Drawable2.dot5,
                Drawable2.dot6, Drawable2.dot7, Drawable2.dot8, Drawable2.dot9, Drawable2.dot10,
                Drawable2.lovely1, Drawable2.lovely2, Drawable2.lovely3, Drawable2.lovely4, Drawable2.lovely5,
                Drawable2.lovely6, Drawable2.lovely7, Drawable2.lovely8, Drawable2.lovely9, Drawable2.lovely10,
                Drawable2.emojiz1, Drawable2.emojiz2, Drawable2.emojiz3, Drawable2.emojiz4, Drawable2.emojiz5,
                Drawable2.emojiz6, Drawable2.emojiz7, Drawable2.emojiz8, Drawable2.emojiz9, Drawable2.emojiz10,
                Drawable2.christmas1, Drawable2.christmas2, Drawable2.christmas3, Drawable2.christmas4,
                Drawable2.christmas6, Drawable2.christmas8, Drawable2.christmas10,
                Drawable2.thanksgiving1, Drawable2.thanksgiving2, Drawable2.thanksgiving3, Drawable2.thanksgiving4,
                Drawable2.thanksgiving5, Drawable2.thanksgiving6, Drawable2.thanksgiving7, Drawable2.thanksgiving8,
                Drawable2.thanksgiving9, Drawable2.thanksgiving10));
    }
}
