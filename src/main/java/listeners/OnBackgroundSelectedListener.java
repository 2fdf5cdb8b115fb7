/*
 * Carries a chosen category's title and list; CategoryFragment forwards both onward.
 */
package listeners;

import java.util.ArrayList;

public interface OnBackgroundSelectedListener {
    void onSelected(String title, ArrayList list);
}
