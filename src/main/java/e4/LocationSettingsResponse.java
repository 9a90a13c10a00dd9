package e4;

/** The response to a location-settings check. */
public class LocationSettingsResponse {
    public SettingsResult a;
}
