package camera.impl;

import g0.CameraInfo;
import g0.ConfigOptions;

/** A keyed item (a use case) whose config is built per camera. */
public final class UseCase {
    /** The camera's defaults, overridden by second, then by first. */
    public ConfigOptions p(CameraInfo info, ConfigOptions first, ConfigOptions second) {
        ConfigOptions config = new ConfigOptions();
        config.a.putAll(info.a.a);
        if (second != null) {
            config.a.putAll(second.a);
        }
        if (first != null) {
            config.a.putAll(first.a);
        }
        return config;
    }
}
