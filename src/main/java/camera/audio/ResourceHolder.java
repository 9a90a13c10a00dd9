package camera.audio;

import app.collections.ResourceMap;

/** Holds the audio side's resources; null when it has none. */
public class ResourceHolder {
    public ResourceMap resources;
}
