/*
 * Looks up a location error's code string and its message by number, using two parallel arrays
 * indexed from zero.
 */
package app.camera;

/** The location errors, numbered from 1. */
public final class LocationErrors {
    private static final String[] CODES = {"ACTIVITY_MISSING", "ERROR_WHILE_ACQUIRING_POSITION",
            "LOCATION_SERVICES_DISABLED", "PERMISSION_DEFINITIONS_NOT_FOUND", "PERMISSION_DENIED"};
    /**
     * Kept in the same order as CODES, so one number selects a matching code and text.
     */
    private static final String[] TEXTS = {"No activity is attached to the plugin.",
            "An error occurred while acquiring the device's position.",
            "The location services are disabled.",
            "The manifest defines no location permission.",
            "The user denied access to the device's location."};

    /**
     * Number 1 maps to index 0, so 1 gives ACTIVITY_MISSING and 5 gives PERMISSION_DENIED; 0 or 6
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String code(int code) {
        return CODES[code - 1];
    }

    public static String message(int code) {
        return TEXTS[code - 1];
    }

    public static String concat(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
