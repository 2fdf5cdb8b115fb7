/*
 * Serializable title with a list of items copied at construction, so later changes to the source
 * list don't reach it.
 */
package app.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

public class WallpaperCategory implements Serializable {
  public String title;
  public ArrayList items;

  public WallpaperCategory(String title, ArrayList items) {
    this.title = title;
    ArrayList list = new ArrayList();
    list.addAll(items);
    this.items = list;
  }
}
