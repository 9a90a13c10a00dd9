package e4;

/** The response to a location-settings check. */
public class d_2 {
    public SettingsResult a;
}
