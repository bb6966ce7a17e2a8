/*
 * Turns a stored setting index into its display name. The order must match MainActivity's COLORS
 * and ORIENTATIONS, since both read the same stored integer.
 */
package com.nornerio.pingtest.util;

/**
 * Names of the output colour schemes and view modes, by their stored position.
 */
public final class SettingNames {

    // Text colour on background colour, in the order of MainActivity's colour pairs.
    private static final String[] COLOR_SCHEMES = {"Green on Black", "White on Black",
            "Black on White", "Amber on Black", "Yellow on Blue", "Black on Gray"};

    // Screen orientation of the main screen.
    private static final String[] VIEW_MODES = {"Auto", "Portrait", "Landscape"};

    public static String getColorSchemeName(int index) {
        // There is no range check, so an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return COLOR_SCHEMES[index];
    }

    public static String getViewModeName(int index) {
        return VIEW_MODES[index];
    }
}
