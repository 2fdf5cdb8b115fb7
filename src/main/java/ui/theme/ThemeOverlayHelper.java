/*
 * Wraps a Context in a Material theme overlay taken from a view's attributes. wrapWithOverlay
 * reads materialThemeOverlay, taking defStyleAttr and defStyleRes into account. It builds a
 * ContextThemeWrapper for it unless the context already wraps that same theme. It then applies any
 * android:theme or app theme set on the view on top, so the view's own theme wins over the
 * overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayHelper {
  /**
   * Index 0 is android:theme and index 1 the library's theme attribute; readThemeOverlayId prefers
   * index 0, falls back to index 1, and gives 0 when neither is set.
   */
  private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

  private static int readThemeOverlayId(
      Context context,
      AttributeSet attrs) {
    TypedArray a =
        context.obtainStyledAttributes(attrs, themeAttrs);
    int androidThemeId = a.getResourceId(0, 0);
    int appCompatThemeId = a.getResourceId(1, 0);
    a.recycle();
    return androidThemeId == 0 ? appCompatThemeId : androidThemeId;
  }

  private static int readMaterialOverlayId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a =
        context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int id = a.getResourceId(0, 0);
    a.recycle();
    return id;
  }

  public static Context wrapWithOverlay(
      Context originalContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int materialThemeOverlayId =
        readMaterialOverlayId(originalContext, attrs, defStyleAttr, defStyleRes);
    // No new wrapper when the context already carries this overlay.
    final boolean wrapped =
        originalContext instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) originalContext).getThemeResId()
            == materialThemeOverlayId;
    // The original context comes back unchanged when no overlay is set (id 0) or when it already
    // wraps this overlay.
    if (materialThemeOverlayId != 0 && !wrapped) {
      Context overlayContext = new ContextThemeWrapper(originalContext, materialThemeOverlayId);
      int secondaryMaterialThemeOverlayId =
          readThemeOverlayId(originalContext, attrs);
      if (secondaryMaterialThemeOverlayId != 0) {
        Theme theme = overlayContext.getTheme();
        // force=true lets the view's theme values replace those the overlay already set.
        theme.applyStyle(secondaryMaterialThemeOverlayId, true);
      }
      return overlayContext;
    }
    return originalContext;
  }
}
