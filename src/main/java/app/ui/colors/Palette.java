/*
 * Holds the app's colour constants, each packed once into a long by ColorValue.fromArgb when the
 * class loads, grouped as brand, light surfaces, dark surfaces and status. The fields are read as
 * raw longs; AppColors.rider, for example, turns warning into a Compose Color through toULong.
 */
package app.ui.colors;

import graphics.ColorValue;

/**
 * Brand colours as packed Color longs: a deep teal brand with a mint accent, slate light and dark
 * surfaces. Text pairs used by AppTheme keep a contrast of at least 4.5:1.
 */
public final class Palette {

    ////////      brand

    public static final long brand = ColorValue.fromArgb(0xFF0F5C55L);
    public static final long brandLight = ColorValue.fromArgb(0xFF7DD8C8L);
    public static final long brandContainer = ColorValue.fromArgb(0xFFC8F0E8L);
    public static final long brandSecondary = ColorValue.fromArgb(0xFF8EE3B8L);
    public static final long secondaryContainer = ColorValue.fromArgb(0xFFE3F7ECL);
    public static final long onColor = ColorValue.fromArgb(0xFFFFFFFFL);

    ////////      light surfaces

    public static final long lightSurface = ColorValue.fromArgb(0xFFF8FAFCL);
    public static final long onSurfaceVariant = ColorValue.fromArgb(0xFF475569L);
    public static final long error = ColorValue.fromArgb(0xFFDC2626L);

    ////////      dark surfaces

    public static final long darkSurface = ColorValue.fromArgb(0xFF0F172AL);
    public static final long darkContainer = ColorValue.fromArgb(0xFF172033L);
    public static final long darkSurfaceVariant = ColorValue.fromArgb(0xFF1E293BL);
    public static final long onDarkSurfaceVariant = ColorValue.fromArgb(0xFFCBD5E1L);
    public static final long darkOutline = ColorValue.fromArgb(0xFF64748BL);
    public static final long darkOutlineVariant = ColorValue.fromArgb(0xFF334155L);
    public static final long darkSecondaryContainer = ColorValue.fromArgb(0xFF134E40L);
    public static final long onDarkSecondaryContainer = ColorValue.fromArgb(0xFFCDF5E2L);

    ////////      status

    public static final long success = ColorValue.fromArgb(0xFF15803DL);
    /**
     * Read by AppColors.rider for the rider's marker on the trip map, so a change here changes
     * that marker too.
     */
    public static final long warning = ColorValue.fromArgb(0xFFD97706L);
    public static final long info = ColorValue.fromArgb(0xFF2563EBL);

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private Palette() {
    }
}
