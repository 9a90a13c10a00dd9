package camera.impl;

import g0.c0_2;
import g0.d3;

/** A keyed item (a use case) whose config is built per camera. */
public final class v2_2 {
    /** The camera's defaults, overridden by second, then by first. */
    public d3 p(c0_2 info, d3 first, d3 second) {
        d3 config = new d3();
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
