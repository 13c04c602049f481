// Stand-in for MapLibre's ColorUtils (see org/maplibre/android/MapLibre.java).
package org.maplibre.android.utils;

import java.util.Locale;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** An ARGB colour int as the style spec's "rgba(r, g, b, a)". */
    public static String colorToRgbaString(int color) {
        float alpha = ((color >>> 24) & 0xFF) / 255f;
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF,
                new java.text.DecimalFormat("#.###", java.text.DecimalFormatSymbols.getInstance(Locale.US)).format(alpha));
    }
}
