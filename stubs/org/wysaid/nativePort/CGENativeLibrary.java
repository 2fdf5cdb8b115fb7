package org.wysaid.nativePort;

import android.graphics.Bitmap;

// Stand-in for the native image filter library: runs the "@pixblend cl r g b a percent" colour blend in Java.
public class CGENativeLibrary {

    /**
     * Colour blend: each pixel takes the hue and saturation of the rule's colour and keeps its own
     * luminosity and alpha, mixed in by the colour's alpha, the percent and intensity. Other rules
     * leave the pixels as they are.
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String rules, float intensity) {
        String[] p = rules.trim().split("\\s+");
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (p.length < 7 || !p[0].equals("@pixblend") || !p[1].equals("cl")) {
            return out;
        }
        float[] c = {Float.parseFloat(p[2]) / 255f, Float.parseFloat(p[3]) / 255f, Float.parseFloat(p[4]) / 255f};
        float k = Float.parseFloat(p[5]) / 255f * Float.parseFloat(p[6]) / 100f * intensity;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int a = px[i] >>> 24;
            float[] base = {(px[i] >> 16 & 0xFF) / 255f, (px[i] >> 8 & 0xFF) / 255f, (px[i] & 0xFF) / 255f};
            float[] blend = setLum(c, lum(base));
            int rgb = 0;
            for (int j = 0; j < 3; j++) {
                float v = base[j] + (blend[j] - base[j]) * k;
                rgb = rgb << 8 | Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
            }
            px[i] = a << 24 | rgb;
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static float lum(float[] c) {
        return 0.3f * c[0] + 0.59f * c[1] + 0.11f * c[2];
    }

    private static float[] setLum(float[] c, float l) {
        float d = l - lum(c);
        float[] r = {c[0] + d, c[1] + d, c[2] + d};
        float n = Math.min(r[0], Math.min(r[1], r[2])), x = Math.max(r[0], Math.max(r[1], r[2]));
        for (int j = 0; j < 3; j++) {
            if (n < 0f) r[j] = l + (r[j] - l) * l / (l - n);
            if (x > 1f) r[j] = l + (r[j] - l) * (1f - l) / (x - l);
        }
        return r;
    }
}
