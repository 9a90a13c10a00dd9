package n0;

import java.util.ArrayList;
import java.util.List;

/** A quirk set: get(type) gives the held quirk of that type, or null. a holds this device's. */
public final class DeviceQuirks {
    public static final DeviceQuirks a = new DeviceQuirks();
    public final List<Object> c = new ArrayList<>();

    public Object get(Class<?> type) {
        for (Object quirk : c) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
