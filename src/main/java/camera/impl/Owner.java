package camera.impl;

import app.collections.ResourceMap;

/** Owns the resources it maps; null when it has none. */
public class Owner {
    public ResourceMap resources;
}
