/*
 * Holds two ConfigOptions references, a and b, fixed at construction.
 */
package m0;

import g0.ConfigOptions;

/** A pair of configs. */
public final class ConfigPair {
    public final ConfigOptions a;
    public final ConfigOptions b;

    public ConfigPair(ConfigOptions a, ConfigOptions b) {
        this.a = a;
        this.b = b;
    }
}
