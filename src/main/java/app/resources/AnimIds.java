package app.resources;

/**
 * Fields are not final, so these ids can be reassigned at runtime.
 */
public abstract class AnimIds {
    public static  int slide_in_right=2130772003;
    public static  int slide_out_right=2130772004;
}
