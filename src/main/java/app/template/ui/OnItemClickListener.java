/*
 * Callbacks the template grid uses for a tap and a long press on a cell.
 */
package app.template.ui;

import app.template.BackgroundTemplate;

public interface OnItemClickListener
{
    void onItemLongClick(int position, BackgroundTemplate item);

    void onItemClick(int position, BackgroundTemplate item);
}
