/*
 * Holds a one-element attribute array from R and index 0 into it.
 */
package res;

import com.zalvato.caricatureCartoonsToon.R;

public abstract class StyleableRes {
    public static int CustomSizeThumbView_resource_id = 0;
    public static int[] CustomSizeThumbView = {R.attr.resource_id};
}
