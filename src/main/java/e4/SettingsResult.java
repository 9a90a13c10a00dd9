package e4;

/** The result of a location-settings check; j the location states, or null. */
public class SettingsResult {
    public LocationStates j;
}
