/*
 * Holds one named layout identifier, 2131558494, as a non-final static int read at run time.
 */
package app.resources4;

public abstract class LayoutRes {
    public static int layout_sticker = 2131558494;

}
