package g0;

import java.util.HashMap;
import java.util.Map;

/** A config: options by name. */
public final class ConfigOptions {
    public final Map<String, Object> a = new HashMap<>();
}
