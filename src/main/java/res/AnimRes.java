package res;

/**
 * Animation resource IDs. The fields are public and non-final, so any code can reassign them.
 */
public abstract class AnimRes {
    public static int slide_in_right = 2130772003;
    public static int slide_out_right = 2130772004;
}
