/*
 * Reads theme attributes through MaterialAttributes and blends colors with ColorUtils.
 * blendViewColors resolves a base and an overlay color from a view's theme, scales the overlay's
 * alpha, and composites it over the base. Methods built on resolveOrThrow fail when an attribute
 * is missing, while resolveAttrData and resolveViewAttrData return a default.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeAttrs
{

    /**
     * Returns the attribute's raw data word when MaterialAttributes resolves it, and defValue when it
     * returns null.
     */
    public static int resolveAttrData(Context context, int attr, int defValue)
    {
        TypedValue tv = MaterialAttributes.resolve(context, attr);
        if (tv != null)
            return tv.data;

        return defValue;
    }

    /**
     * Passes prefName to resolveOrThrow along with the attribute, and returns the resolved value.
     */
    public static int resolveNamedAttr(Context context, int attr, String prefName)
    {
        return MaterialAttributes.resolveOrThrow(context, attr, prefName);
    }

    public static int resolveViewAttr(View view, int attr)
    {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    /**
     * res is the default returned when the view's theme does not resolve attr.
     */
    public static int resolveViewAttrData(View view, int attr, int res)
    {
        return resolveAttrData(view.getContext(), attr, res);
    }

    public static int compositeColors(int a, int b)
    {
        // ColorUtils takes the foreground first, so b is drawn over a; the swapped order here puts
        // the base argument first.
        return ColorUtils.compositeColors(b, a);
    }

    public static int blendColorAlpha(int baseColor, int color, float alpha)
    {
        // The overlay's own alpha is multiplied, not replaced: an opaque color with alpha 0.5 gets
        // Math.round(127.5) = 128.
        int alphed = ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
        return compositeColors(baseColor, alphed);
    }

    public static int blendViewColors(View view, int baseAttr, int colorAttr, float alpha)
    {
        int base = resolveViewAttr(view, baseAttr);
        int color = resolveViewAttr(view, colorAttr);
        return blendColorAlpha(base, color, alpha);
    }
}
