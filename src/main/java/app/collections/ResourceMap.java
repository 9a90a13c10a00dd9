package app.collections;

import camera.processing.Resource;

import java.util.LinkedHashMap;

/** Resources by key, in the order they were added. */
public class ResourceMap extends LinkedHashMap<Object, Resource> {
}
